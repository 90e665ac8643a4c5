/*
 * Timer callback that reloads the live list on each tick. The tick count argument is not read.
 */
package com.sytatia.xingtiku.live;

import android.util.Log;

import rx.functions.Action1;

class RefreshTimerSubscriber implements Action1<Long> {

    final LivePresenter presenter;
    RefreshTimerSubscriber(LivePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void call(Long aLong) {
        Log.i("LivePresenter","直播列表定时刷新,间隔为5分钟");
        presenter.loadLiveList();
    }
}
