/*
 * Defines the contract between the accurate topic screen and its presenter. The view can show a
 * load state, the chapter list with the last-done test, a pay prompt, a not-yet-online prompt or
 * an empty state. The presenter only has to start loading.
 */
package com.sytatia.xingtiku.topic.secretyati;

import android.content.Context;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseView;
import com.tellenix.shell_basic.bean.AccurateTopic;

public interface AccurateContract {

    interface AccurateView extends BaseView {

        void showViewState(StateFrameLayout.ViewState state);

        /**
         * The implementing fragment uses groupPosition and childPosition only when hasLastRecord
         * is true.
         */
        void showTopics(AccurateTopic topic, boolean hasLastRecord, int groupPosition,
                        int childPosition);

        void showPayInfo(String url, AccurateTopic.PriceBean priceBean);

        void showNotOnline(String url);

        void showEmpty();
    }

    abstract class AbsAccuratePresenter extends BaseFragmentPresenter<AccurateView> {

        public AbsAccuratePresenter(Context context, AccurateView view) {
            super(context, view);
        }

        /**
         * Implementations fetch the topic and then call one of the view's show methods for the
         * outcome.
         */
        public abstract void loadTopic();
    }
}
