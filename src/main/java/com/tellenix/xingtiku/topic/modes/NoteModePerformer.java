/*
 * Opens the topic page over the user's notes for one TopicSource. Question ids come from the note
 * table for that source, and no answers are downloaded. After the load, the page jumps to the
 * position passed at launch.
 */
package com.tellenix.xingtiku.topic.modes;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.bean.AnswerBean;
import com.tellenix.enumerate.TopicSource;
import com.tellenix.xingtiku.topic.TopicPageView;

import java.util.List;

import app.data.db.AppDatabase;

public final class NoteModePerformer extends AnswerListModePerformer {

    private final int position;//答题初始位置
    private final TopicSource source;


    public NoteModePerformer(AppCompatActivity mActivity, Bundle bundle, TopicPageView mTopicPageView) {
        super(mActivity, bundle, mTopicPageView);
        position = bundle.getInt("position");
        // These keys must match the ones written in startNoteTopicPage. A missing source key gives
        // null, and a missing position gives 0.
        source = (TopicSource) bundle.getSerializable("source");
    }

    public static void startNoteTopicPage(Context context, TopicSource source, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("source", source);
        bundle.putInt("position", position);
        TopicModePerformer.startTopicPage(context, bundle, NoteModePerformer.class);
    }

    @Nullable
    @Override
    public List<AnswerBean> downloadAnswer() {
        // Returns null: this mode supplies no downloaded answers.
        return null;
    }

    @Override
    public String getQuestionIds() {
        // Each call queries the database for the source's note question ids.
        return AppDatabase.getInstance(getContext()).noteDao().getQuestionIds(source);
    }

    @Nullable
    @Override
    public CharSequence getTitle() {
        return "我的笔记";
    }


    @Override
    public void onFinishLoadData() {
        super.onFinishLoadData();
        // The jump happens only after the base class has finished its load handling.
        topicPageHost.setCurrentItem(position, false);
    }
}
