/*
 * Header shown above the news list with a search entry, the headline banner and a horizontal strip
 * of channel tiles with page indicators. setData may run again for each new page: it rebinds
 * listeners, replaces the channel adapter, rebuilds the indicators and swaps the scroll listener
 * so only one is attached.
 */
package com.sytatia.xingtiku.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.contract.IPageNavigator;
import com.tellenix.shell_basic.bean.NewsPageBean;
import com.sytatia.xingtiku.R;

import java.util.ArrayList;
import java.util.List;

public class NewsTopLayout extends RelativeLayout {

	final List<ImageView> indicators = new ArrayList<>();
	public static final String TAG = "NewsTopLayout";
	private RecyclerView recyclerView;
	private NewsHeadLine headLine;
	ChannelLayoutManager layoutManager;
	private RecyclerView.OnScrollListener scrollListener;

	public NewsTopLayout(Context context) {
		this(context, null);
	}

	public NewsTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(getContext(), R.layout.sh_news_top, this);
		initRecyclerView();
		headLine = findViewById(R.id.headline);
	}

	private void initRecyclerView() {
		recyclerView = findViewById(R.id.recyclerview);
		// The channel manager is given the RecyclerView so it can size tiles from its width.
		layoutManager = new ChannelLayoutManager(getContext(), recyclerView, LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);
	}

	public void setData(NewsPageBean newsPageBean, IPageNavigator pageNavigator) {

		org.apache.commons.lang3.Validate.notNull(newsPageBean);
		org.apache.commons.lang3.Validate.notNull(pageNavigator);

		findViewById(R.id.rl_search).setOnClickListener(new SearchClickListener(this,pageNavigator));

		headLine.setHeadlines(newsPageBean.getHeadline(), newsPageBean.getBasepath());

		ChannelsAdapter adapter = new ChannelsAdapter(pageNavigator, newsPageBean.getBasepath(), newsPageBean.getChannels());
		recyclerView.setAdapter(adapter);

		headLine.setOnHeadLineClickListener(new HeadlineClickListener(this,pageNavigator));

		LinearLayout linearLayout = findViewById(R.id.linearLayout);
		// Old indicator views and references are cleared together so indicators stays in step with
		// the views in the row.
		linearLayout.removeAllViews();
		indicators.clear();

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// setMargins takes pixels, so these margins do not scale with screen density.
		layoutParams.setMargins(7, 0, 7, 5);

		// one page indicator per four channels
		int childCount = (int) Math.ceil(1 * adapter.getItemCount() / 4.0);

		// With 6 channels, 6 / 4.0 is 1.5 and rounds up to 2 indicators; with none, no indicator
		// is added. Only the first starts selected.
		for (int i = 0; i < childCount; i++) {
			ImageView imageView = new ImageView(getContext());
			linearLayout.addView(imageView, layoutParams);
			indicators.add(imageView);
			imageView.setImageResource(R.drawable.sh_selector_newstop_chanels);
			imageView.setSelected(i == 0);
		}

		// The previous scroll listener is removed before the new one is added, so repeated calls
		// do not stack listeners.
		if (scrollListener != null) {
			recyclerView.removeOnScrollListener(scrollListener);
		}
		scrollListener = new ScrollListener(this);
		recyclerView.addOnScrollListener(scrollListener);


	}

}
