package com.tellenix.xingtiku.topic.modes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.bean.AnswerBean;
import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.bean.TopicEntity;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.QuestionIdComparator;
import com.tellenix.xingtiku.topic.Topic3Activity;
import com.tellenix.xingtiku.topic.TopicPageView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A mode of the question page (practice, exam, daily training, wrong-question redo, notes): which
 * questions it shows, where answers and progress are kept, and the views and rules around them.
 */
public abstract class TopicModePerformer {

    public enum ShowAnswerType {SHOW_ALL, SHOW_NONE, SHOW_ONLY_HAVE_ANSWER}

    public enum TopicCardType {SHOW_ONLY, SHOW_ANSWER_OR_NOT, SHOW_WRONG_STATE, SHOW_RIGHT_OR_WRONG}

    public interface TopicPageChangeListener {
        void onTopicPageChanged(int position, TopicEntity topicEntity);
    }

    /** The (wrapped) question page this mode runs in. */
    public TopicPageView topicPageHost;

    /** Opens the question page running the mode class with the bundle as extras. */
    public static void startTopicPage(Context context, Bundle bundle, Class<? extends TopicModePerformer> performer) {
        Intent intent = new Intent(context, Topic3Activity.class);
        intent.putExtras(bundle);
        intent.putExtra(Topic3Activity.KEY_MODE_PERFORMER, performer.getName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public abstract TopicAnswerSerializeType getTopicAnswerSerializeType();

    public abstract DoTopicInfoSerializeType getDoTopicInfoSerializeType();

    public abstract String getSerializeId();

    /** Comma-separated question ids; called on the io thread. */
    public abstract String getQuestionIds();

    /** Stored answers to fill in when none are kept yet; called on the io thread. */
    public abstract List<AnswerBean> downloadAnswer();

    public abstract Context getContext();

    public abstract View getBottomFunctionViews(ViewGroup parent);

    public abstract List<TopicPageChangeListener> getOnTopicPageChangeListeners();

    public Map<String, ChaperInfoNew.ListBean> queryChapterInfo(List<TopicEntity> topicEntities) {
        return null;
    }

    public Comparator<TopicEntity> getTopicEntityComparator() {
        return new QuestionIdComparator(getQuestionIds());
    }

    public void onStartLoadData() {
    }

    public void onFinishLoadData() {
    }

    public void doRestartOnIoThread() throws Exception {
    }

    public void onAfterRestart() {
    }

    public ShowAnswerType getDefaultShowAnswerType() {
        return ShowAnswerType.SHOW_ONLY_HAVE_ANSWER;
    }

    public View getTopView(ViewGroup parent) {
        return null;
    }

    /** -1: the mode has no guide image. */
    public int getGuideImgRes() {
        return -1;
    }

    public CharSequence getTitle() {
        return null;
    }

    public void onDayNightModeChange(boolean isNight) {
    }

    /** After an option was chosen: nonzero shows the answer, 0 moves to the next page. */
    public int onOptionClick(int index) {
        return 1;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onHostCreate() {
    }

    public void onHostDestroy() {
    }

    public void onHostPause() {
    }

    public void onHostResume() {
    }

    public void onPageSelected(int position, TopicEntity topicEntity) {
        for (TopicPageChangeListener listener : new ArrayList<>(getOnTopicPageChangeListeners())) {
            listener.onTopicPageChanged(position, topicEntity);
        }
    }

    public TopicCardType getTopicCardType() {
        return TopicCardType.SHOW_RIGHT_OR_WRONG;
    }

    public boolean enableReStart() {
        return true;
    }

    public boolean showTopicWrongIndicatorView() {
        return false;
    }

    /** Hook for the answer-card button; the outermost performer (a wrapper) sets it up. */
    protected void onSetupTopicCardButton(View topicCardBtn) {
    }
}
