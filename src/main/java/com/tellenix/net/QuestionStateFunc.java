/*
 * Turns a CodeBean answer into a boolean for Rx chains.
 */
package com.tellenix.net;

import com.tellenix.bean.CodeBean;

import rx.functions.Func1;

/** Code 1 means yes. */
class QuestionStateFunc implements Func1<CodeBean, Boolean> {
    @Override
    public Boolean call(CodeBean codeBean) {
        // A null bean, or any code other than 1, gives false.
        return codeBean != null && codeBean.code == 1;
    }
}
