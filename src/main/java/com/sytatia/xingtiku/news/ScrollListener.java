/*
 * Selects the top layout's page indicator that matches the last visible item.
 */
package com.sytatia.xingtiku.news;

import androidx.recyclerview.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener {
    final NewsTopLayout view;

    ScrollListener(NewsTopLayout view) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastVisiblePosition = view.layoutManager.findLastVisibleItemPosition();
        // four items per indicator page
        int currentPage = (int) Math.ceil((lastVisiblePosition + 1) * 1.0F / 4.0F) - 1;
        // Clamped so items past the last indicator keep the final one selected.
        currentPage = Math.min(view.indicators.size() - 1, currentPage);
        for (int i = 0; i < view.indicators.size(); i++) {
            view.indicators.get(i).setSelected(i == currentPage);
        }
    }
}
