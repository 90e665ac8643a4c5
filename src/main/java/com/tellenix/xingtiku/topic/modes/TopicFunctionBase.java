/*
 * A decorator over another TopicModePerformer: it copies the wrapped performer's page host at
 * construction and forwards each overridden method unchanged, so a subclass overrides only what it
 * adds. Wrappers can stack, each holding the next. Because every hook of the base class is
 * forwarded, the TopicModePerformer defaults never apply to a wrapper; the innermost performer
 * decides them.
 */
package com.tellenix.xingtiku.topic.modes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.bean.AnswerBean;
import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.bean.TopicEntity;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** A performer that adds a function to another one and hands every call on to it. */
public class TopicFunctionBase extends TopicModePerformer {
    /**
     * The wrapped performer that receives all forwarded calls; it may itself be a wrapper.
     */
    protected final TopicModePerformer performer;

    public TopicFunctionBase(TopicModePerformer performer) {
        this.performer = performer;
        // The host reference is copied once, so the wrapped performer must already have its host
        // when wrapped; a later change to either field is not seen by the other.
        this.topicPageHost = performer.topicPageHost;
    }

    @Override public TopicAnswerSerializeType getTopicAnswerSerializeType() { return performer.getTopicAnswerSerializeType(); }
    @Override public DoTopicInfoSerializeType getDoTopicInfoSerializeType() { return performer.getDoTopicInfoSerializeType(); }
    @Override public String getSerializeId() { return performer.getSerializeId(); }
    @Override public String getQuestionIds() { return performer.getQuestionIds(); }
    @Override public List<AnswerBean> downloadAnswer() { return performer.downloadAnswer(); }
    @Override public Context getContext() { return performer.getContext(); }
    @Override public View getBottomFunctionViews(ViewGroup parent) { return performer.getBottomFunctionViews(parent); }
    /**
     * Returns the inner list itself, so listeners added through either performer land in one list.
     */
    @Override public List<TopicPageChangeListener> getOnTopicPageChangeListeners() { return performer.getOnTopicPageChangeListeners(); }
    @Override public Map<String, ChaperInfoNew.ListBean> queryChapterInfo(List<TopicEntity> topics) { return performer.queryChapterInfo(topics); }
    @Override public Comparator<TopicEntity> getTopicEntityComparator() { return performer.getTopicEntityComparator(); }
    @Override public void onStartLoadData() { performer.onStartLoadData(); }
    @Override public void onFinishLoadData() { performer.onFinishLoadData(); }
    @Override public void doRestartOnIoThread() throws Exception { performer.doRestartOnIoThread(); }
    @Override public void onAfterRestart() { performer.onAfterRestart(); }
    @Override public ShowAnswerType getDefaultShowAnswerType() { return performer.getDefaultShowAnswerType(); }
    @Override public View getTopView(ViewGroup parent) { return performer.getTopView(parent); }
    @Override public int getGuideImgRes() { return performer.getGuideImgRes(); }
    @Override public CharSequence getTitle() { return performer.getTitle(); }
    @Override public void onDayNightModeChange(boolean isNight) { performer.onDayNightModeChange(isNight); }
    @Override public int onOptionClick(int index) { return performer.onOptionClick(index); }
    @Override public boolean onBackPressed() { return performer.onBackPressed(); }
    @Override public void onHostCreate() { performer.onHostCreate(); }
    @Override public void onHostDestroy() { performer.onHostDestroy(); }
    @Override public void onHostPause() { performer.onHostPause(); }
    @Override public void onHostResume() { performer.onHostResume(); }
    /**
     * Forwarded rather than looping here, so an inner override of onPageSelected and the inner
     * listener list both apply.
     */
    @Override public void onPageSelected(int position, TopicEntity topic) { performer.onPageSelected(position, topic); }
    @Override public TopicCardType getTopicCardType() { return performer.getTopicCardType(); }
    @Override public boolean enableReStart() { return performer.enableReStart(); }
    @Override public boolean showTopicWrongIndicatorView() { return performer.showTopicWrongIndicatorView(); }
    /**
     * A wrapper that sets up the answer card must override this; otherwise the innermost
     * performer's hook runs, and the base class hook does nothing.
     */
    @Override protected void onSetupTopicCardButton(View topicCardBtn) { performer.onSetupTopicCardButton(topicCardBtn); }
}
