/*
 * Shows one exam question inside a question pager, taking the question from the host activity's
 * topic list at the position passed in the "index" argument. onCreate resolves the host, the
 * question and its statistics. onAttach or onCreateView creates the text formatter, and
 * onViewCreated runs initView. initView builds the option views, the type prefix, the stem, the
 * answer area, the statistics and the text scale. After that, the host drives the page through the
 * TopicDisplayCallback setters. Clicks lead to comments, the note editor, error feedback or
 * sharing, and onDestroyView releases the formatter and the view bindings.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.db.FavoriteTopicInfo;
import com.tellenix.bean.db.TopicWrongBean;
import com.tellenix.contract.AppComponent;
import com.tellenix.func.sharesdk.ShareManager;
import com.tellenix.global.GlobalConfig;
import com.tellenix.net.async.InfiniteAsyncTask;
import com.tellenix.net.api.NetRequestBuilder;
import com.tellenix.ui.activity.NoteEditorLauncher;
import com.tellenix.ui.fragment.base.BaseFragment;
import com.tellenix.util.AppLogger;
import com.tellenix.util.NumberFormatter;
import com.tellenix.util.UrlEncoder;

import org.apache.commons.lang3.StringUtils;
import core.data.db.constant.wrong.WrongStatusDef;

import java.text.DecimalFormat;
import java.text.MessageFormat;

/**
 * 做题UI中的每个fragment
 */
