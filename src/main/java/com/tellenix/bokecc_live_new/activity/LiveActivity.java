/*
 * Runs a live-class room. onCreate injects the routing arguments, sets up LiveViewModel and
 * registers observers on its LiveData. initView uses the bound views and the viewModel from
 * onCreate to build the portrait and landscape view managers, the chat controller and the
 * DWLivePlayer. It then arranges the video and slide views as a corner view over a full-size view
 * and may schedule an evaluation prompt. The toggle methods flip shared flags and push them to
 * both view managers. The lifecycle methods pause, restart and release the player, the SDK
 * singleton, the danmu view and the timer.
 */
package com.tellenix.bokecc_live_new.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.oblelio.views.LoadingDialog;
import com.tellenix.bokecc_live_new.R2;
import com.tellenix.bokecc_live_new.controller.live.ChatLayoutController;
import com.tellenix.bokecc_live_new.manager.LiveLandscapeViewManager;
import com.tellenix.bokecc_live_new.manager.LivePortaitViewManager;
import com.tellenix.bokecc_live_new.util.EmojiParser;
import com.tellenix.bokecc_live_new.util.SoftKeyboardHelper;
import com.tellenix.contract.util.ToastUtil;
import com.xingtiku.update.R;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import oblelio.android.danmu.DanMuModel;
import oblelio.android.danmu.DanMuSurfaceView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import tellenix.bokercc.AutoHeightVideoViewContainer;
import tellenix.bokercc.OblelioTextureView;

/**
 * Opened by route path. ARouter.inject in onCreate fills the Autowired fields before anything else
 * reads them.
 */
@Route(name = "直播入口页面", path = "/bokecc_live_new/live_room")
public class LiveActivity extends AppCompatActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener {
    @Autowired(desc = "cc账号id", name = "cc_id", required = true)
    String        ccId;
    @Autowired(desc = "用户id", name = "user_id", required = true)
    long          userId;
    @Autowired(desc = "直播间id", name = "room_id", required = true)
    String        roomId;
    @Autowired(desc = "用户密码", name = "password", required = true)
    String        password;
    @Autowired(desc = "用户名", name = "username", required = true)
    String        username;
    @Autowired(desc = "昵称", name = "nick_name", required = true)
    String        nickName;
    @Autowired(desc = "当前专业的名字", name = "productType", required = true)
    String        productType;
    @Nullable
    @Autowired(desc = "推荐的产品id", name = "recommend_product_Id", required = true)
    String        recommendProductId;
    /**
     * Compared with System.currentTimeMillis in initView, so it is epoch milliseconds. If it stays
     * 0, the computed delay is negative and no prompt is scheduled.
     */
    @Nullable
    @Autowired(desc = "直播的结束时间", name = "live_end_time", required = true)
    long          liveEndTime;
    @Nullable
    @Autowired(desc = "直播老师的头像", name = "live_teacher_icon", required = true)
    String liveTeacherIcon;
    @Nullable
    @Autowired(desc = "直播老师的名字", name = "live_teacher_name", required = true)
    String liveTeacherName;

    /**
     * Keys the local evaluation record and is passed to the live-record load and save calls and to
     * evaluate.
     */
    @Autowired(desc = "星题库直播id，用来记录直播的情况",
            name = "everstar_live_id",
            required = true)
    String everstarLiveId;
    /**
     * 用于直播播放的布局
     */
    @BindView(R2.id.textureview) OblelioTextureView textureView;
    @BindView(R2.id.rl_top_layout)
    RelativeLayout         mRlTopLayout;
    @BindView(R2.id.rl_chat_layout)
    RelativeLayout         rlChatLayout;
    @BindView(R2.id.rl_portair_layout)
    RelativeLayout         rlPortaritLayout;
    @BindView(R2.id.rl_landscape_layout)
    RelativeLayout         rlLandscapeLayout;
    @BindView(R2.id.play_doc_view)
    DocView                docView;
    @BindView(R2.id.view_danmu) DanMuSurfaceView mDanMuView;
    @BindView(R2.id.video_view_container) AutoHeightVideoViewContainer topContainer;
    @BindView(R2.id.click_view)
    View clickView;
    @BindView(R2.id.live_eva_image)
    ImageView ivPortaitEvaluate;
    /**
     * 竖屏播放时的一些控制 如质量的选择
     */
    LivePortaitViewManager   portaitViewManager;
    /**
     * 横屏播放时的一些控制逻辑
     */
    LiveLandscapeViewManager       landscapeViewManager;

