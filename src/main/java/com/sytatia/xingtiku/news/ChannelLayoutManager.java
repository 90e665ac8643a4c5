/*
 * Horizontal linear layout manager for the channel strip that sizes items from the width of the
 * RecyclerView it was given.
 */
package com.sytatia.xingtiku.news;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 栏目布局管理器
 */
class ChannelLayoutManager extends LinearLayoutManager {
	private final RecyclerView parentView;

	public ChannelLayoutManager(Context context, RecyclerView parentView, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
		this.parentView = parentView;
	}

	// four channels fit across the visible width
	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		// Items that arrive without layout params get these defaults; with a 1080-pixel-wide
		// parent each tile is 270 pixels wide and fills the strip's height.
		int width = parentView.getWidth() / 4;
		return new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
	}


}
