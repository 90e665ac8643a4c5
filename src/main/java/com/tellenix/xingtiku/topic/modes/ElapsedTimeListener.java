/*
 * Copies each elapsed-time tick from the exam's TopicTimer into the host's current DoTopicInfo, so
 * the stored progress carries the time spent on the exam.
 */
package com.tellenix.xingtiku.topic.modes;

import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.xingtiku.topic.TopicTimer;

class ElapsedTimeListener implements TopicTimer.TimerRunningListener {
    final ExamModePerformer performer;

    ElapsedTimeListener(ExamModePerformer performer) {
        this.performer = performer;
    }

    @Override
    public void onElapsed(long elapsed) {
        DoTopicInfo topicCount = performer.topicPageHost.getDoTopicInfo();
        // Ticks that arrive while the host holds no DoTopicInfo are dropped instead of failing.
        if (topicCount != null) {
            topicCount.setElapsedTime(elapsed);
        }
    }
}