    @BindView(R2.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R2.id.tv_live_status)
    TextView       tvLiveStatus;
    /**
     * 视频播放器播放状态
     */
    boolean isPlayable    = false;
    /**
     * 直播是否解码成功的状态的标记
     */
    boolean isWarned;
    /**
     * A shared SDK instance. onPause stops it and onResume starts it again on the current surface.
     */
    DWLive         dwLive         = DWLive.getInstance();
    DWLivePlayer   player;
    /**
     * onResume uses it only when both it and player are non-null.
     */
    Surface        surface;
    LiveSessionProvider.LiveSession liveSession;
    ChatLayoutController           chatLayoutController;
    private InputMethodManager     inputMethodManager;
    private View                   contentView;
    private SoftKeyboardHelper     softKeyboardHelper;
    private Handler                handler        = new Handler();
    private View                   mainView;
    private View                   secondaryView;
    /**
     * Holds the delayed evaluation task. onDestroy cancels it so no task fires after the activity
     * is gone. A java.util.Timer runs its tasks on its own background thread, not the UI thread.
     */
    Timer        timer          = new Timer();
    TimerTask    evaluateTask;
    private static final String TAG = "LiveActivity";
    /**
     * 用于处理直播的所有事件
     */
    private              DWLiveListener
                                   dwLiveListener = new LiveEventListener(this);
    //=======横竖屏幕的反馈状态==========
    private boolean isVideoMain     = true;
    /**
     * Both flags start true. refreshViewModes combines them, and toggleVideo and toggleDoc flip
     * them one at a time.
     */
    private boolean isVideoEnabled  = true;
    private boolean isDocEnabled    = true;
     LoadingDialog loadingDialog;
    LiveViewModel viewModel;

