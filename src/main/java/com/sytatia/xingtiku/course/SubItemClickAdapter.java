/*
 * Opens the shop page that matches a clicked offer's section type, passing the offer id as a
 * string. The type "kecheng" opens the course shop guide, "book" opens the book shop, and any
 * other type does nothing.
 */
package com.sytatia.xingtiku.course;

import com.tellenix.shell_basic.bean.CoursePageInfo;

class SubItemClickAdapter implements PriceAdapter.OnSubItemClickListener {
    final CourseFragment fragment;

    SubItemClickAdapter(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick( String type,CoursePageInfo.PricesBean.ListBean listBean) {
        if (type.equals("kecheng")){
            // The two trailing arguments are passed as null.
            fragment.pageNavigator.startCourseShopGuide(fragment.requireContext(),String.valueOf(listBean.id),null,null);
        }else if (type.equals("book")){
            fragment.pageNavigator.startShopBook(fragment.requireContext(),String.valueOf(listBean.id));
        }
    }
}
