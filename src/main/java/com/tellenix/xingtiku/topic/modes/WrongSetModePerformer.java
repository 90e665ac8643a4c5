/*
 * Runs the mode for redoing wrong answers, filtered by a status int that start packs into the
 * bundle. The status selects the question ids from the wrong-topic table, the serialize id and the
 * button factory. Status 1 gives a handled button, 2 a delete button plus delete mode, and any
 * other value gets the same handled button through the default factory. Delete mode shows all
 * answers and a show-only topic card, hides the read button and disables restart.
 * getBottomFunctionViews inflates the bar and swaps the factory's button into the placeholder.
 * Each created button also registers a listener for page changes.
 */
package com.tellenix.xingtiku.topic.modes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tellenix.bean.AnswerBean;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.TopicPageView;

import app.data.db.AppDatabase;
import core.data.db.constant.wrong.WrongStatusDef;

import java.util.List;

/**
 * 刷错题的操作表现
 */
public final class WrongSetModePerformer extends BaseTopicModePerformer {

    /**
     * Chosen once in the constructor from wrongSetStatus and used each time the bottom bar is
     * built.
     */
    private final FunctionButtonFactory buttonFactory;

    /**
     * Creates the extra function button for the bottom bar; a null result leaves the placeholder
     * in place.
     */
    interface FunctionButtonFactory {

        View createButton(ViewGroup viewGroup);
    }

    /**
     * Fallback for statuses other than 1 and 2; it builds the same button as
     * HandledFunctionButtonFactory.
     */
    class DefaultFunctionButtonFactory implements FunctionButtonFactory {

        @Override
        public View createButton(ViewGroup viewGroup) {
            return createHandledButton(viewGroup);
        }
    }

    class HandledFunctionButtonFactory implements FunctionButtonFactory {

        @Override
        public View createButton(ViewGroup viewGroup) {
            return createHandledButton(viewGroup);
        }
    }

    class DeleteFunctionButtonFactory implements FunctionButtonFactory {

        @Override
        public View createButton(ViewGroup viewGroup) {
            return createDeleteButton(viewGroup);
        }
    }

    final int wrongSetStatus;

    public WrongSetModePerformer(AppCompatActivity activity, Bundle bundle, TopicPageView topicPageView) {
        super(activity, bundle, topicPageView);
        // A missing key reads as 0, which falls through to the default factory.
        wrongSetStatus = bundle.getInt(KEY_WRONG_SET_STATUS);

        switch (wrongSetStatus) {
            case 1:
                buttonFactory = new HandledFunctionButtonFactory();
                break;
            case 2:
                buttonFactory = new DeleteFunctionButtonFactory();
                break;
            default:
                buttonFactory = new DefaultFunctionButtonFactory();
        }
    }

    private static final String KEY_WRONG_SET_STATUS = "wrong_set_status";

    public static void start(Context context, @WrongStatusDef int wrongSetStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_WRONG_SET_STATUS, wrongSetStatus);
        TopicModePerformer.startTopicPage(context, bundle, WrongSetModePerformer.class);
    }


    @Override
    public String getQuestionIds() {
        // Questions come from the wrong-topic DAO, queried with -1 and the status.
        return AppDatabase.getInstance(getContext()).getWrongTopicDao().getQuestionIds(-1, wrongSetStatus);
    }

    @Override
    public boolean enableReStart() {
        return wrongSetStatus != 2;
    }

    @Override
    public boolean showTopicWrongIndicatorView() {
        return true;
    }

    @Override
    public String getSerializeId() {
        // Joins -1 and the status, e.g. status 2 gives -1:2, so each status gets its own serialize
        // id.
        return "-1" + ":" + wrongSetStatus;
    }

    @Override
    @Nullable
    public CharSequence getTitle() {
        return "我的错题";
    }

    @Override
    public TopicModePerformer.ShowAnswerType getDefaultShowAnswerType() {
        return isDeleteMode() ? TopicModePerformer.ShowAnswerType.SHOW_ALL : TopicModePerformer.ShowAnswerType.SHOW_ONLY_HAVE_ANSWER;
    }

    @NonNull
    @Override
    public TopicModePerformer.TopicCardType getTopicCardType() {
        if (isDeleteMode()) {
            return TopicModePerformer.TopicCardType.SHOW_ONLY;
        }
        return super.getTopicCardType();
    }

    private boolean isDeleteMode() {
        return wrongSetStatus == 2;
    }

    @Nullable
    @Override
    public List<AnswerBean> downloadAnswer() {
        // No answers are downloaded in this mode.
        return null;
    }

    @NonNull
    @Override
    public TopicAnswerSerializeType getTopicAnswerSerializeType() {
        return TopicAnswerSerializeType.REDO_WRONG;
    }

    @Nullable
    @Override
    public DoTopicInfoSerializeType getDoTopicInfoSerializeType() {
        return DoTopicInfoSerializeType.REDO_WRONG;
    }

    @NonNull
    @Override
    public View getBottomFunctionViews(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewGroup bottomView = (ViewGroup) layoutInflater.inflate(R.layout.tiku_function_layout_wrong_set, parent, false);
        View readButton = bottomView.findViewById(R.id.btn_read);
        // The read button is set up in every mode and only hidden afterwards in delete mode.
        setupReadButton(readButton, null, getDefaultShowAnswerType());
        if (isDeleteMode()) {
            readButton.setVisibility(View.GONE);
        }
        setupCollectionButton(bottomView.findViewById(R.id.btn_collect));
        setupTopicCardButton(bottomView.findViewById(R.id.btn_topic_card));
        // The factory receives parent, not bottomView; the returned view is then placed into
        // bottomView at the placeholder's index.
        View functionButton = buttonFactory.createButton(parent);
        if (null != functionButton) {
            replaceChildView(bottomView.findViewById(R.id.wrong_set_place_holder),
                    functionButton,
                    bottomView);
        }
        return bottomView;
    }

    /**
     * 使用新view替换旧view
     *
     * @param oldView 旧view
     * @param newView 新view
     */
    private void replaceChildView(View oldView, View newView, ViewGroup viewGroup) {
        // The new view goes in at the old view's index, so the order of the row is kept.
        // removeViewInLayout removes without requesting a layout, and addView then requests one.
        int index = viewGroup.indexOfChild(oldView);
        viewGroup.removeViewInLayout(oldView);
        viewGroup.addView(newView, index);
    }


    protected final View createHandledButton(ViewGroup parent) {
        View handledButton = findViewByLayout(parent, R.layout.tiku_topic_function_handled);
        HandledButtonListener handledButtonListener = new HandledButtonListener(this, handledButton);
        // The same listener instance is registered for page changes and passed to the click
        // handler.
        getOnTopicPageChangeListeners().add(handledButtonListener);
        handledButton.setOnClickListener(new HandledClickListener(this, handledButtonListener));
        return handledButton;
    }

    protected final View createDeleteButton(ViewGroup parent) {
        View deleteButton = findViewByLayout(parent, R.layout.tiku_topic_function_delete);
        DeleteButtonListener deleteButtonListener = new DeleteButtonListener(this, deleteButton);
        // As with the handled button, one listener instance is both registered for page changes
        // and given to the click handler.
        getOnTopicPageChangeListeners().add(deleteButtonListener);
        deleteButton.setOnClickListener(new DeleteClickListener(this, deleteButtonListener));
        return deleteButton;
    }

}