    private void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the top layout's window token, so it works whatever view holds focus. Flag 0 hides
        // the keyboard unconditionally.
        imm.hideSoftInputFromWindow(mRlTopLayout.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * 刷新视频和PPT模式
     * 根据{@link #isVideoEnabled}和{@link #isDocEnabled}两个变量来设置横竖屏的视图
     * 等于true就是都显示，反之则不显示
     */
    private void refreshViewModes() {
        // True only when both are on. For example, with video off and slides on, both managers get
        // false.
        boolean showAll = isVideoEnabled && isDocEnabled;
        portaitViewManager.setAllModesEnabled(showAll);
        landscapeViewManager.setAllModesEnabled(showAll);
    }


    /**
     * 主要是给DWLivePlayer做的一堆初始化的事件
     * 包括绑定监听事件，配置播放器参数等
     */
    private void initPlayer() {
        // The player must exist before the listeners are attached and before setDWLivePlayParams
        // hands the listener, context, docView and player to the SDK.
        player = new DWLivePlayer(this);
        textureView.setOnSurfaceStateChangeListener(new SurfaceStateListener(this));
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        dwLive.setDWLivePlayParams(dwLiveListener, this, docView, player);
    }

    /**
     * 判断当前是否是竖屏
     */
    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void initKeyboardHelper() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Needs contentView, so initView assigns contentView before calling this method.
        softKeyboardHelper = new SoftKeyboardHelper(contentView, false);
        softKeyboardHelper.setListener(new KeyboardCallback(this));
    }


    /**
     * Rounds to the nearest pixel. For example, 19 dp at density 3.0 gives 57 + 0.5 = 57.5, which
     * truncates to 57 px, and 20 dp at density 1.5 gives 30.5, which becomes 30.
     */
    private int dpToPx(Context context, float dp) {

        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Builds one danmu entry from a chat message. The text is "name:message" with emoji parsed
     * into spans. Students get white text at priority 50 and every other role gets yellow text at
     * priority 100. Both use 19 dp text and 20 dp padding.
     */
    DanMuModel createDanmu(final ChatMessage chatMessage) {
        DanMuModel danmu = new DanMuModel();
        danmu.padding = dpToPx(this, 20);
        danmu.setDisplayType(1);
        //学生显示白色字体，老师显示黄色字体
        if ("student".equalsIgnoreCase(chatMessage.getUserRole())) {
            danmu.textSize = dpToPx(this, 19);
            danmu.textColor = Color.WHITE;
            danmu.setPriority(50);
        } else {
            danmu.textSize = dpToPx(this, 19);
            danmu.textColor = Color.YELLOW;
            danmu.setPriority(100);
        }

        String fullMessage = chatMessage.getUserName() + ":" + chatMessage.getMessage();
        SpannableString spannableString = new SpannableString(fullMessage);
        EmojiParser.parse(
                this,
                spannableString
        );
        if (!spannableString.toString().isEmpty()) {
            danmu.text = spannableString;
        } else {
            danmu.text = fullMessage;
        }

        return danmu;
    }

    /**
     * 判断当前是否连接的是WiFi
     */
    private static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context
                .getSystemService(CONNECTIVITY_SERVICE));
        NetworkInfo mWifi = connectivityManager.getActiveNetworkInfo();
        return mWifi != null && mWifi.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 直播界面幻灯片和视频流切换主界面的展示视图
     *
     * @param isVideoMain 看是要切换到眼睛看到视频为主（true）、其实就是textureview为主，
     */
    private void switchMainView(boolean isVideoMain) {
        if (isVideoMain) {
            mainView = textureView;
            secondaryView = docView;
        } else {
            mainView = docView;
            secondaryView = textureView;
        }
        this.layoutVideoView(mainView, !isPortrait());
        portaitViewManager.setVideoMain(isVideoMain);
        landscapeViewManager.setVideoMain(isVideoMain);
    }

    /**
     * Controls the portrait evaluate icon. EvaluateResultObserver hides it after a successful
     * evaluation.
     */
    final void setEvaluateVisibility(int visibility){
        ivPortaitEvaluate.setVisibility(visibility);
    }

    /**
     * 初始化对象
     * 初始化竖屏下的视图
     * 初始化横屏下的视图
     * 初始化聊天界面
     */
    final void initView() {
        // 设置字体缩放比例，传入参数为百分比
        docView.getWebView().getSettings().setTextZoom(100);
        // Warns once per initView call when the active network is not WiFi.
        if (!isWifiConnected(this)) {
            ToastUtil.show(LiveActivity.this, "非wifi环境请注意流量耗费");
        }
        isWarned = false;
        // 获取Activity界面根布局，用于实现一定的全屏功能
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // 设置屏幕常亮 用于在不触摸屏幕的情况下,也不让屏幕黑掉的功能
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 调整statu bar的颜色
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }


        //管理键盘的隐藏和显示
        initKeyboardHelper();
        //获取竖屏的viewmanager
        portaitViewManager = new LivePortaitViewManager(this, mRlTopLayout);
        portaitViewManager.init();
        //获取横屏的viewmanager
        landscapeViewManager = new LiveLandscapeViewManager(this, rlLandscapeLayout,
                inputMethodManager);
        landscapeViewManager.init();

        chatLayoutController = new ChatLayoutController(this,
                findViewById(com.tellenix.bokecc_live_new.R.id.chat_view_container),
                contentView, inputMethodManager);
        chatLayoutController.init();
        //初始化播放器
        initPlayer();
        //设置弹幕不可见
        setDanmuVisible(false);
        //设置视频流展示在主视图内
        switchMainView(true);
        topContainer.setFullscreen(false);
        portaitViewManager.setTeacherInfo(liveTeacherName,liveTeacherIcon);
        landscapeViewManager.setTeacherInfo(liveTeacherName, liveTeacherIcon);
        boolean fileIsExit = EvaluationStore.isEvaluated(getApplicationContext(),username,everstarLiveId);
        Log.e(TAG, fileIsExit ? "已经评价过了" : "还没有评价过");
        //直播结束前三十分钟弹出评价框
        long diff = liveEndTime - TimeUnit.MINUTES.toMillis(30) - System.currentTimeMillis();
        Log.e(TAG,"弹出评价的时间戳------>" + diff + "----------当前的时间戳----->" +System.currentTimeMillis());
        // Created even when it is not scheduled, so onDestroy can always cancel a non-null task.
        evaluateTask  = new EvaluateTask(this);
        // Skipped when this user has already evaluated this live session.
        if (diff > 0 && !fileIsExit) {
            timer.schedule(evaluateTask, diff);
        }
        viewModel.loadLiveRecord(everstarLiveId);
        viewModel.saveLiveRecord(everstarLiveId);
    }

