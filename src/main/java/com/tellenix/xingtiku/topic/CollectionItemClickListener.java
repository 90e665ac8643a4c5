/*
 * Opens the question page at the tapped row. Notes go through the note performer. Favourites pass
 * the section and the tapped position in a Bundle to FavoriteModePerformer, which loads the
 * section's favourite ids and, once loaded, jumps to that position.
 */
package com.tellenix.xingtiku.topic;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.enumerate.TopicSource;
import com.tellenix.xingtiku.topic.modes.AnswerListModePerformer;
import com.tellenix.xingtiku.topic.modes.NoteModePerformer;
import com.tellenix.xingtiku.topic.modes.TopicModePerformer;

import app.data.db.AppDatabase;

/** A tapped row opens the listed questions on the question page at that question. */
class CollectionItemClickListener implements AdapterView.OnItemClickListener {
    final ShoucangAndBijiActivity activity;

    CollectionItemClickListener(ShoucangAndBijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Notes mode needs no bundle; the source and position are passed directly.
        if (!activity.isCollection) {
            NoteModePerformer.startNoteTopicPage(activity, activity.topicSource, position);
            return;
        }
        Bundle bundle = new Bundle();
        // The keys "source" and "position" must match what FavoriteModePerformer's constructor
        // reads.
        bundle.putSerializable("source", activity.topicSource);
        bundle.putInt("position", position);
        TopicModePerformer.startTopicPage(activity, bundle, FavoriteModePerformer.class);
    }

    /** 我的收藏: the favourite questions of a section with their answers. */
    public static final class FavoriteModePerformer extends AnswerListModePerformer {
        private final TopicSource source;
        private final int position;

        public FavoriteModePerformer(AppCompatActivity activity, Bundle bundle, TopicPageView topicPageView) {
            super(activity, bundle, topicPageView);
            source = (TopicSource) bundle.getSerializable("source");
            position = bundle.getInt("position");
        }

        /**
         * Loads the question ids of the section's favourites from the note DAO.
         */
        @Override
        public String getQuestionIds() {
            return AppDatabase.getInstance(getContext()).noteDao().getFavoriteIds(source);
        }

        @Override
        public java.util.List<com.tellenix.bean.AnswerBean> downloadAnswer() {
            return null;
        }

        @Override
        public CharSequence getTitle() {
            return "我的收藏";
        }

        /**
         * Uses the tapped list position as the page index without animation. The rows must be in
         * the same order as these ids, or a different question opens.
         */
        @Override
        public void onFinishLoadData() {
            topicPageHost.setCurrentItem(position, false);
        }
    }
}
