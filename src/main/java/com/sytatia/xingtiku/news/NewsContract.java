/*
 * Pairs the news screen's view callbacks with an abstract presenter: the presenter loads pages and
 * reports state, full first pages, appended items and load-more outcomes back through NewsView.
 */
package com.sytatia.xingtiku.news;

import android.content.Context;

import androidx.annotation.NonNull;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseView;
import com.tellenix.shell_basic.bean.NewsPageBean;

import java.util.List;

interface NewsContract {
    interface NewsView extends BaseView {
        void showState(@NonNull StateFrameLayout.ViewState viewState);

        void showNews(@NonNull NewsPageBean newsPageBean);

        void showEmptyMessage(String message);

        void appendNews(@NonNull List<NewsPageBean.NewsItemBean> newsItemBeans);

        void showLoadMoreEnd();

        void showLoadMoreFail();
    }

    abstract class AbsNewsPresenter extends BaseFragmentPresenter<NewsView> {

        public AbsNewsPresenter(Context context, NewsView mvpView) {
            super(context, mvpView);
        }

        /**
         * Package-private, so only classes in this package can request the next page or a reload.
         */
        abstract void loadMore();

        abstract void refresh();
    }
}