    /**
     * 显示、隐藏竖屏下播放按钮和聊天室的部分布局
     */
    private void setPortraitVisibility(int visibility) {
        rlPortaritLayout.setVisibility(visibility);
        rlChatLayout.setVisibility(visibility);
        portaitViewManager.setControlsVisible(visibility == View.VISIBLE);
    }

    @OnClick(R.id.live_eva_image)
    public void onIvPortaitEvaluateClick() {
       portaitViewManager.showEvaluateDialog();
    }
    /**
     * 切换是否显示视频
     * 有些地方需要注意判断是不是音频模式
     */
    public void toggleVideo() {
        isVideoEnabled = !isVideoEnabled;

        if (isVideoEnabled) {
            dwLive.setDefaultPlayMode(DWLive.PlayMode.VIDEO);
            textureView.setVisibility(View.VISIBLE);
        } else {
            dwLive.setDefaultPlayMode(DWLive.PlayMode.SOUND);
            textureView.setVisibility(View.GONE);
        }
        ToastUtil.show(
                LiveActivity.this,
                "视频画面已" + (isVideoEnabled ? "开启" : "关闭")
        );
        portaitViewManager.setVideoEnabled(isVideoEnabled);
        landscapeViewManager.setVideoEnabled(isVideoEnabled);
        refreshViewModes();
    }

    /**
     * 重置横竖屏两个视图管理者的状态
     */
    public void resetPlayback() {
        portaitViewManager.reset();
        landscapeViewManager.reset();
    }

    /**
     * 切换幻灯片和视频流的主视图
     */
    public void toggleMainView() {
        this.isVideoMain = !isVideoMain;
        switchMainView(isVideoMain);
    }

    /**
     * Unlike toggleVideo, this changes only docView visibility and leaves the SDK play mode alone.
     */
    public void toggleDoc() {
        isDocEnabled = !isDocEnabled;
        if (isDocEnabled) {
            docView.setVisibility(View.VISIBLE);
        } else {
            docView.setVisibility(View.GONE);
        }
        portaitViewManager.setDocEnabled(isDocEnabled);
        landscapeViewManager.setDocEnabled(isDocEnabled);
        ToastUtil.show(
                LiveActivity.this,
                "PPT已" + (isDocEnabled ? "开启" : "关闭")
        );
        refreshViewModes();
    }

