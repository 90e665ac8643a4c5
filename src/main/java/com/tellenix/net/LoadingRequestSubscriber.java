package com.tellenix.net;

import com.tellenix.bean.CodeBean;
import com.tellenix.util.AppLogger;

import rx.Subscriber;

/** Logs the answer to a request made behind a loading dialog. */
class LoadingRequestSubscriber extends Subscriber<CodeBean> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.log("NetRequestManager", "request failed: " + e.getMessage());
    }

    @Override
    public void onNext(CodeBean codeBean) {
        AppLogger.log("NetRequestManager", "request answered: " + codeBean.code);
    }
}
