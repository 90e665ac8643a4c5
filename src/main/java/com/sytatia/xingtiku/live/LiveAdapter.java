/*
 * RecyclerView adapter for the live lesson list. On construction it inserts a month header entry
 * before each run of lessons that share a start month, and it flags the last lesson of each month.
 * Lessons carry view type 1 and are drawn by LiveItemViewHolder with the click listener. Headers
 * keep their own view type and are drawn by LiveDividerViewHolder, so getItemViewType,
 * onCreateViewHolder and convert must agree on that split.
 */
package com.sytatia.xingtiku.live;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellenix.shell_basic.bean.LivePageBean;

import org.apache.commons.collections4.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LiveAdapter extends BaseQuickAdapter<LivePageBean.LiveItemBean, BaseViewHolder> {

    /**
     * groupByMonth changes the given list in place on the same object passed to super, so the
     * caller's list also gains the header entries.
     */
    LiveAdapter(List<LivePageBean.LiveItemBean> result,
                LiveItemClickListener itemClickListener) {
        super(result);
        groupByMonth(result);
        org.apache.commons.lang3.Validate.notNull(result);
        this.itemClickListener = itemClickListener;
    }

    final private LiveItemClickListener itemClickListener;

    /**
     * Returns the two-digit month in the default time zone. For example, a start time in March
     * gives "03".
     */
    private static String formatMonth(long time) {
        return new SimpleDateFormat("MM", Locale.getDefault())
                .format(new Date(time));
    }

    /**
     * Trace with lessons A and B in March and C in April. A "03" header is inserted at index 0,
     * and A and B get type 1. At C, B is flagged as the last of its month and an "04" header is
     * inserted before C. C then gets type 1 and is flagged because it ends the list. An empty or
     * null list is left untouched.
     */
    private void groupByMonth(List<LivePageBean.LiveItemBean> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        //当前月
        String cacheMonth = "";
        // The size is re-read on each pass because headers are inserted during the loop. After an
        // insertion at i, the next pass sees the lesson that was shifted to i + 1.
        for (int i = 0; i < list.size(); i++) {
            final String month = formatMonth(list.get(i).getStartTime());
            if (!cacheMonth.equals(month)) {
                int lastIndex = i - 1;
                // By this point index 0 holds the first header, which is never flagged as a
                // month's last item.
                if (lastIndex > 0) {
                    list.get(lastIndex).setMonthLastItem(true);
                }
                list.add(i, new LivePageBean.LiveItemBean(month + ""));
                cacheMonth = month;
            } else {
                list.get(i).setViewType(1);
            }
            if (i == list.size() - 1) {
                list.get(i).setMonthLastItem(true);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePageBean.LiveItemBean item) {
        // The cast holds only because onCreateViewHolder builds a LiveItemViewHolder for exactly
        // this view type.
        if (item.getViewType() == 1) {
            LiveItemViewHolder viewHolder = (LiveItemViewHolder) helper;
            viewHolder.bind(item);
        } else {
            LiveDividerViewHolder dividerViewHolder = (LiveDividerViewHolder) helper;
            dividerViewHolder.setMonth(item.getMonth());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LiveItemViewHolder(parent, itemClickListener);
        } else {
            return new LiveDividerViewHolder(parent);
        }
    }

    public interface LiveItemClickListener {

        void onItemClick(LivePageBean.LiveItemBean liveItemBean, View view);
    }
}