    /**
     * 当topview全屏和非全屏的时候调整视频view的位置
     * 将smallView以画中画的形式放在右上角，另一个视图满屏展示
     *
     * @param smallView 小的view，以画中画模式，展示在右上角，当然，主视图和副视图是可以切换的。
     * @param top       是否使用横屏时的尺寸
     */
    public void layoutVideoView(View smallView, boolean top) {
        RelativeLayout.LayoutParams layoutParams;
        if (top) {
            layoutParams = (RelativeLayout.LayoutParams) smallView.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.bottomMargin = 0;
            layoutParams.height = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100,
                    smallView.getResources().getDisplayMetrics()
            );
            layoutParams.width = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    133.5f,
                    smallView.getResources().getDisplayMetrics()
            );
            layoutParams.topMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    45,
                    smallView.getResources().getDisplayMetrics()
            );
            layoutParams.rightMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15,
                    smallView.getResources().getDisplayMetrics()
            );
        } else {
            layoutParams = (RelativeLayout.LayoutParams) smallView.getLayoutParams();
            layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10, smallView.getResources().getDisplayMetrics());
            layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    38, smallView.getResources().getDisplayMetrics());
            layoutParams.bottomMargin = 0;
            layoutParams.leftMargin = 0;
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    60, smallView.getResources().getDisplayMetrics());
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                    smallView.getResources().getDisplayMetrics());
        }
        // Clearing the left and bottom rules with 0 removes any leftover rules from earlier params
        // that would stretch the view. Only the top and right rules stay in force.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        smallView.setLayoutParams(layoutParams);
        // Fresh MATCH_PARENT params replace any corner sizing the secondary view may still carry
        // from before a swap.
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        secondaryView.setLayoutParams(layoutParams);
        mainView.bringToFront();
        // Raised after mainView so the click overlay stays above both views and keeps receiving
        // taps.
        clickView.bringToFront();
    }


    public void setDanmuVisible(boolean isVisible) {
        if (isVisible) {
            mDanMuView.setVisibility(View.VISIBLE);
        } else {
            mDanMuView.setVisibility(View.GONE);
        }
    }

    /**
     * The index is zero-based. The SDK source and both managers get the same index, and the toast
     * adds one, so index 0 is announced as 线路1.
     */
    public void switchLine(int index) {
        dwLive.changePlaySource(index);
        landscapeViewManager.setSelectedLine(index);
        portaitViewManager.setSelectedLine(index);
        Toast.makeText(LiveActivity.this, "切换到线路" + (index + 1), Toast.LENGTH_SHORT).show();
    }


    /**
     * Each step consumes the press and stops. Landscape rotates back to portrait first. Then the
     * landscape manager and the chat controller each get a chance to handle it, and only then does
     * the exit confirmation appear. The landscape manager is therefore asked only while in
     * portrait.
     */
    @Override
    public void onBackPressed() {
        // 如果是横屏的话，则切回竖屏
        if (!isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        //如果横屏的质量选择框显示，则隐藏
        if (landscapeViewManager.handleBackPressed()) {
            return;
        }
        // 键盘和聊天内容开关按钮的状态切换
        if (chatLayoutController != null && chatLayoutController.handleBackPressed()) {
            return;
        }
        //询问是不是要退出
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要退出直播间吗？");
        builder.setPositiveButton("确定", new ExitClickListener(this));
        builder.setNegativeButton("取消", new CancelClickListener(this));
        builder.show();
    }

    /**
     * Portrait leaves fullscreen, shows the portrait controls and chat, hides the landscape layout
     * and danmu, and uses the small corner size. Landscape does the reverse and shows danmu only
     * when the landscape manager has it enabled. Any other orientation only hides the keyboard.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e(TAG, "onConfigurationChanged: ----------->");
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRlTopLayout.setVisibility(View.VISIBLE);
            // 退出全屏，显示状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 显示竖屏下按钮的视图
            setPortraitVisibility(View.VISIBLE);
            // 隐藏横屏状态下的视图
            rlLandscapeLayout.setVisibility(View.GONE);
            //刷新竖屏控制视图
            portaitViewManager.setControlsVisible(true);
            //=============弹幕适配====----------------------------------------
            setDanmuVisible(false);
            //============竖屏时，这个视频流的画中画（小画面）窗口适配
            layoutVideoView(mainView, false);
            //============全屏的时候是否操作视图适配
            topContainer.setFullscreen(false);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 全屏，隐藏状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 隐藏竖屏下按钮的视图
            setPortraitVisibility(View.GONE);
            // 显示横屏状态下的视图
            rlLandscapeLayout.setVisibility(View.VISIBLE);
            //刷新横屏控制视图
            landscapeViewManager.setControlsVisible(true);
            //是否使用弹幕
            if (landscapeViewManager.isDanmuEnabled()) {
                setDanmuVisible(true);
            }
            //============横屏时，这个视频流的画中画（小画面）窗口适配
            layoutVideoView(mainView, true);
            //============全屏的时候是否操作视图适配
            topContainer.setFullscreen(true);
        }
        hideKeyboard();
    }

    /**
     * As the log text states, 1, 2 and 3 mean satisfied, not satisfied and average. The outcome
     * comes back through evaluateResult to EvaluateResultObserver.
     */
    public void submitEvaluation(int which) {
        Log.e(TAG, "1 满意 2 不满意 3 一般-------------->" + which);
        viewModel.evaluate(this,which,everstarLiveId);
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede viewModel.init, which reads the injected fields.
        ARouter.getInstance().inject(this);
        liveSession = LiveSessionProvider.create(this);
        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        viewModel.init(
                ccId,
                roomId,
                username,
                password,
                nickName,
                productType
        );
        viewModel.setLiveSession(
                liveSession
        );
        setContentView(com.tellenix.bokecc_live_new.R.layout.activity_live);
        ButterKnife.bind(this);
        // The observers are registered after bind, so views exist when values arrive. LiveData
        // delivers to them only once this activity is at least started.
        viewModel.start();
        viewModel.liveState
                .observe(this, new LiveStateObserver(this));
        viewModel.liveInfo.observe(this,new LiveInfoObserver(this));
        viewModel.liveCommand.observe(this,new LiveCommandObserver(this) );
        viewModel.evaluateResult.observe(this,new EvaluateResultObserver(this));
    }

    /**
     * The managers, player and helper stay null until initView runs, hence the null checks. The
     * player is paused, stopped and then released in that order. Cancelling the timer and the task
     * keeps the evaluation prompt from firing after destruction.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (portaitViewManager != null) {
            portaitViewManager.release();
        }
        if (landscapeViewManager != null) {
            landscapeViewManager.release();
        }
        if (player != null) {
            player.pause();
            player.stop();
            player.release();
        }
        if (softKeyboardHelper != null) {
            softKeyboardHelper.release();
        }
        if (dwLive != null) {
            dwLive.onDestroy();
        }
        super.onDestroy();
        if (docView != null) {
            docView.clearDrawInfo();
            docView.getWebView().clearPageInfo();
        }
        mDanMuView.release();

        timer.cancel();

        //在退出销毁界面前要取消评价任务
        if (evaluateTask != null) {
            evaluateTask.cancel();
        }
    }

    /**
     * Taps before onPrepared are ignored. After that, the tap goes to whichever manager matches
     * the current orientation.
     */
    @OnClick(R.id.live_play)
    public void onPlayClick(View v) {
        if (isPlayable) {
            if (isPortrait()) {
                portaitViewManager.onPlayViewClick();
            } else {

                landscapeViewManager.onPlayViewClick();
            }
        }
    }

    /**
     * Stopping dwLive here pairs with the dwLive.start(surface) call in onResume.
     */
    @Override
    protected void onPause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (landscapeViewManager != null) {
            landscapeViewManager.pause();
        }
        if (dwLive != null) {
            dwLive.stop();
        }

        mDanMuView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A player that is still playing only needs the surface reattached. Otherwise the SDK
        // stream is restarted on that surface.
        if (player != null && surface != null) {
            if (player.isPlaying()) {
                player.setSurface(surface);
            } else {
                dwLive.start(surface);
            }
        }
        mDanMuView.resume();
    }

    /**
     * Starts playback, then hides the loading and status views. It reveals only the controls for
     * the current orientation, while both managers are marked playable so either is ready after a
     * rotation.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        player.start();
        isPlayable = true;
        rlLoading.setVisibility(View.GONE);
        tvLiveStatus.setVisibility(View.GONE);
        if (isPortrait()) {
            setPortraitVisibility(View.VISIBLE);
        } else {
            rlLandscapeLayout.setVisibility(View.VISIBLE);
        }
        portaitViewManager.setPlayable(true);
        landscapeViewManager.setPlayable(true);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum,
                                   int sarDen) {
        // Zero sizes are skipped so the texture view is never given a 0 dimension.
        if (width != 0 && height != 0) {
            textureView.setVideoSize(width, height);
        }
    }

}
