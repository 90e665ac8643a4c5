/*
 * Click handler on the score dialog that opens the wrong-topics screen in exam mode for the
 * record's id. It passes wrong question ids computed from the host's topic list, then finishes the
 * current activity.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.modes.WrongTopicsLauncher;

class ExamWrongQuestionClickListener implements View.OnClickListener {
    final ScoreDialogFragment fragment;
    final DoTopicInfo info;

    ExamWrongQuestionClickListener(ScoreDialogFragment fragment, DoTopicInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.requireActivity();
        // info.getId() must hold a decimal integer, or parseInt throws NumberFormatException
        // before anything is launched.
        WrongTopicsLauncher.start(activity, Integer.parseInt(info.getId()),
                DoTopicInfo.calcWrongQuestionIds(fragment.host.getTopicList()), TopicAnswerSerializeType.EXAM);
        fragment.requireActivity().finish();
    }
}
