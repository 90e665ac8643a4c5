package com.tellenix.xingtiku.topic.modes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.xingtiku.topic.TopicPageView;

import java.util.ArrayList;
import java.util.List;

/** Common part of the modes: the read, favourite and answer-card buttons and handing in. */
public abstract class BaseTopicModePerformer extends TopicModePerformer {
    public final AppCompatActivity mActivity;
    private final List<TopicPageChangeListener> pageChangeListeners = new ArrayList<>();

    public BaseTopicModePerformer(AppCompatActivity mActivity, Bundle bundle, TopicPageView topicPageView) {
        this.mActivity = mActivity;
        this.topicPageHost = topicPageView;
    }

    @Override
    public Context getContext() {
        return mActivity;
    }

    @Override
    public List<TopicPageChangeListener> getOnTopicPageChangeListeners() {
        return pageChangeListeners;
    }

    protected View findViewByLayout(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /** Hands in before the page shows all answers and the score. */
    @Override
    public ShowAnswerType getDefaultShowAnswerType() {
        return isFinished() ? ShowAnswerType.SHOW_ALL : ShowAnswerType.SHOW_NONE;
    }

    /** Until handed in, choosing an option moves on to the next question. */
    @Override
    public int onOptionClick(int index) {
        return isFinished() ? 1 : 0;
    }

    /** 背题: while selected every answer shows; unselected goes back to the given type. */
    protected void setupReadButton(View readButton, View.OnClickListener listener, ShowAnswerType restoreType) {
        readButton.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            if (listener != null) {
                listener.onClick(v);
            }
            topicPageHost.setShowAnswerType(v.isSelected() ? ShowAnswerType.SHOW_ALL : restoreType);
        });
    }

    /** Adds or removes the current question from the favourites; the button shows the state. */
    protected void setupCollectionButton(View collectButton) {
        collectButton.setOnClickListener(v -> {
            List<TopicEntity> topics = topicPageHost.getTopicList();
            if (topics.isEmpty()) {
                return;
            }
            TopicEntity topic = topics.get(topicPageHost.getCurrentPosition());
            topic.setMyFavorite(!topic.isMyFavorite());
            topicPageHost.getSaveCallbacks().saveFavoriteTopic(topic);
            v.setSelected(topic.isMyFavorite());
            Toast.makeText(getContext(), topic.isMyFavorite() ? "收藏成功" : "已取消收藏", Toast.LENGTH_SHORT).show();
        });
        pageChangeListeners.add((position, topicEntity) -> collectButton.setSelected(topicEntity.isMyFavorite()));
    }

    /** The outermost performer (the answer-card wrapper) sets the button up. */
    protected void setupTopicCardButton(View topicCardButton) {
        topicPageHost.getModePerformer().onSetupTopicCardButton(topicCardButton);
    }

    /** Hands in: counts the answers, marks the record submitted and shows the score. */
    protected void onSubmit() {
        DoTopicInfo info = topicPageHost.getDoTopicInfo();
        info.calcTopicCountInfo(topicPageHost.getTopicList());
        info.setEndTime(System.currentTimeMillis());
        showScoreDialog();
    }

    protected void showScoreDialog() {
        setSubmitted(true);
    }

    protected View getSubmitButton() {
        return null;
    }

    /** A handed-in record shows every answer and no submit button. */
    protected void setSubmitted(boolean submitted) {
        topicPageHost.getDoTopicInfo().setHasSubmit(submitted);
        View submitButton = getSubmitButton();
        if (submitButton != null) {
            submitButton.setVisibility(submitted ? View.GONE : View.VISIBLE);
        }
        topicPageHost.setShowAnswerType(getDefaultShowAnswerType());
    }

    protected boolean isFinished() {
        DoTopicInfo info = topicPageHost.getDoTopicInfo();
        return info != null && info.isHasSubmit();
    }
}
