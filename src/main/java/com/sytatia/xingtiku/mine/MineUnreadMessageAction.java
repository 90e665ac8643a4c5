package com.sytatia.xingtiku.mine;

import rx.functions.Action1;

class MineUnreadMessageAction implements Action1<Integer> {
    final MinePresenter presenter;

    MineUnreadMessageAction(MinePresenter minePresenter) {
        this.presenter = minePresenter;
    }

    @Override
    public void call(Integer num) {
        // Null and zero show the read message icon. Any other value, including a negative one,
        // shows the unread one.
        this.presenter.getView().setHasUnreadMessages(!(num == null) && !(num.intValue() == 0));
    }
}
