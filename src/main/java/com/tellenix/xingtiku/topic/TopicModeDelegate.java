/*
 * Base decorator for TopicPageView: every method passes straight to the wrapped view, so a
 * subclass overrides only the calls its study mode changes and inherits the rest. No state is kept
 * beyond the wrapped view, so calls reach it in the order they are made.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import androidx.annotation.Nullable;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.modes.TopicModePerformer;

import java.util.List;

public class TopicModeDelegate implements TopicPageView {
    /**
     * Receives every call a subclass does not override; set once in the constructor.
     */
    private final TopicPageView delegate;

    /**
     * The wrapped view may itself be a delegate, so modes can be layered.
     */
    public TopicModeDelegate(TopicPageView delegate) {
        this.delegate = delegate;
    }
    @Override
    public void closePage() {
        delegate.closePage();
    }

    @Override
    public void setDisplayMode(int position, int wrongStatus) {
        delegate.setDisplayMode(position, wrongStatus);
    }

    @Override
    public void showTopicAnswer(int position, TopicEntity entity, int choice) {
        delegate.showTopicAnswer(position, entity, choice);
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        delegate.setCurrentItem(position, smoothScroll);
    }

    @Override
    public void submitDoTopicInfo(DoTopicInfoSerializeType type, String data) {
        delegate.submitDoTopicInfo(type, data);
    }

    @Override
    public void submitAnswer(TopicAnswerSerializeType type, String data) {
        delegate.submitAnswer(type, data);
    }

    @Override
    public void setShowAnswerType(TopicModePerformer.ShowAnswerType showAnswerType) {
        delegate.setShowAnswerType(showAnswerType);
    }

    @Override
    public float getTextScale() {
        return delegate.getTextScale();
    }

    @Override
    public void resetAnswers() {
        delegate.resetAnswers();
    }

    @Override
    public void setShowAnswer(boolean showAnswer) {
        delegate.setShowAnswer(showAnswer);
    }

    @Override
    public int getCurrentPosition() {
        return delegate.getCurrentPosition();
    }

    /**
     * May return null, as the annotation states, when there is no saved progress; callers must
     * check.
     */
    @Override
    public @Nullable DoTopicInfo getDoTopicInfo() {
        return delegate.getDoTopicInfo();
    }

    /**
     * TopicCardModeDelegate replaces this to show the topic card instead of passing the call on.
     */
    @Override
    public void finishDoTopic() {
        delegate.finishDoTopic();
    }

    @Override
    public TopicSaveCallbacks.AllSaveListener getSaveCallbacks() {
        return delegate.getSaveCallbacks();
    }

    @Override
    public List<TopicEntity> getTopicList() {
        return delegate.getTopicList();
    }

    /**
     * Subclasses reach the mode performer, and through it the page host, by this call.
     */
    @Override
    public TopicModePerformer getModePerformer() {
        return delegate.getModePerformer();
    }

    @Override
    public View getToolbar() {
        return delegate.getToolbar();
    }

    @Override
    public boolean isNightMode() {
        return delegate.isNightMode();
    }
}
