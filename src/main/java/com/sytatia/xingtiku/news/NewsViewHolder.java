/*
 * Row for one news item: the constructor inflates the row and binds its views, and bind fills
 * image, title, date, description, read count and type icon, then sets a click that opens the
 * item's detail. Every view is set on each bind so a recycled row shows nothing from its previous
 * item.
 */
package com.sytatia.xingtiku.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.shell_basic.bean.NewsPageBean;
import com.sytatia.xingtiku.R;

class NewsViewHolder extends BaseViewHolder {
	@BindView(R.id.iv_image)
	ImageView mIvImage;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_desc)
	TextView mTvDesc;
	@BindView(R.id.tv_date)
	TextView mTvDate;
	@BindView(R.id.iv_type)
	ImageView mIvType;
	@BindView(R.id.tv_comments)
	TextView mTvComments;
	final IPageNavigator pageNavigator;

	public NewsViewHolder(ViewGroup parentView, IPageNavigator pageNavigator) {
		// Inflating against the parent without attaching gives the row layout params from the
		// list.
		super(LayoutInflater.from(parentView.getContext()).inflate(R.layout.sh_news_item, parentView, false));
		ButterKnife.bind(this, itemView);
		org.apache.commons.lang3.Validate.notNull(pageNavigator);
		this.pageNavigator=pageNavigator;
	}

	public void bind(final NewsPageBean.NewsItemBean newsItemBean, String basePath) {
		String url = basePath + newsItemBean.getImg();
		// No image path hides the image view, so the URL built above is not loaded.
		if (TextUtils.isEmpty(newsItemBean.getImg())) {
			mIvImage.setVisibility(View.GONE);
		} else {
			mIvImage.setVisibility(View.VISIBLE);
			Picasso.get()
					.load(url)
					.error(R.drawable.sh_place_holder_course)
					.placeholder(R.drawable.sh_place_holder_course)
					.fit()
					.into(mIvImage);
		}

		mTvTitle.setText(newsItemBean.getTitle());
		mTvDate.setText(newsItemBean.getPdate());
		mTvDesc.setText(null);
		String desc = newsItemBean.getDescription();
		// An empty or null description falls back to the title, without changing the bean.
		if (TextUtils.isEmpty(desc)) {
			desc = newsItemBean.getTitle();
		}
		mTvDesc.setText(desc);
		// A view count of 120 is shown as 120 followed by the read suffix.
		mTvComments.setText(newsItemBean.getViews() + "次阅读");
		// Values other than 1 or 2 hide the icon the same way 0 does, so no state from an earlier
		// bind is left.
		switch (newsItemBean.getZtype()) {
			case 1: //推荐
				mIvType.setVisibility(View.VISIBLE);
				mIvType.setImageResource(R.drawable.sh_ic_news_recommends);
				break;
			case 2: //热门
				mIvType.setVisibility(View.VISIBLE);
				mIvType.setImageResource(R.drawable.sh_ic_news_hot);
				break;
			case 0:
			default:
				mIvType.setVisibility(View.INVISIBLE);
				break;
		}
		// A new listener on each bind keeps the click tied to the item now shown.
		itemView.setOnClickListener(new NewsItemClickListener(this, newsItemBean));
	}

}
