/*
 * Runs the timed daily-training test mode of the topic page. start packs the test id and the
 * allowed duration in milliseconds into the bundle that the constructor reads back. loadTopicTest
 * fetches the test once and caches it, and downloadAnswer and getQuestionIds read the answers and
 * question ids from it. getTopView creates the countdown timer that onFinishLoadData, onSubmit and
 * onHostDestroy later stop, so the top view has to exist before those run. onSubmit posts the
 * answers through submitDailyTrain and hands the result to DailyTrainSubmitSubscriber, keeping the
 * subscription so onHostDestroy can cancel it along with the timer and any open dialogs.
 */
package com.tellenix.xingtiku.topic.modes;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.oblelio.views.LoadingDialog;
import com.tellenix.bean.AnswerBean;
import com.tellenix.bean.Code;
import com.tellenix.bean.SubmitDailyTrainResponse;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.topic.TopicTest;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.global.UserInfoManager;
import com.tellenix.net.api.NetRequestBuilder;
import com.tellenix.net.api.ApiClient;
import com.tellenix.ui.view.Anticlockwise;
import com.tellenix.util.AppLogger;
import com.tellenix.util.NetUtil;
import com.tellenix.xingtiku.topic.R;
import com.tellenix.xingtiku.topic.TopicDataHelper;
import com.tellenix.xingtiku.topic.TopicPageView;
import com.tellenix.xingtiku.topic.testpager.TestPaperItemBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 天天训练操作
 */
public class DailyTrainingTestModePerformer extends BaseTopicModePerformer {
    private static final String TAG = "DailyTrainingTestModePerformer";

    private static final String KEY_TEST_ID = "test_id";

    private static final String KEY_DURATION = "duration";
    private final long durationMillis;
    final String testId;

    /**
     * Cached test from loadTopicTest; it stays null until a request succeeds, so a failed load is
     * tried again on the next call.
     */
    private volatile TopicTest topicTest;
    private final IAppInfoBridge appInfoBridge;

    //负责“倒计时”的倒计时；
    private Anticlockwise timer;

    /**
     * Subscription of the running submission, kept so onHostDestroy can unsubscribe it.
     */
    private Subscription subscription;
    /**
     * Both dialogs are kept so onHostDestroy can dismiss them, and so showTimeUpDialog can close
     * an old time-up dialog before opening a new one.
     */
    private AlertDialog submittedDialog;
    private AlertDialog timeUpDialog;

    public DailyTrainingTestModePerformer(AppCompatActivity activity, Bundle bundle, TopicPageView topicPageView) {
        super(activity, bundle, topicPageView);

        testId = bundle.getString(KEY_TEST_ID);
        durationMillis = bundle.getLong(KEY_DURATION);
        appInfoBridge = AppComponent.obtain(activity).getAppInfoBridge();
    }

