/*
 * Maps a server Code to true when its code is 200 and to false for any other value, so it can
 * serve as a map step in an Rx chain.
 */
package com.tellenix.xingtiku.topic.modes;

import com.tellenix.bean.Code;

import rx.functions.Func1;

class SuccessCodeFunc implements Func1<Code, Boolean> {
    final ResultPageLauncher owner;

    SuccessCodeFunc(ResultPageLauncher resultPageLauncher) {
        this.owner = resultPageLauncher;
    }

    @Override
    public Boolean call(Code code) {
        return code.code == 200;
    }
}
