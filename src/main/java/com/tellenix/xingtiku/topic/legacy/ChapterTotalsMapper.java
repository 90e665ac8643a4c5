/*
 * Stream step that fills in each chapter before it reaches the subscriber, then passes the same
 * object on. It stores the chapter's topic count from FavoriteRepository and the current user's
 * saved exam progress from the local database.
 */
package com.tellenix.xingtiku.topic.legacy;

import com.tellenix.shell_basic.bean.AccurateTopic;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.global.UserInfoManager;

import app.data.db.AppDatabase;
import app.data.db.FavoriteRepository;

import rx.functions.Func1;

class ChapterTotalsMapper implements Func1<AccurateTopic.Unit.Chapter, AccurateTopic.Unit.Chapter> {
    final JingZhunYaTiActivity activity;

    ChapterTotalsMapper(JingZhunYaTiActivity activity) {
        this.activity = activity;
    }

    @Override
    public AccurateTopic.Unit.Chapter call(AccurateTopic.Unit.Chapter chapter) {
        chapter.setTotal(FavoriteRepository.getTopicCount(activity, chapter.getCharpterId()));
        //刷新做题状态
        String username = UserInfoManager.with(activity.getApplicationContext()).getUserInfo().getUsername();
        // Progress is looked up by username, the EXAM type and the chapter id as a string, so the
        // same chapter can carry different progress for different accounts.
        chapter.setDoTopicInfo(AppDatabase.getInstance(activity.getApplicationContext()).doTopicInfoDao().getDoTopicInfo(username, DoTopicInfoSerializeType.EXAM,
                String.valueOf(chapter.getCharpterId())));
        return chapter;
    }
}
