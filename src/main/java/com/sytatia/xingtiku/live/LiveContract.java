/*
 * Defines the MVP contract for the live-lesson screen. LiveView lists the UI operations that the
 * presenter and its Rx callbacks drive. AbsLivePresenter declares the presenter operations and
 * binds the view type through BaseFragmentPresenter, whose constructor receives the Context and
 * the view.
 */
package com.sytatia.xingtiku.live;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.communicate.IOrderManager;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseView;
import com.tellenix.shell_basic.bean.AskLiveLessonRoleResponse;
import com.tellenix.shell_basic.bean.LivePageBean;

import java.util.List;

class LiveContract {
    interface LiveView extends BaseView {
        /**
         * LiveListSubscriber passes the week of the year plus the presenter's weekOffset as this
         * index.
         */
        void setCurrentTab(int index);

        void showOrderInfo(@NonNull IOrderManager.IOrderInfo orderInfo);

        void showLiveItem(LivePageBean.LiveItemBean item);

        void showLiveRole(LivePageBean.LiveItemBean item, AskLiveLessonRoleResponse it);

        void showToast(String msg);

        void showNeedBuy(LivePageBean.LiveItemBean itemBean);

        /**
         * A null message is passed by ShowLoadingDialogAction, so implementations must accept it.
         */
        void showLoading(@Nullable String message);

        void showError(String message);

        /**
         * Switches the state layout between LOADING, CONTENT, EMPTY and NET_ERROR. This is
         * separate from the loading shown by showLoading.
         */
        void showState(@NonNull StateFrameLayout.ViewState netError);

        void showLiveList(@NonNull List<LivePageBean.LiveItemBean> liveList);

        /**
         * Completion actions such as ReloadCompleteAction call this after a request finishes.
         */
        void hideLoading();
    }

    static abstract class AbsLivePresenter extends BaseFragmentPresenter<LiveView> {
        public AbsLivePresenter(Context context, LiveView liveView) {
            super(context, liveView);
        }

        public abstract void setCurrentTab(int position);

        public abstract int getCurrentTab();

        public abstract void onLiveItemSelected(LivePageBean.LiveItemBean liveItemBean);

        /**
         * phone may be null.
         */
        public abstract void onLiveItemAction(LivePageBean.LiveItemBean liveItemBean, @Nullable String phone);

        /**
         * Called by order events, timer ticks, user and product updates, and successful
         * reservations, so implementations must tolerate repeated calls.
         */
        public abstract void loadLiveList();
    }
}
