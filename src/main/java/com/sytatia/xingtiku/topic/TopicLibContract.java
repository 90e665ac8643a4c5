/*
 * Defines the contract between the topic-library screen and its presenter. The view side shows,
 * hides or fails the banner, toggles an empty state and receives the daily-training state. The
 * presenter side declares the three loading steps.
 */
package com.sytatia.xingtiku.topic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseView;
import com.tellenix.contract.widget.banner.ESBanner;

import java.util.List;

public interface TopicLibContract {
    interface ITopicLibView extends BaseView {
        void showBanner(List<? extends ESBanner.BannerItemData> adPicList);

        void hideBanner();

        void showBannerLoading();

        void showBannerError();

        void showEmptyState();

        void hideEmptyState();

        void setDailyTrainingState(@NonNull DailyTrainingState state, boolean reload, int leftTimeShowAt);

        /**
         * The fragment's click handler acts on ENABLE, UNABLE and GAIN_ERROR. With LOADING, as
         * with no state set yet, a click does nothing.
         */
        enum DailyTrainingState {
            ENABLE, UNABLE, LOADING, GAIN_ERROR
        }
    }

    abstract class AbsTopicLibPresenter extends BaseFragmentPresenter<ITopicLibView> {

        /**
         * These abstract methods are package-private, so only presenters and callers in this
         * package can implement or invoke them.
         */
        abstract void prepare();

        /**
         * 加载页面顶部 Banner
         */
        abstract void loadBanner();

        /**
         * 加载每日进阶信息
         */
        abstract void loadDailyTraining();

        public AbsTopicLibPresenter(Context context, ITopicLibView view) {
            super(context, view);
        }

    }
}
