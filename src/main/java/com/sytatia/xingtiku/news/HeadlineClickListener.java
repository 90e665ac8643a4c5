/*
 * Opens the news detail page for a tapped headline, passing its id as a string and using the top
 * layout's context to start navigation.
 */
package com.sytatia.xingtiku.news;

import com.tellenix.contract.IPageNavigator;
import com.tellenix.shell_basic.bean.NewsPageBean;

class HeadlineClickListener implements NewsHeadLine.OnHeadLineClickListener {
    final NewsTopLayout view;
    final IPageNavigator navigator;

    HeadlineClickListener(NewsTopLayout view, IPageNavigator navigator) {
        this.view = view;
        this.navigator = navigator;
    }

    @Override
    public void onHeadLineClick(NewsPageBean.HeadlineBean bean) {
        navigator.startNewsDetail(view.getContext(), String.valueOf(bean.getId()));
    }
}
