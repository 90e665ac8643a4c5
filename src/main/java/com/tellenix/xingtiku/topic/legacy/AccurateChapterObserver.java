/*
 * Drives the JingZhunYaTiActivity page state while the chapter stream runs. It shows the loading
 * view on start and the net error view on failure. On completion it shows either the empty view or
 * the content view with an AccurateTopicFragment built from activity.accurateTopic. Single
 * chapters are ignored in onNext, so the page depends only on the fields that earlier stream steps
 * left on the activity.
 */
package com.tellenix.xingtiku.topic.legacy;

import com.oblelio.views.ViewStatus;
import com.tellenix.shell_basic.bean.AccurateTopic;
import com.tellenix.util.ListUtils;
import com.sytatia.escode.R;

class AccurateChapterObserver extends com.tellenix.util.rx.BaseSubscriber<AccurateTopic.Unit.Chapter> {
    final JingZhunYaTiActivity activity;

    AccurateChapterObserver(JingZhunYaTiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(AccurateTopic.Unit.Chapter chapter) {
    }

    @Override
    public void onCompleted() {
        // A missing topic and an empty chapter list both end in the empty view, so a stream that
        // completes before ChaptersFromTopicFunc has set the topic still leaves the page in a
        // defined state.
        if (activity.accurateTopic == null || ListUtils.isEmpty(activity.accurateTopic.getCharpters())) {
            activity.mChangeFaces2.showEmptyView();
        } else {
            //1. 设置内容界面
            activity.mChangeFaces2.showContentView();
            //2. 加载fragment
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.accurate_container,
                    AccurateTopicFragment.newInstance(activity.accurateTopic),
                    AccurateTopicFragment.class.getSimpleName()).commit();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.mChangeFaces2.showNetErrorView();
    }
    //显示Loading界面
    @Override
    public void onStart() {
        super.onStart();
        activity.mChangeFaces2.setViewStatus(ViewStatus.LoadingView);
    }
}
