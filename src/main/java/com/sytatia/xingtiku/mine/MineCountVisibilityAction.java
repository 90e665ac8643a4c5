package com.sytatia.xingtiku.mine;

import rx.functions.Action1;

class MineCountVisibilityAction implements Action1<Integer> {
    final MinePresenter presenter;

    MineCountVisibilityAction(MinePresenter minePresenter) {
        this.presenter = minePresenter;
    }

    @Override
    public void call(Integer num) {
        // Null and zero both hide the count. Any other value, including a negative one, shows it.
        this.presenter.getView().setCountVisible(!(num == null) && !(num.intValue() == 0));
    }
}
