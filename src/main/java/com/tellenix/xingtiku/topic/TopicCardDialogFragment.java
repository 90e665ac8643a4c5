/*
 * Shows an answer sheet dialog that lays out the host activity's questions as numbered cells in a
 * six-column grid. Header rows group the cells either by each question's original type or by its
 * mistake-mastery status, depending on the card type the host's mode performer reports. onCreate
 * takes the host and the arguments. onViewCreated then builds the adapter and grid, fills and
 * scrolls the list, and writes the summary line, legend and buttons. TopicCardAdapter colors each
 * cell from theme attributes using the current position, whether an answer exists and whether it
 * is correct.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.db.TopicWrongBean;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.ui.dialog.BaseDialogFragment;
import com.tellenix.ui.view.PressAlphaTextView;
import com.tellenix.util.NumberFormatter;
import com.tellenix.xingtiku.topic.modes.TopicModePerformer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题卡对话框
 */

public class TopicCardDialogFragment extends BaseDialogFragment {
    public static final String TAG = "TopicCardDialogFragment";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_topic_info)
    TextView mTvTopicInfo;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Set when the layout is inflated in onCreateView and released in onDestroyView; it clears
     * every bound view field below.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_restart)
    PressAlphaTextView mTvRestart;
    @BindView(R.id.tv_finish)
    PressAlphaTextView mTvFinish;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.ll_wrong)
    LinearLayout mLlWrong;
    @BindView(R.id.ll_has_answer)
    LinearLayout mLlHasAnswer;
    @BindView(R.id.ll_current)
    LinearLayout mLlCurrent;
    @BindView(R.id.ll_bottom_indicator)
    LinearLayout mLlBottomIndicator;
    /**
     * Taken from the activity in onCreate. It supplies the topic list, current position and mode
     * performer, and the adapter also reads it while binding cells.
     */
    TopicPageView host;
    /**
     * Read from the "DATA3" argument; true shows separate restart and finish actions, false shows
     * a single blue end button that closes the dialog.
     */
    private boolean showRestartButton;
    /**
     * Read from the "DATA2" argument; its counts are recomputed from the host's list in
     * onViewCreated before the summary text reads them.
     */
    private DoTopicInfo topicInfo;
    /**
     * Number of grid columns, passed to the grid layout manager.
     */
    private static final int SPAN_COUNT = 6;
    /**
     * Number of off-screen item views the RecyclerView keeps before recycling them.
     */
    private static final int CACHE_SIZE = 6;
    /**
     * View type of a question cell; header rows use view type 6, registered in the adapter.
     */
    private static final  int TYPE_CELL = 1;

    /**
     * Resolves a theme attribute, following references, and returns the resource id it points to,
     * which the adapter uses as a cell background. If the attribute cannot be resolved, the
     * TypedValue stays untouched and 0 is returned.
     */
    private int getThemeResourceId(final Context context, final int resId) {
        final TypedValue typedValue = new TypedValue();
        final Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(resId, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * The info object is stored with putSerializable, so it must be serializable. onCreate reads
     * both values back under the same keys, so the fragment should be created only through this
     * method.
     */
    public static TopicCardDialogFragment newInstance(boolean showRestartButton, DoTopicInfo topicInfo) {
        Bundle args = new Bundle();
        args.putSerializable("DATA2", topicInfo);
        args.putBoolean("DATA3", showRestartButton);
        TopicCardDialogFragment fragment = new TopicCardDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 答题卡展示分类数据
     */
    private List<Object> groupByTopicType(TopicPageView host) {
        // Works on a copy of the host's list, then builds one group per type description in order
        // of first appearance, because LinkedHashMap keeps insertion order.
        List<TopicEntity> topicList = new ArrayList<>(host.getTopicList());
        Map<String, List<Object>> topicGroups = new LinkedHashMap<>();
        for (TopicEntity topicEntity:
             topicList) {
            // Groups are keyed by the description string, so two types with the same description
            // end up in one group.
            final TopicEntity.TopicType originalTopicType = topicEntity.getOriginalTopicType();
            List<Object> topics = topicGroups.get(originalTopicType.getDesc());
            // A new group starts with its description string, which the adapter renders as a
            // header row before the group's questions.
            if (topics == null) {
                topics = new ArrayList<>();
                topics.add(originalTopicType.getDesc());
                topicGroups.put(originalTopicType.getDesc(), topics);
            }
            topics.add(topicEntity);
        }
        // Flattens the groups into one list. For example, questions typed A, B, A become [A title,
        // q1, q3, B title, q2].
        List<Object> topics = new ArrayList<>();
        for(List<Object> item:topicGroups.values()){
            topics.addAll(item);
        }
        return topics;
    }
    /**
     * 答题卡展示掌握状态
     */
    private List<Object> groupByWrongState(TopicPageView host) {
        List<TopicEntity> topicList = new ArrayList<>(host.getTopicList());
        // Groups are keyed by mistake status and ordered by the first question seen with each
        // status.
        Map<Integer, List<Object>> topicGroups = new LinkedHashMap<>();
        for (TopicEntity topicEntity:
                topicList) {
            final TopicWrongBean topicWrongInfo = topicEntity.getTopicWrongInfo();
            if (topicWrongInfo==null){//尚未有错题信息的题目不进行展示
                continue;
            }
            final int status = topicWrongInfo.getCurrentTopicWrongStatus();
            List<Object> topics = topicGroups.get(status);
            if (topics == null) {
                topics = new ArrayList<>();
                // Only statuses 0, 1 and 2 get a title string. A group with any other status has
                // no header, so its cells follow the previous group directly.
                switch (status) {
                    case 2:
                        topics.add("已消灭");
                        break;
                    case 0:
                        topics.add("未掌握");
                        break;
                    case 1:
                        topics.add("待强化");
                        break;
                }
                topicGroups.put(status, topics);
            }
            topics.add(topicEntity);
        }
        // Concatenates each group's header and questions into the flat list the adapter shows.
        List<Object> topics = new ArrayList<>();
        for(List<Object> item:topicGroups.values()){
            topics.addAll(item);
        }
        return topics;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must implement TopicPageView, otherwise creation fails immediately rather than
        // later when its data is read.
        if (getActivity() instanceof TopicPageView) {
            this.host = (TopicPageView) getActivity();
        } else {
            throw new RuntimeException(" activity must implements ITopicPageHost");
        }

        // Depends on the arguments set by newInstance; without them getArguments() returns null
        // and this line throws.
        showRestartButton = getArguments().getBoolean("DATA3");
        topicInfo = (DoTopicInfo) getArguments().getSerializable("DATA2");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_topic_card, container, false);
        // Removes the dialog title, and makes the window background transparent so only the
        // layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setWindowAnimations(R.style.PopupAnimation);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the view references. Calling it twice
        // throws, because the binding clears its target on the first call.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are only stretched while the dialog is showing, making it cover the
        // whole screen.
        if (getDialog().isShowing()){
            final Window window = getDialog().getWindow();
            if (window!=null) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The card type decides the grouping, how cells are colored, and which summary and legend
        // appear.
        TopicModePerformer.TopicCardType cardType = host.getModePerformer().getTopicCardType();
        TopicCardAdapter cardAdapter = new TopicCardAdapter(cardType);
        cardAdapter.bindToRecyclerView(mRecyclerView);
        GridLayoutManager gridLayoutManager = new TopicCardGridLayoutManager(this, requireContext(), SPAN_COUNT);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new TopicCardItemDecoration(this));
        gridLayoutManager.setSpanSizeLookup(new TopicCardSpanSizeLookup(this,cardAdapter));
        mRecyclerView.setItemViewCacheSize(CACHE_SIZE);
        // Wrong-state cards group by mastery status and skip questions without mistake info; every
        // other card type groups by question type.
        List<Object> cardItems = cardType == TopicModePerformer.TopicCardType.SHOW_WRONG_STATE ?groupByWrongState(host):groupByTopicType(host);
        cardAdapter.setNewData(cardItems);
        // Finds the first cell whose sortedIndex equals the host's current position, skipping
        // header strings. For [header, q0, q1, header, q2] with current position 2, the list
        // scrolls to 4. If no cell matches, it stays at the top.
        int scrollPosition = 0;
        for (int i = 0; i < cardItems.size(); i++) {
            if (cardItems.get(i) instanceof TopicEntity && ((TopicEntity) cardItems.get(i)).sortedIndex == host.getCurrentPosition()) {
                scrollPosition = i;
                break;
            }
        }
        mRecyclerView.scrollToPosition(scrollPosition);
        mToolbar.setNavigationOnClickListener(new TopicCardDismissClickListener(this));
        // Counts must be recalculated from the full topic list here, before any summary text below
        // reads them.
        topicInfo.calcTopicCountInfo(host.getTopicList());
        cardAdapter.setOnItemClickListener(new TopicCardItemClickListener(this));
        if (showRestartButton) {
            mTvRestart.setOnClickListener(new TopicCardSubmitClickListener(this));
            mTvFinish.setOnClickListener(new TopicCardBackClickListener(this));
        } else {
            mTvRestart.setVisibility(View.GONE);
            mTvFinish.setText("结束");
            mTvFinish.setBackgroundColor(getResources().getColor(R.color.textColorBlue));
            mTvFinish.setOnClickListener(new CloseFragmentClickListener(this));
        }

        // Show-only cards display just the total and hide the whole color legend.
        if (cardType==TopicModePerformer.TopicCardType.SHOW_ONLY){
            mTvTopicInfo.setText(
                    new SpannableStringBuilder()
                            .append("共")
                            .append(NumberFormatter.colorSpan(String.valueOf(topicInfo.getTopicCount()),getResources().getColor(R.color.textColorBlue)))
                            .append("题"));
            mLlBottomIndicator.setVisibility(View.GONE);
        }else if (cardType == TopicModePerformer.TopicCardType.SHOW_ANSWER_OR_NOT||cardType == TopicModePerformer.TopicCardType.SHOW_WRONG_STATE){
            // The answered count is derived as total minus unanswered; for example, 20 questions
            // with 5 unanswered reads 已答15 and 未答5.
            mTvTopicInfo.setText(
                    new SpannableStringBuilder()
                            .append("共")
                            .append(NumberFormatter.colorSpan(String.valueOf(topicInfo.getTopicCount()),getResources().getColor(R.color.textColorBlue)))
                            .append("题，")
                            .append("已答")
                            .append(NumberFormatter.colorSpan(String.valueOf(topicInfo.getTopicCount()-topicInfo.getNotAnswerCount()),getResources().getColor(R.color.textColorBlue)))
                            .append("题，")
                            .append("未答")
                            .append(NumberFormatter.colorSpan(String.valueOf(topicInfo.getNotAnswerCount()),getResources().getColor(R.color.wrong_answer_color)))
                            .append("题")
            );
            // Only the answered legend applies here, so the right and wrong legend entries are
            // hidden.
            mLlHasAnswer.setVisibility(View.VISIBLE);
            mLlRight.setVisibility(View.GONE);
            mLlWrong.setVisibility(View.GONE);
        }else if (cardType == TopicModePerformer.TopicCardType.SHOW_RIGHT_OR_WRONG){
            // Adds the correct count to the summary, and the legend switches to the right and
            // wrong entries.
            mTvTopicInfo.setText(
                    new SpannableStringBuilder()
                            .append("共")
                            .append(NumberFormatter.colorSpan(String.valueOf(topicInfo.getTopicCount()),getResources().getColor(R.color.textColorBlue)))
                            .append("题，")
                            .append("已答")
                            .append(NumberFormatter.colorSpan(String.valueOf(topicInfo.getTopicCount()-topicInfo.getNotAnswerCount()),getResources().getColor(R.color.textColorBlue)))
                            .append("题，")
                            .append("未答")
                            .append(NumberFormatter.colorSpan(String.valueOf(topicInfo.getNotAnswerCount()),getResources().getColor(R.color.wrong_answer_color)))
                            .append("题")
                            .append("，")
                            .append("答对")
                            .append(NumberFormatter.colorSpan(String.valueOf(topicInfo.getCorrectCount()),getResources().getColor(R.color.wrong_answer_color)))
                            .append("题")
            );
            mLlHasAnswer.setVisibility(View.GONE);
            mLlRight.setVisibility(View.VISIBLE);
            mLlWrong.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("WeakerAccess")
    class TopicCardAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        private final TopicModePerformer.TopicCardType cardType;

        public TopicCardAdapter(TopicModePerformer.TopicCardType topicCardType) {
            // Starts with no data; onViewCreated supplies the list through setNewData.
            super(null);
            this.cardType = topicCardType;
            setMultiTypeDelegate(new TopicItemTypeDelegate(this, TopicCardDialogFragment.this));
            getMultiTypeDelegate()
                            .registerItemType(TYPE_CELL, R.layout.item_tcard_cell)
                            .registerItemType(6, R.layout.item_topic_card_category)
            ;
        }

        /**
         * Unlike getThemeResourceId, this returns the attribute's raw data, used here as a color
         * int for the default cell text.
         */
        private int getThemeAttrData(final Context context, final @AttrRes int attrResId) {
            final TypedValue typedValue = new TypedValue();
            final Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(attrResId, typedValue, true);
            return typedValue.data;
        }

        @Override
        public void bindToRecyclerView(RecyclerView recyclerView) {
            super.bindToRecyclerView(recyclerView);
        }
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            switch (helper.getItemViewType()){
                case 6:
                // For header rows the item is the group title string, so toString() returns that
                // title.
                helper.setText(R.id.tv_category_title, item.toString());
                    break;

                case TYPE_CELL:
                    final TopicEntity mTopicEntity = (TopicEntity) item;
                    // sortedIndex is zero-based, so question 0 is labelled "1".
                    helper.setText(R.id.text, String.valueOf(mTopicEntity.sortedIndex+1));
                    @AttrRes
                    int attrResId;
                    @ColorInt
                    int textColor = getThemeAttrData(helper.itemView.getContext(), R.attr.textColor);
                    // The current question is highlighted first, ahead of any answer state.
                    if (mTopicEntity.sortedIndex == host.getCurrentPosition()){
                        attrResId = R.attr.t_card_element_current;
                    } else {
                        if (mTopicEntity.isEnableJudgeType()){
                            switch (cardType){
                                case SHOW_WRONG_STATE:
                                case SHOW_RIGHT_OR_WRONG:
                                    // An empty user answer shows as unanswered, whether or not the
                                    // question could be judged.
                                    if (NumberFormatter.isEmpty(mTopicEntity.getUserAnswer())){
                                        attrResId = R.attr.t_card_element_unanswered;
                                    }else {
                                        boolean correctAnswer = mTopicEntity.isAnswerCorrect(true);
                                        if (correctAnswer){
                                            attrResId = R.attr.t_card_element_right;
                                            textColor = Color.WHITE;
                                        }else {
                                            attrResId = R.attr.t_card_element_wrong;
                                            textColor = Color.WHITE;
                                        }
                                    }

                                    break;
                                case SHOW_ANSWER_OR_NOT:
                                    if (NumberFormatter.isEmpty(mTopicEntity.getUserAnswer())){
                                        attrResId = R.attr.t_card_element_unanswered;
                                    }else {
                                        attrResId = R.attr.t_card_element_answered;
                                        textColor = Color.WHITE;
                                    }
                                    break;
                                    // Any other card type, such as show-only, draws every
                                    // non-current cell in the unanswered style.
                                    default:
                                        attrResId = R.attr.t_card_element_unanswered;
                                        break;
                            }
                        }else {
                            // Questions that are not judged are always drawn in the right style
                            // with white text.
                            attrResId = R.attr.t_card_element_right;
                            textColor = Color.WHITE;
                        }
                    }
                    helper.setTextColor(R.id.text, textColor);
                    // The chosen attribute is resolved against the fragment's theme into a
                    // drawable resource id for the cell background.
                    final int themeResourceId = getThemeResourceId(TopicCardDialogFragment.this.getContext(), attrResId);
                    helper.setBackgroundRes(R.id.text,themeResourceId);
                    break;
            }
        }
    }
}