    public static void start(Context context, TestPaperItemBean itemBean) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TEST_ID, itemBean.getTestId());
        // The item gives the duration in minutes and the bundle stores milliseconds, e.g. 30
        // becomes 1,800,000.
        bundle.putLong(KEY_DURATION, TimeUnit.MINUTES.toMillis(itemBean.getDuration()));
        TopicModePerformer.startTopicPage(context, bundle, DailyTrainingTestModePerformer.class);
    }

    @Override
    @Nullable
    public List<AnswerBean> downloadAnswer() {

        // Null when the test cannot be loaded; once the cache is set, both calls return the same
        // object without a new request.
        return loadTopicTest() != null ? loadTopicTest().getAnswers() : null;
    }

    @Override
    public String getQuestionIds() {
        return loadTopicTest() != null ? loadTopicTest().getQuestions() : null;
    }

    @Override
    public String getSerializeId() {
        return testId;
    }

    /**
     * Returns the cached test, or requests it network-only and parses it only when the body is
     * non-empty and Code.isSuccess accepts it. Any exception is logged and null is returned, so
     * callers must handle null.
     */
    private TopicTest loadTopicTest() {
        if (null != topicTest) {
            return topicTest;
        }
        try {
            String url = NetRequestBuilder.getTopicTestUrl(appInfoBridge.getProductInfo().getProductType(), testId, appInfoBridge.getUserInfo().getUsername(), TopicAnswerSerializeType.DAILY_TRAINING.getId());
            String json = NetUtil.getInstance(getContext()).request(NetUtil.CacheType.NetOnly, url);
            if (!TextUtils.isEmpty(json) && Code.isSuccess(json)) {
                topicTest = TopicTest.objectFromData(json);
            }
        } catch (Exception e) {
            AppLogger.error(TAG, e);
        }
        return topicTest;
    }

    @Override
    public void onFinishLoadData() {
        super.onFinishLoadData();
        // The limit is set before calcIsTimeOut below reads it.
        topicPageHost.getDoTopicInfo().setLimitDuration(durationMillis);

        DoTopicInfo topicInfo = topicPageHost.getDoTopicInfo();
        // A sheet that was already submitted offers to open the record and freezes the timer.
        // Otherwise a sheet past its limit shows the time-out text and the time-up dialog.
        if (topicInfo.isHasSubmit()) {
            submittedDialog = new AlertDialog.Builder(this.mActivity).setCancelable(false)
                    .setMessage("已经提交,是否查看记录?")
                    .setNegativeButton(android.R.string.cancel , new ReviewCancelListener(this))
                    .setPositiveButton(android.R.string.ok , new ReviewOkListener(this))
                    .show();

            timer.stop();
        } else if (topicInfo.calcIsTimeOut()) {
            timer.stop();
            timer.setText("已超时");
            showTimeUpDialog();
        }
    }

    @Override
    public void onHostDestroy() {
        super.onHostDestroy();
        // Releases the pending submission, the timer and both dialogs; each is null-checked
        // because any of them may never have been created.
        Subscription subscription = this.subscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        Chronometer timer = this.timer;
        if (timer != null) {
            timer.stop();
        }
        Dialog timeUpDialog = this.timeUpDialog;
        if (timeUpDialog != null && timeUpDialog.isShowing()) {
            this.timeUpDialog.dismiss();
        }
        Dialog submittedDialog = this.submittedDialog;
        if (submittedDialog != null) {
            submittedDialog.dismiss();
        }
    }

    @Override
    public boolean enableReStart() {
        // Restarting is not offered in this mode.
        return false;
    }

    @Override
    public int getGuideImgRes() {
        return R.drawable.img_topic_jingsai_guide;
    }

    final void showTimeUpDialog() {
        // An old time-up dialog still on screen is dismissed first so only one is shown.
        // setCancelable(false) forces a choice between submitting and giving up.
        Dialog timeUpDialog = this.timeUpDialog;
        if (timeUpDialog != null && timeUpDialog.isShowing()) {
            this.timeUpDialog.dismiss();
        }
        this.timeUpDialog = new AlertDialog.Builder(this.mActivity)
                .setCancelable(false)
                .setMessage("时间到，考试结束。")
                .setPositiveButton("交卷", new SubmitClickListener(this))
                .setNegativeButton("放弃", new AbandonClickListener(this))
                .show();
    }



    /**
     * 提交天天考试
     */
    public Observable<SubmitDailyTrainResponse> submitDailyTrain(final String id, final String beginTime, final String endTime, final String seconds, final List<TopicEntity> questionList) {
        // The test id fills two argument slots and the product type two more, and the answers are
        // serialized with the daily-training type. SaveSubmittedAnswersAction runs with the
        // question list on each response, then SubmitResponseMapper maps it to the observable the
        // subscriber receives.
        return ApiClient
                .getInstance()
                .submitDailyTrain(NetRequestBuilder.getProductType(), id, id, UserInfoManager.getInstance().getUsername(), NetRequestBuilder.getProductType(), beginTime, endTime, seconds, TopicDataHelper.toAnswerJson(questionList, TopicAnswerSerializeType.DAILY_TRAINING))
                .doOnNext(new SaveSubmittedAnswersAction(this, questionList))
                .flatMap(new SubmitResponseMapper(this));
    }


    @Override
    protected void onSubmit() {

        // The countdown stops first, so the shown time stays fixed while the request runs.
        timer.stop();

        final LoadingDialog dialog = LoadingDialog.show(this.mActivity, "正在提交...");
        final DoTopicInfo topicInfo = topicPageHost.getDoTopicInfo();
        topicInfo.setEndTime(System.currentTimeMillis());
        // The reported duration is capped at the limit. With a 30-minute limit and 35 minutes
        // elapsed it is 1,800,000 ms, sent as 1800 seconds.
        final long duration = Math.min(this.durationMillis, topicInfo.getEndTime() - topicInfo.getBeginTime());
        // Results are observed on the main thread because the subscriber shows dialogs and a
        // fragment. doOnTerminate dismisses the loading dialog on both completion and error.
        subscription = submitDailyTrain(this.testId, String.valueOf(topicInfo.getBeginTime()), String.valueOf(topicInfo.getEndTime()), String.valueOf(duration / 1000), topicPageHost.getTopicList())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new DismissLoadingAction(this, dialog))
                .subscribe(new DailyTrainSubmitSubscriber(this, topicInfo, duration));
    }

    @NonNull
    @Override
    public TopicAnswerSerializeType getTopicAnswerSerializeType() {
        return TopicAnswerSerializeType.DAILY_TRAINING;
    }

    @NonNull
    @Override
    public View getTopView(ViewGroup parent) {
        timer = (Anticlockwise) findViewByLayout(parent, R.layout.view_topic_top_antitimer);
        // The limit is set before obtainRemainTime reads it to seed the countdown.
        topicPageHost.getDoTopicInfo().setLimitDuration(durationMillis);
        timer.setLeftMilliSeconds(topicPageHost.getDoTopicInfo().obtainRemainTime());
        timer.start();
        timer.setOnTimeAntiRunningListener(new TimeAntiRunningListener(this));
        return timer;
    }

    @Override
    public View getBottomFunctionViews(ViewGroup parent) {
        View rootView = findViewByLayout(parent, R.layout.tiku_function_layout_exam);
        // Submitting goes through SubmitClickListener, and the read button is hidden in this mode.
        rootView.findViewById(R.id.btn_submit).setOnClickListener(new SubmitClickListener(this));
        rootView.findViewById(R.id.btn_read).setVisibility(View.GONE);
        setupCollectionButton(rootView.findViewById(R.id.btn_collect));
        setupTopicCardButton(rootView.findViewById(R.id.btn_topic_card));
        return rootView;
    }

    @NonNull
    @Override
    public DoTopicInfoSerializeType getDoTopicInfoSerializeType() {
        return DoTopicInfoSerializeType.DAILY_TRAINING;
    }
}
