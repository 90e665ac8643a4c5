package com.sytatia.xingtiku.mine;

import org.apache.commons.lang3.ObjectUtils;

import rx.functions.Action1;

class MineNoteCountAction implements Action1<Integer> {
    final MinePresenter presenter;

    MineNoteCountAction(MinePresenter minePresenter) {
        this.presenter = minePresenter;
    }

    @Override
    public void call(Integer num) {
        // Login state is read on each emission. When logged out, the count is forced to 0 before
        // showNoteCount.
        this.presenter.getView().showNoteCount(ObjectUtils.defaultIfNull(this.presenter.appInfoBridge.getUserInfo().hasLogin() ? num : Integer.valueOf(0), 0).intValue());
    }
}
