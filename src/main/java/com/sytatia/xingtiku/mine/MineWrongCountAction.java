/*
 * Sends each emitted wrong-answer count to the profile view, checking the login state again for
 * every emission.
 */
package com.sytatia.xingtiku.mine;

import org.apache.commons.lang3.ObjectUtils;

import rx.functions.Action1;

class MineWrongCountAction implements Action1<Integer> {
    final MinePresenter presenter;

    MineWrongCountAction(MinePresenter minePresenter) {
        this.presenter = minePresenter;
    }

    /**
     * A null count from a logged-in user also shows as 0, through defaultIfNull.
     */
    @Override
    public void call(Integer num) {
        // A logged-out user sees 0 whatever count arrives.
        this.presenter.getView().showWrongCount(ObjectUtils.defaultIfNull(this.presenter.appInfoBridge.getUserInfo().hasLogin() ? num : Integer.valueOf(0), 0).intValue());
    }
}
