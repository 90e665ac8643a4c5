/*
 * Turns a child click in a section's offer list into an OnSubItemClickListener call that carries
 * the section's type and the clicked offer. The listener is looked up at click time, so one set
 * after binding is still used.
 */
package com.sytatia.xingtiku.course;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellenix.shell_basic.bean.CoursePageInfo;

class PriceItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final PriceAdapter priceAdapter;
    final CoursePageInfo.PricesBean bean;

    PriceItemClickListener(PriceAdapter priceAdapter, CoursePageInfo.PricesBean bean) {
        this.priceAdapter = priceAdapter;
        this.bean = bean;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (priceAdapter.listener  != null) {
            // position indexes the nested adapter, so getItem returns the offer from this
            // section's own list.
            priceAdapter.listener.onItemClick(bean.type,(CoursePageInfo.PricesBean.ListBean)adapter.getItem(position));
        }
    }
}