public class TopicCellFragment extends BaseFragment implements TopicDisplayCallback {
    private static final String TAG = "TopicCellFragment";
    /**
     * Position of this question in the host's topic list, read from the arguments in onCreate.
     */
    int mIndex;
    /**
     * The owning activity, cast in onCreate; it supplies the topic list, night mode, text scale,
     * mode performer and save callbacks.
     */
    TopicPageView host;
    /**
     * The question this page shows; set in onCreate and read by every render and click path.
     */
    TopicEntity topic;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    @BindView(R.id.ll_topic_main)
    LinearLayout mLlTopicMain;
    @BindView(R.id.ratingbar)
    AppCompatRatingBar mAppCompatRatingBar;
    @BindView(R.id.tv_comments)
    TextView mTvComments;
    @BindView(R.id.tv_true_answer)
    TextView mTvTrueAnswer;
    @BindView(R.id.tv_my_answer)
    TextView mTvMyAnswer;
    @BindView(R.id.tv_collect_count)
    TextView mTvCollectCount;
    @BindView(R.id.tv_wrong_rate)
    TextView mTvWrongRate;
    @BindView(R.id.analyse)
    TextView mAnalyse;
    @BindView(R.id.tv_analysis)
    TextView mTvAnalysis;
    @BindView(R.id.tv_addnote)
    TextView mTvAddnote;
    @BindView(R.id.tv_my_note)
    TextView mTvMyNote;
    @BindView(R.id.btn_feedback_error)
    TextView mBtnFeedbackError;
    @BindView(R.id.ll_down)
    LinearLayout mLlDown;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.topic_wrong_indicator)
    TopicWrongIndicatorView mTopicWrongIndicator;
    @BindView(R.id.ll_answer)
    RelativeLayout mLlAnswer;
    @BindView(R.id.iv_answer_status)
    ImageView mIvAnswerStatus;
    /**
     * Statistics copied from the topic in onCreate; when null, the statistics widgets are hidden
     * and a comment click must fetch a feed id first.
     */
    @Nullable
    private ChaperInfoNew.ListBean statInfo;

    @BindView(R.id.tv_share)
    TextView mTvShare;

    private Unbinder unbinder;

    /**
     * Formats the stem and analysis text; it is created in onAttach or onCreateView and released
     * and nulled in onDestroyView, so it lives only while a view exists.
     */
    private ExamTextFormatter richTextHelper;
    /**
     * Built in initView, so setTextScale, setShowAnswer and setDisplayEnabled need initView to
     * have run first.
     */
    private TopicOptionViewFactory topicContentView;
    private TopicNumberDrawable topicTypeStyler;//设置文本样式的绘制

    /**
     * The index goes into the arguments rather than a field, so onCreate can read it back when the
     * system re-creates the fragment.
     */
    public static TopicCellFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        TopicCellFragment topicCellFragment = new TopicCellFragment();
        topicCellFragment.setArguments(bundle);
        return topicCellFragment;
    }

    private void openNoteEditor() {
        NoteEditorLauncher.open(getContext(), new NoteHolder(this));
    }

    /**
     * Fills the statistics row, then always sets the analysis text and refreshes the answer area.
     * A difficulty of 0 leaves the rating bar unchanged; otherwise it is rounded, so 3.6 shows 4
     * stars.
     */
    private void refreshCommentStats() {
        if (statInfo != null) {
            if (statInfo.getDifficulty() != 0) {
                mAppCompatRatingBar.setRating(Math.round(statInfo.getDifficulty()));
            }

            int notes = statInfo.getNotes();
            mTvComments.setText(notes == 0 ?
                    "查看评论" : (NumberFormatter.format(notes) + "条评论"));

            mTvCollectCount.setText(MessageFormat.format("共{0}人收藏本题", statInfo.getFavorites()));
            if (statInfo.getDos() != 0) {
                // Wrong rate as a percentage; for example, 1 wrong out of 8 attempts gives 12.5,
                // shown as "错误率 12.5%". Zero attempts skips this division and clears the text.
                float v = statInfo.getWrongs() * 100f / statInfo.getDos();
                mTvWrongRate.setText(MessageFormat.format("错误率 {0}%", new DecimalFormat("#.0").format(v)));
            } else {
                mTvWrongRate.setText(null);
            }
        } else {
            // Without statistics, the rating, favourite count and wrong rate are hidden, and the
            // comment label invites a first comment.
            mAppCompatRatingBar.setVisibility(View.GONE);
            mTvComments.setText("我要评论");
            mTvCollectCount.setVisibility(View.GONE);
            mTvWrongRate.setVisibility(View.GONE);
        }

        mTvAnalysis.setTextIsSelectable(true);
        richTextHelper.setAnalysisText(mTvAnalysis, topic.getAnalysis(), true);

        refreshAnswerStatus();
    }

    /**
     * Builds the "correct answer" and "my answer" lines and colours the answer box by comparing
     * the two strings exactly.
     */
    private void refreshAnswerStatus() {
        SpannableString trueAnswer = new SpannableString("正确答案 " + topic.getRightAnswer());
        // Offset 5 is the length of the four-character label plus its space, so the colour and the
        // 23dp size apply only to the answer itself.
        trueAnswer.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tiku_right_option)), 5, trueAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        trueAnswer.setSpan(new AbsoluteSizeSpan(23, true), 5, trueAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTrueAnswer.setText(trueAnswer);
        SpannableString myAnswer = new SpannableString("我的答案 " + topic.getUserAnswer());

        myAnswer.setSpan(new AbsoluteSizeSpan(23, true), 5, myAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mIvAnswerStatus.setVisibility(View.VISIBLE);
        // equals is called on the right answer, so it must not be null; an unanswered question
        // normally fails this match and takes the wrong branch.
        if (topic.getRightAnswer().equals(topic.getUserAnswer())) {
            mLlAnswer.setBackgroundResource(R.color.tiku_my_answer_right_bg);
            mIvAnswerStatus.setImageResource(R.drawable.ic_answer_right);
            myAnswer.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tiku_right_option)), 5, myAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            mLlAnswer.setBackgroundResource(R.color.tiku_my_answer_wrong_bg);
            mIvAnswerStatus.setImageResource(R.drawable.ic_answer_wrong);
            myAnswer.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tiku_wrong_option)), 5, myAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvMyAnswer.setText(myAnswer);

        // Runs after the right/wrong branch and overrides it when nothing was answered: the "my
        // answer" line and the icon are hidden, and the background goes back to the neutral
        // "right" colour.
        if (!topic.userHasAnswer()) {
            mTvMyAnswer.setVisibility(View.GONE);
            mLlAnswer.setBackgroundResource(R.color.tiku_my_answer_right_bg);
            mIvAnswerStatus.setVisibility(View.GONE);
        } else {
            mTvMyAnswer.setVisibility(View.VISIBLE);
        }

        // UI type 2 hides the whole answer box, whatever the checks above decided.
        if (topic.getUiType() == 2) {//该题型隐藏答案区域
            mTvMyAnswer.setVisibility(View.GONE);
            mTvTrueAnswer.setVisibility(View.GONE);
            mLlAnswer.setVisibility(View.GONE);
        }
        mTvMyNote.setText(topic.getMyNote());
    }

    /**
     * Opens the comment thread for a known feed id; requireContext throws if the fragment is no
     * longer attached.
     */
    final void openCommentDetail(String feedId) {
        AppComponent.obtain(requireContext())
                .getPageNavigator()
                .startCommentDetail(requireContext(),feedId);
    }

    /**
     * Starts an asynchronous lookup of the feed id and registers it with the fragment's task
     * manager; the task holds this fragment.
     */
    private void requestFeedId() {
        InfiniteAsyncTask<Void, Void, String> task = new FeedbackIdTask(this, getContext(), null);
        task.startWork();
        getTaskManager().addTask(task);
    }

    /**
     * Builds the page for the current topic; onViewCreated calls it inside a try block, so a
     * failure here shows an error text instead of a page.
     */
    private void initView() {
        AppLogger.log("right_answer", "第$n题，正确答案是$o".replace("$n", String.valueOf(mIndex)).replace("$o", topic.getRightAnswer()));
        topicContentView = new TopicOptionViewFactory(requireContext(), topic, host.isNightMode(), richTextHelper,
                new FragmentRefreshCallback(this));

        // Cleared first so that calling initView again replaces the option view instead of adding
        // a second one.
        mLlTopicMain.removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLlTopicMain.addView(topicContentView.createView(), layoutParams);

        // The wrong-status indicator is shown only in modes that ask for it; a topic without wrong
        // info leaves the indicator in its default state.
        if (host.getModePerformer().showTopicWrongIndicatorView()) {
            mTopicWrongIndicator.setVisibility(View.VISIBLE);
            TopicWrongBean topicWrongInfo = topic.getTopicWrongInfo();
            if (topicWrongInfo != null) {
                mTopicWrongIndicator.setState(topicWrongInfo.getCurrentTopicWrongStatus(), false);
            }
        } else {
            mTopicWrongIndicator.setVisibility(View.GONE);
        }
        //设置题型：包括大小题类型
        String prefix = topic.getTopicTypeDesc();
        // For a sub-question, the type label gains its position; for example, sub-question 2 of 5
        // appends " 2/5".
        if (topic.getSubQuestionCount() > 0) {
            prefix += " " + topic.getSubQuestionIndex() + "/" + topic.getSubQuestionCount();
        }

        int defaultColor = getResources().getColor(R.color.textColorBlue);
        topicTypeStyler = new TopicNumberDrawable(defaultColor, prefix, 28);
        topicTypeStyler.attachTo(mTvTopic);
        StringBuilder stringBuilder = new StringBuilder();
        String commonSubject = topic.getCommonSubject();
        // The common stem is put above the question text only when it is longer than 5 characters.
        if (StringUtils.length(commonSubject) > 5) {
            // The common stem is trimmed and placed on its own line above the question text.
            stringBuilder.append(commonSubject.trim());
            stringBuilder.append("\n");
        }

        stringBuilder.append(topic.getTestSubject());
        mTvTopic.setTextIsSelectable(true);
        richTextHelper.setTopicText(mTvTopic, stringBuilder.toString(), true, new ImageBrowseCallback(this));

        // Runs only after topicContentView exists, because setShowAnswer forwards to it.
        setShowAnswer(topic.isShowAnswer());

        //统计相关TextVeiw赋值
        refreshCommentStats();

        // Applied last so the views created above pick up the host's current scale.
        setTextScale(host.getTextScale());
    }

    @Override
    public void setTextScale(float scale) {
        scaleText(mTvTopic, scale);
        topicTypeStyler.setScale(scale);
        scaleText(mTvAnalysis, scale);
        topicContentView.updateTextScale(scale);

    }

    /**
     * 用textSize的方式改变文本大小的过程中，使用getTextSize获取的字体大小并不是我们设置的字体大小，这里
     * 需要单独保存一份原始字体大小，然后对这个值进行缩放
     */
    private void scaleText(TextView textView, float scale) {
        // The unscaled size in sp is cached in a view tag, so every scale works from the original.
        // Base 16sp at scale 1.5 gives 24sp. Without the cache, a second call would give 36sp.
        Float textTopicSize = (Float) textView.getTag(R.id.textStemSize);
        // The first call on a view computes the base size and stores it.
        if (textTopicSize == null) {
            //由于getTextSize使用的是像素做单位，而我们文本缩放使用的是sp做为单位，因此
            // 这里需要根据密度将像素转换为缩放密度运算
            textTopicSize = textView.getTextSize() / textView.getResources().getDisplayMetrics().scaledDensity;

            textView.setTag(R.id.textStemSize, textTopicSize);
        }
        // setTextSize with a single argument uses sp, the same unit as the cached base size.
        textView.setTextSize(textTopicSize * scale);
    }

    /**
     * Wraps the note with the question id and main item in a favourite record and hands it to the
     * host's save callback to store.
     */
    protected void saveFavoriteNote(String msg) {
        FavoriteTopicInfo favoriteTopicInfo = new FavoriteTopicInfo();
        favoriteTopicInfo.setTestID(topic.getQuestionId());
        favoriteTopicInfo.setTestnote(msg);
        favoriteTopicInfo.setMainitem(topic.getMainTestItem());
        host.getSaveCallbacks().saveFavoriteInfo(favoriteTopicInfo);
    }

    @Override
    public void setShowAnswer(boolean showAnswer) {
        // mLlDown holds the answer, statistics and analysis area, so hiding it hides all of them
        // together.
        mLlDown.setVisibility(showAnswer ? View.VISIBLE : View.GONE);
        refreshAnswerStatus();
        topicContentView.showAnswer(showAnswer);
    }

    @Override
    public void setDisplayMode(@WrongStatusDef int wrongStatus) {
        // The indicator field is nulled by unbind, so a call after onDestroyView is ignored. Here
        // the state is set with true, while initView sets it with false.
        if (mTopicWrongIndicator != null) {
            mTopicWrongIndicator.setState(wrongStatus, true);
        }
    }

    @Override
    public void setDisplayEnabled(boolean enabled) {
        // The enabled flag is passed to the option views as their night-mode setting.
        topicContentView.setNightMode(enabled);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so it exists before onViewCreated uses it; a rebuilt view creates a new one.
        // It is released in onDestroyView.
        richTextHelper = new ExamTextFormatter(context);
    }

    /**
     * One handler serves the four clickable views and dispatches them by view id.
     */
    @OnClick({R.id.tv_comments, R.id.tv_addnote, R.id.btn_feedback_error,R.id.tv_share})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_comments) {
            onCommentClick();
        } else if (viewId == R.id.tv_addnote) {
            openNoteEditor();
        } else if (viewId == R.id.btn_feedback_error) {
            TopicFeedBackActivity.start(getContext(), topic.getQuestionId(), topic.getChapterId());
        } else if (viewId == R.id.tv_share) {
            shareTopic();
        }
    }

    private void shareTopic() {
        String productType = GlobalConfig.getInstance().getProductType();
        int chapterId = topic.getChapterId();
        int questionId = topic.getQuestionId();
        String url = NetRequestBuilder.getShareTopicUrl(productType, chapterId, questionId);
        // The chapter id is turned into a String first, because MessageFormat would group a bare
        // number; for example, 12345 would become "12,345".
        String path = MessageFormat.format("shareChapter?chapterId={0}",String.valueOf(chapterId));
        // The share URL is percent-encoded only when the static-config flag says so; otherwise it
        // is passed raw.
        if (AppComponent.obtain(requireContext()).getAppStaticConfig().isNotTellenixProduct()){
            ShareManager.getInstance(getContext()).share(requireActivity(), path,
                    "快来帮我看看这道题吧!",topic.getTestSubject(), UrlEncoder.encode(url), null,null);
        }else {
            ShareManager.getInstance(getContext()).share(requireActivity(), path,
                    "快来帮我看看这道题吧!",topic.getTestSubject(), url, null,null);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must implement TopicPageView; any other activity fails fast here.
        if (!(getActivity() instanceof TopicPageView)) {
            throw new RuntimeException(" activity must implements ITopicPageHost");
        }

        host = (TopicPageView) getActivity();
        mIndex = getArguments().getInt("index");
        // The index must be within the host's topic list; the topic's statistics are cached
        // alongside it.
        topic = host.getTopicList().get(mIndex);
        statInfo = topic.topicStatInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onDestroyView nulls the formatter while the fragment stays attached, and onAttach is not
        // run again when the view is rebuilt, so it is re-created here.
        if (richTextHelper == null) {
            richTextHelper = new ExamTextFormatter(requireContext());
        }
        View view = inflater.inflate(R.layout.fragment_topic_cell, container, false);
        // The unbinder is kept so that onDestroyView can clear the view fields and the click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (richTextHelper != null) {
            // The formatter is released before the views are unbound, and it is nulled so that the
            // next onCreateView builds a fresh one.
            richTextHelper.release();
            richTextHelper = null;
        }
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception in initView is logged, and the stem shows a parse-error message instead of
        // crashing the pager.
        try {
            initView();
        } catch (Exception e) {
            AppLogger.logError(TAG, e);
            mTvTopic.setText("题目解析错误");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void onCommentClick() {
        // A feed id is fetched asynchronously when there are no statistics or the stored feed id is
        // empty. Otherwise the comment detail opens directly.
        if (this.statInfo == null || StringUtils.isEmpty(this.statInfo.getFeedId())) {
            requestFeedId();
        } else {
            openCommentDetail(this.statInfo.getFeedId());
        }
    }
}
