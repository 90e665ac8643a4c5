/*
 * Connects the fragment's view fields to the inflated layout and wires the four clickable views to
 * click listeners. The constructor looks up each view by id; the Utils helpers throw if a required
 * view is missing or has the wrong type, and the description strings name the field in that
 * message. unbind reverses everything: it nulls the fields, detaches the listeners and drops its
 * own references, and it may run only once.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TopicCellFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private TopicCellFragment target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View commentView;
  private View addNoteView;
  private View feedbackView;
  private View shareView;

  /**
   * Must run on the UI thread; it assigns the fragment's fields directly, which is why they are
   * package-visible there.
   */
  @UiThread
  public TopicCellFragment_ViewBinding(final TopicCellFragment target, View source) {
    this.target = target;

    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    target.mLlTopicMain = Utils.findRequiredViewAsType(source, R.id.ll_topic_main, "field 'mLlTopicMain'", LinearLayout.class);
    target.mAppCompatRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mAppCompatRatingBar'", AppCompatRatingBar.class);
    View view;
    // A clickable view is found and cast in two steps, because the same reference is needed both
    // for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_comments, "field 'mTvComments' and method 'onClick'");
    target.mTvComments = Utils.castView(view, R.id.tv_comments, "field 'mTvComments'", TextView.class);
    commentView = view;
    // Each clickable view gets its own listener object, built from this binding and the fragment.
    view.setOnClickListener(new TopicCellClickListener(this, target));
    target.mTvTrueAnswer = Utils.findRequiredViewAsType(source, R.id.tv_true_answer, "field 'mTvTrueAnswer'", TextView.class);
    target.mTvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'mTvMyAnswer'", TextView.class);
    target.mTvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'mTvCollectCount'", TextView.class);
    target.mTvWrongRate = Utils.findRequiredViewAsType(source, R.id.tv_wrong_rate, "field 'mTvWrongRate'", TextView.class);
    target.mAnalyse = Utils.findRequiredViewAsType(source, R.id.analyse, "field 'mAnalyse'", TextView.class);
    target.mTvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'mTvAnalysis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addnote, "field 'mTvAddnote' and method 'onClick'");
    target.mTvAddnote = Utils.castView(view, R.id.tv_addnote, "field 'mTvAddnote'", TextView.class);
    addNoteView = view;
    view.setOnClickListener(new TopicCellClickListener(this,target));
    target.mTvMyNote = Utils.findRequiredViewAsType(source, R.id.tv_my_note, "field 'mTvMyNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback_error, "field 'mBtnFeedbackError' and method 'onClick'");
    target.mBtnFeedbackError = Utils.castView(view, R.id.btn_feedback_error, "field 'mBtnFeedbackError'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new TopicCellSubmitClickListener(this,target));
    target.mLlDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'mLlDown'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mTopicWrongIndicator = Utils.findRequiredViewAsType(source, R.id.topic_wrong_indicator, "field 'mTopicWrongIndicator'", TopicWrongIndicatorView.class);
    target.mLlAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'mLlAnswer'", RelativeLayout.class);
    target.mIvAnswerStatus = Utils.findRequiredViewAsType(source, R.id.iv_answer_status, "field 'mIvAnswerStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new TopicCellShowAnswerClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCellFragment target = this.target;
    // A second unbind call fails here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the binding is marked as used even if a
    // later step throws.
    this.target = null;

    target.mTvTopic = null;
    target.mLlTopicMain = null;
    target.mAppCompatRatingBar = null;
    target.mTvComments = null;
    target.mTvTrueAnswer = null;
    target.mTvMyAnswer = null;
    target.mTvCollectCount = null;
    target.mTvWrongRate = null;
    target.mAnalyse = null;
    target.mTvAnalysis = null;
    target.mTvAddnote = null;
    target.mTvMyNote = null;
    target.mBtnFeedbackError = null;
    target.mLlDown = null;
    target.mScrollView = null;
    target.mTopicWrongIndicator = null;
    target.mLlAnswer = null;
    target.mIvAnswerStatus = null;
    target.mTvShare = null;

    // Listeners are detached before the references are dropped, so a released view no longer holds
    // the binding or the fragment.
    commentView.setOnClickListener(null);
    commentView = null;
    addNoteView.setOnClickListener(null);
    addNoteView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
