/*
 * Binds each wrong-set item to a list row. A row with no current topics is greyed, not clickable,
 * and shows a placeholder text. Any other row is clickable, uses the normal colours and icons, and
 * shows the total topic count.
 */
package com.tellenix.xingtiku.topic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class WrongSetAdapter extends BaseQuickAdapter<TopicWrongSetActivity.TopicWrongSetItem, BaseViewHolder> {
  final TopicWrongSetActivity activity;

  WrongSetAdapter(TopicWrongSetActivity activity, int layoutResId) {
    super(layoutResId);
    this.activity = activity;
  }

  @Override
  protected void convert(BaseViewHolder helper, TopicWrongSetActivity.TopicWrongSetItem item) {
    // Every view is set in both branches because rows are recycled, so a value from a previous
    // item would otherwise remain. The state is chosen by getCurrentCount, while the text shows
    // getTotalCount.
    if (item.getCurrentCount() == 0L) {
      helper.setText(R.id.tv_title, item.label);
      helper.itemView.setClickable(false);
      helper.setImageResource(R.id.image_left, R.drawable.ic_topic_wrong_set_item_mark_unable);
      helper.setTextColor(R.id.tv_title, activity.getResources().getColor(R.color.textColorGray));
      helper.setTextColor(R.id.tv_desc, activity.getResources().getColor(R.color.TextColorLightGray));
      // Resource id 0 clears the right image.
      helper.setImageResource(R.id.iv_right, 0);
      helper.setText(R.id.tv_desc, "暂无题目");
    } else {
      helper.setText(R.id.tv_title, item.label);
      helper.itemView.setClickable(true);
      helper.setImageResource(R.id.image_left, R.drawable.ic_topic_wrong_set_item_mark_normal);
      helper.setTextColor(R.id.tv_title, activity.getResources().getColor(R.color.textColorBlack));
      helper.setTextColor(R.id.tv_desc, activity.getResources().getColor(R.color.textColorGray));
      helper.setImageResource(R.id.iv_right, R.drawable.ic_topic_donot);
      // For example, a total of 12 shows "共12道题".
      helper.setText(R.id.tv_desc, "共" + item.getTotalCount() + "道题");
    }
  }
}
