/*
 * Handles a tap on a row of the daily paper list. It looks up the tapped item and gives it to the
 * item's own view state, which decides what the tap does.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellenix.xingtiku.topic.testpager.TestPaperItemBean;

class DailyItemClickListener implements  BaseQuickAdapter.OnItemClickListener{

    final TestPaperDailyFragment fragment;

    DailyItemClickListener(TestPaperDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter item is cast to TestPaperItemBean. A position with no item gives null, and
        // the null check below then skips the tap.
        TestPaperItemBean testPaperItemBean = (TestPaperItemBean) adapter.getItem(position);
        if(testPaperItemBean!=null){
            testPaperItemBean.getViewState(fragment.requireContext()).onItemClick(fragment.requireContext(), testPaperItemBean);
        }
    }

}
