/*
 * Shows the result of a finished daily practice in a dialog that the user cannot cancel.
 * newInstance packs the elapsed time, the answer list, the paper info and the submit response into
 * the arguments. onCreate reads them back and works out the correct-answer percentage, and
 * onViewCreated fills the views with the colours and images of the grading level taken from the
 * response. Each onStart builds and starts a 3.5 second linear ValueAnimator whose listeners are
 * given this fragment, and onDestroyView detaches and cancels it before the view bindings are
 * released. The close and wrong-questions buttons dismiss the dialog and finish the host activity,
 * while share passes the response's share data to ShareManager.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tellenix.bean.SubmitDailyTrainResponse;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.func.sharesdk.ShareManager;
import com.tellenix.global.GlobalConfig;
import com.tellenix.util.ui.KeyboardUtil;
import com.tellenix.xingtiku.topic.TopicWrongSetActivity;
import com.sytatia.escode.R;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 每日一练成绩页Fragment
 */
public class DailyTrainScoreDialogFragment extends DialogFragment {
    /**
     * Fragment tag that showDialog uses when adding the dialog.
     */
    public static final String TAG = "DailyTrainScoreDialogFragment";


    @BindView(R.id.tv_right_count)
    TextView tvRightCount;
    @BindView(R.id.tv_right_percent)
    TextView tvRightPercent;
    @BindView(R.id.tv_used_time)
    TextView tvUsedTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_result_desc)
    TextView tvResultDesc;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_look_wrongs)
    TextView tvLookWrongs;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ib_close)
    ImageView ibClose;
    @BindView(R.id.iv_medal)
    ImageView ivMedal;
    @BindView(R.id.ll_animator)
    LinearLayout llAnim;
    @BindView(R.id.iv_animator1)
    ImageView ivAnimator1;
    @BindView(R.id.iv_animator2)
    ImageView ivAnimator2;
    /**
     * Replaced by a new animator on every startAnimation call and null until the first onStart,
     * which is why onDestroyView checks it before use.
     */
    ValueAnimator animator;
    private DoTopicInfo topicInfo;
    private String usedTime;
    /**
     * Whole-number percentage truncated by integer division and computed once in onCreate.
     */
    private int correctPercent;
    Unbinder unbinder;
    private EsStudentLevel level;
    private SubmitDailyTrainResponse response;

    /**
     * The bundle keys must match the ones onCreate reads back. The answer list travels as a
     * Serializable ArrayList and the response as a Parcelable.
     */
    public static DailyTrainScoreDialogFragment newInstance(SubmitDailyTrainResponse trainResponse, DoTopicInfo doTopicInfo, ArrayList<TopicEntity> answerDetailEntities, String checkUsedTime) {
        DailyTrainScoreDialogFragment dailyTrainScoreDialogFragment = new DailyTrainScoreDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("DATA1", checkUsedTime);
        bundle.putSerializable("DATA3", answerDetailEntities);                                  // 用户作答展示列表
        bundle.putSerializable("DATA4", doTopicInfo);                                  // 当前试卷信息
        bundle.putParcelable("DATA7", trainResponse);

        dailyTrainScoreDialogFragment.setArguments(bundle);
        return dailyTrainScoreDialogFragment;
    }

    /**
     * Needs animator to be assigned already, so it is only called from startAnimation right after
     * ValueAnimator.ofInt.
     */
    final void configureAnimator(){
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ScoreAnimatorUpdateListener(this));
    }

    /**
     * The animated int runs from -2*width to height - width. For example, at 2 px per dp the width
     * is 410 and the height is 214, so the value goes from -820 to -820 + 410 + 214 = -196 over
     * 3500 ms.
     */
    private void startAnimation(){
        final int width = KeyboardUtil.dpToPx(getActivity(), 205f);
        final int height = KeyboardUtil.dpToPx(getActivity(), 107f);
        final int start = - 2*width;
        final int end = start+width+height;
        animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(3500);
        configureAnimator();
        // The end listener is given the pixel sizes, so it works with the same width and height
        // used for the value range.
        animator.addListener(new ScoreAnimatorListener(this, width, height));
        animator.start();
    }



    /**
     * Uses the activity's support FragmentManager and TAG, so the dialog is tied to that activity.
     */
    public void showDialog(@NonNull AppCompatActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is assumed non-null, which holds when the fragment is created through
        // newInstance.
        usedTime = getArguments().getString("DATA1");
        final ArrayList<TopicEntity> answerData = (ArrayList<TopicEntity>) getArguments().getSerializable("DATA3");
        topicInfo = (DoTopicInfo) getArguments().getSerializable("DATA4");
        response = getArguments().getParcelable("DATA7");
        // The counts are read on the next line, after calcTopicCountInfo has been given
        // answerData.
        topicInfo.calcTopicCountInfo(answerData);
        // Guards against dividing by zero when there are no topics. Multiplying before dividing
        // keeps precision: 7 correct out of 9 gives 700 / 9 = 77.
        correctPercent = topicInfo.getTopicCount() == 0 ? 0 : topicInfo.getCorrectCount() * 100 / topicInfo.getTopicCount();
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and outside taps do not close the dialog, so the user leaves through the
        // close or wrong-questions buttons, both of which also finish the activity.
        setCancelable(false);
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // A transparent window background lets the layout's own shapes and corners show instead of
        // the default dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View root = inflater.inflate(R.layout.daily_train_score_dialog, container, false);
        // The Unbinder is kept so onDestroyView can clear the view fields bound here.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null is possible when the view is destroyed before any onStart has created an animator.
        if(animator != null){
            // Listeners are removed before cancel, because ValueAnimator.cancel calls
            // onAnimationCancel and onAnimationEnd on its listeners, and those would otherwise
            // reach views about to be unbound.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        // After this call every bound view field is null, so nothing may touch those views later.
        unbinder.unbind();
    }

    @OnClick(R.id.ib_close)
    public void onIbCloseClicked() {
        dismiss();
        requireActivity().finish();

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the dialog becomes visible again, so the animation restarts from
        // its start value and the field points at the new animator.
        startAnimation();
    }

    @OnClick(R.id.tv_look_wrongs)
    public void onTvLookWrongsClicked() { // 查看错题，跳到错题集
        // The wrong-question set is launched first, then this dialog and its activity close, so
        // going back from the wrong set does not return here.
        TopicWrongSetActivity.start(getContext());
        dismiss();
        requireActivity().finish();
    }

    @OnClick(R.id.tv_share)
    public void onTvShareClicked() {// 分享按钮
        String shareUrl = response.getShareUrl();

        // Only a non-empty URL gets query parameters. An empty or null one is passed to
        // ShareManager unchanged.
        if(!TextUtils.isEmpty(shareUrl)){
            Uri uri = Uri.parse(shareUrl);
            // Keeps any existing query parameters and appends testId and productType after them,
            // encoded by Uri.Builder.
            shareUrl = uri.buildUpon()
                          .appendQueryParameter("testId", topicInfo.getId())
                          .appendQueryParameter("productType", GlobalConfig.getInstance().getProductType())
                          .build()
                          .toString();
        }

        // Sharing does not dismiss the dialog, so the user stays on the score page afterwards.
        ShareManager.getInstance(requireContext()).share(requireActivity(),"dailyTrain", response.getShareTitle(),
                response.getShareDes(),
                shareUrl,
                new ShareManager.ShareImage(response.getShareImg()), null);


    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // An unknown grading value falls back to XIAO_BAI, so level is never null here.
        level = EsStudentLevel.convert(response.getGrading());

        Drawable background = llTop.getBackground();
        // Only a GradientDrawable background is recoloured. Any other background type keeps the
        // colour from the layout.
        if(background instanceof GradientDrawable){
            // noinspection WrongConstant
            ((GradientDrawable)background).setColor(level.getBgColor());
        }


        // Both animation images show the same level resource.
        ivAnimator1.setImageResource(level.getAnimBgId());
        ivAnimator2.setImageResource(level.getAnimBgId());

        ivMedal.setImageResource(level.getImgId());

        // The int cast drops any fraction, so 87.9 would show as 87.
        int score = (int)response.getDf();
        tvScore.setText(String.valueOf(score));


        // The numbers are turned into strings first, because MessageFormat would otherwise format
        // a Number with locale grouping, for example 1234 as "1,234".
        tvRightCount.setText(MessageFormat.format("答对{0}题", String.valueOf(topicInfo.getCorrectCount())));
        tvRightPercent.setText(MessageFormat.format("正确率{0}%", String.valueOf(correctPercent)));
        tvUsedTime.setText(MessageFormat.format("耗时 {0}", usedTime));

        // The description and button text replace the layout defaults only when the server sends
        // non-empty values.
        if(!TextUtils.isEmpty(response.getDescribe())){
            tvResultDesc.setText(response.getDescribe());

        }

        if(!TextUtils.isEmpty(response.getButtonTxt())){
            tvShare.setText(response.getButtonTxt());

        }



    }

    @Keep
    public enum EsStudentLevel {
        XIAO_BAI
            (0, "小白", 0xFF0098E7, R.drawable.img_daily_train_xiaobai,
             R.drawable.img_daily_train_anim_xiaobai),
        SHU_TONG(1, "书童", 0xFF1171D3, R.drawable.img_daily_train_shutong,
              R.drawable.img_daily_train_anim_shutong),
        XIU_CAI(2, "秀才", 0xFFAD31D1, R.drawable.img_daily_train_xiucai,
             R.drawable.img_daily_train_anim_xiucai),
        JU_REN(3, "举人", 0xFF6341D7, R.drawable.img_daily_train_juren,
            R.drawable.img_daily_train_anim_juren),
        JING_SHI(4, "进士", 0xFFE33F62, R.drawable.img_daily_train_jingshi,
              R.drawable.img_daily_train_anim_jinshi),
        ZHUANG_YUAN(5, "状元", 0xFFD82424, R.drawable.img_daily_train_zhuangyuan,
                 R.drawable.img_daily_train_anim_zhuangyuan);

        EsStudentLevel(int id, String name, int bgColor, int imgId, int animBgId) {
            this.id = id;
            this.name = name;
            this.bgColor = bgColor;
            this.imgId = imgId;
            this.animBgId = animBgId;
        }

        private int id;
        private String name;
        private int bgColor;
        private int imgId;
        private int animBgId;

        /**
         * Linear search by id. Any value with no match, such as 7 or -1, maps to XIAO_BAI.
         */
        public static EsStudentLevel convert(int value) {
            for(EsStudentLevel level : values()) {
                if(level.getId() == value) {
                    return level;
                }
            }
            return XIAO_BAI;
        }

        public int getAnimBgId() {
            return animBgId;
        }

        public int getBgColor() {
            return bgColor;
        }

        public int getId() {
            return id;
        }

        public int getImgId() {
            return imgId;
        }

        public String getName() {
            return name;
        }
    }
}
