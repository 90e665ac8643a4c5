/*
 * Click handler on the practice report dialog that opens the wrong-topics screen in practice mode
 * for the record's id. Wrong question ids come from the page host's topic list, and the activity
 * is then finished.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.modes.WrongTopicsLauncher;

class PracticeWrongQuestionClickListener implements View.OnClickListener {
    final PracticeReportDialog dialog;
    final DoTopicInfo info;

    PracticeWrongQuestionClickListener(PracticeReportDialog dialog, DoTopicInfo info) {
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // parseInt throws if the record id is not a decimal integer.
        WrongTopicsLauncher.start(dialog.requireActivity(), Integer.parseInt(info.getId()),
                DoTopicInfo.calcWrongQuestionIds(dialog.topicPageHost.getTopicList()), TopicAnswerSerializeType.PRACTICE);
        dialog.requireActivity().finish();
    }
}
