/*
 * Handles taps on child views of daily history rows by starting the test paper launcher for the
 * tapped row's test id, using the owning fragment's context.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellenix.xingtiku.topic.modes.TestPaperLauncher;
import com.tellenix.xingtiku.topic.testpager.TestPaperItemBean;

class DailyHistoryItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final TestPaperDailyHistoryFragment fragment;

    DailyHistoryItemChildClickListener(TestPaperDailyHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item at the tapped position is cast to TestPaperItemBean, so this adapter must hold
        // those beans.
        final TestPaperItemBean paperItemBean = (TestPaperItemBean) adapter.getItem(position);
        // requireContext throws if the fragment is not attached when the tap arrives.
        TestPaperLauncher.start(fragment.requireContext(), paperItemBean.getTestId());
    }
}
