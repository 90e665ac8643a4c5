/*
 * Maps an answer board page to its post list, passed on as is, so a null list stays null.
 */
package com.tellenix.net;

import com.tellenix.bean.AnswerBoardPageBean;
import com.tellenix.bean.AnswerFeedBean;

import java.util.List;

import rx.functions.Func1;

class AnswerBoardMapFunc implements Func1<AnswerBoardPageBean, List<AnswerFeedBean>> {
    @Override
    public List<AnswerFeedBean> call(AnswerBoardPageBean page) {
        return page.list;
    }
}
