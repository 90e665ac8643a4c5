/*
 * Fills in per-chapter progress for the presenter's pending topic, then hands the result to the
 * main thread. First it sets each chapter's total question count and the current user's answer
 * record through the topic data bridge. It then takes the latest record across all units and flags
 * every chapter whose record has that end time. Finally it posts a ContentDisplayRunnable with the
 * flagged unit and chapter indices to the main handler. The chapters are changed in place, so the
 * view later receives these same objects.
 */
package com.sytatia.xingtiku.topic.secretyati;

import com.tellenix.contract.topicentity.topicinfo.TopicRecord;
import com.tellenix.contract.util.AppExecutors;
import com.tellenix.shell_basic.bean.AccurateTopic;

class ChapterStatusLoader implements Runnable {

    final AccuratePresenter presenter;

    ChapterStatusLoader(AccuratePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // 获取一些章节的信息
        for (AccurateTopic.Unit unit : presenter.pendingTopic.getCharpters()) {
            // Both values are looked up by chapter id. The username is read from the app info
            // bridge again on every iteration, and the id is passed to the record lookup as a
            // string.
            for (AccurateTopic.Unit.Chapter chapter : unit.getList()) {
                chapter.setTotal(
                        presenter.topicDataBridge
                                .getCurrentChapterTopicNum(
                                        presenter.getContext(),
                                        chapter.getCharpterId()));

                chapter.setDoTopicInfo(
                        presenter.topicDataBridge.getVipCurrtChapterDoTopicInfo(
                                presenter.getContext(),
                                presenter.appInfoBridge
                                        .getUserInfo()
                                        .getUsername(),
                                String.valueOf(
                                        chapter.getCharpterId())));
            }
        }

        // 标记最近一次做题记录所在的章节
        TopicRecord latestRecord = presenter.findLastRecord(presenter.pendingTopic.getCharpters());
        // A chapter matches when its record's end time equals the latest record's end time. If
        // several chapters share that end time, each is flagged, and the positions end at the last
        // match in loop order. For example, matches at (0,2) and (1,0) leave unitPosition 1 and
        // chapterPosition 0. With no match, hasLastRecord stays false and both positions stay 0.
        boolean hasLastRecord = false;
        int unitPosition = 0;
        int chapterPosition = 0;
        for (int i = 0;
                i < presenter.pendingTopic.getCharpters().size(); i++) {
            for (int j = 0; j < presenter.pendingTopic.getCharpters().get(i).getList().size();
                    j++) {
                TopicRecord topicRecord = presenter.pendingTopic.getCharpters().get(i)
                        .getList()
                        .get(j)
                        .getDoTopicInfo();
                // Chapters with no record are skipped, so only recorded chapters can be flagged.
                if (topicRecord != null
                        && latestRecord.getEndTime() == topicRecord.getEndTime()) {
                    presenter.pendingTopic.getCharpters().get(i).getList().get(j)
                            .setLastTopicRocord(true);
                    hasLastRecord = true;
                    unitPosition = i;
                    chapterPosition = j;
                }
            }
        }
        // The view update is posted only after both loops finish, so the display step sees the
        // totals, records and flags all in place.
        AppExecutors.mainHandler()
                .post(new ContentDisplayRunnable(this, hasLastRecord, unitPosition,
                        chapterPosition));
    }
}
