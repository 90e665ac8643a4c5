package com.sytatia.xingtiku.live;

import rx.functions.Action0;

class ShowLoadingDialogAction implements Action0 {

    final LivePresenter presenter;

    ShowLoadingDialogAction(LivePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void call() {
        // Opens the loading dialog with no message; the view accepts null.
        presenter.getView().showLoading(null);
    }
}
