/*
 * Full-screen variant of BasePlayerView. On attach it saves the current orientation and forces
 * sensor landscape, enters immersive mode, and sets up the back-key, touch, click and system-UI
 * listeners. On detach it restores the orientation and the window flags. Views come from initViews
 * and from lazy getters that BasePlayerView calls. The top and bottom bars and the lock button
 * slide in and out with 200 ms animations driven by showControllerViews and hideControllerViews.
 * While locked, the bars are left out of those animations and scroll and double-tap gestures are
 * off.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oblelio.android.cvplayer.util.CvUtils;
import oblelio.android.cvplayer.log.Logger;
import oblelio.android.cvplayer.view.CVPlayButton;

/**
 * 全屏播放器界面,带锁屏按钮和上下工具条的显隐动画
 */
public class FullScreenPlayerView extends BasePlayerView {
    /**
     * Tag passed to Logger.log when this view removes itself in hideLoading.
     */
    public static final String TAG = "CVFullScreenPlayerView";

    final Runnable hideBarsRunnable = new RefreshRunnable(this);
    private TextView changeSpeedView;
    private TextView durationView;
    private TextView currentTimeView;
    private SeekBar seekBar;
    private TextView titleView;
    private ImageView backButton;
    private ImageView settingButton;
    private ImageView nextButton;
    private TextView playListView;
    private TextView subTitleView;
    /**
     * Built once by getTouchableViewLayoutParams and reused on later calls.
     */
    private FrameLayout.LayoutParams touchableLayoutParams;
    ViewGroup topContainer;
    ViewGroup bottomContainer;
    ImageView lockButton;
    /**
     * Requested orientation captured in onAttachedToWindow before landscape is forced, and handed
     * back in onDetachedFromWindow.
     */
    private int savedOrientation;
    private TextView definitionView;
    private TextView videoSourceView;


    public FullScreenPlayerView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FullScreenPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FullScreenPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs after the super constructor in every constructor, so these lookups depend on the
     * control layout already being present. Scroll gestures start enabled; setLocked turns them
     * off and on again.
     */
    private void initViews() {
        setScrollGestureEnable(true);
        topContainer = (ViewGroup) findView(R.id.top);
        bottomContainer = (ViewGroup) findView(R.id.bottom);

        backButton = (ImageView) findView(R.id.ib_back);
        settingButton = (ImageView) findView(R.id.ib_setting);
        playListView = (TextView) findView(R.id.tv_play_list);
        lockButton = (ImageView) findView(R.id.ib_lock);
        nextButton = (ImageView) findView(R.id.ib_next);
        changeSpeedView = (TextView) findView(R.id.tv_change_speed);
        definitionView = (TextView) findView(R.id.tv_video_definition);
        subTitleView = (TextView) findView(R.id.tv_subtitle);
        videoSourceView = (TextView) findView(R.id.tv_video_source);

    }

    @Override
    @Nullable
    protected View getAudioView() {
        // Looked up on every call and may be null when the layout has no such view, which is why
        // it is marked Nullable.
        return findViewById(R.id.ib_switch_audio);
    }

    @Override
    protected View getBottomControllerView() {
        return bottomContainer;
    }

    @Override
    @NonNull
    protected View getCloseButton() {
        return backButton;
    }


    @Override
    protected int getControlViewLayoutId() {
        return R.layout.cv_view_full_screen_player;
    }


    @Override
    @NonNull
    protected CVPlayButton getPlayButton() {
        return (CVPlayButton) findViewById(R.id.ib_play);
    }


    @Override
    @NonNull
    protected SeekBar getSeekBar() {
        // The lazy lookup makes the getter work whenever it is called, including before initViews
        // has run; the result is cached after the first call.
        if (seekBar == null) {
            seekBar = (SeekBar) findViewById(R.id.seek_bar);
        }
        return seekBar;
    }

    @Override
    @NonNull
    protected FrameLayout.LayoutParams getTouchableViewLayoutParams() {
        // Fills the parent but is inset by 20 dp on the left, top and right and by 30 dp at the
        // bottom, so touches near the edges fall outside it.
        if (touchableLayoutParams == null) {
            touchableLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            touchableLayoutParams.gravity = Gravity.CENTER;
            touchableLayoutParams.leftMargin = CvUtils.dp(getContext(), 20);
            touchableLayoutParams.topMargin = CvUtils.dp(getContext(), 20);
            touchableLayoutParams.rightMargin = CvUtils.dp(getContext(), 20);
            touchableLayoutParams.bottomMargin = CvUtils.dp(getContext(), 30);

        }
        return touchableLayoutParams;

    }


    @Override
    @NonNull
    protected TextView getCurrentPositionTextView() {
        if (currentTimeView == null) {
            currentTimeView = (TextView) findViewById(R.id.tv_current_time);
        }
        return currentTimeView;
    }


    @Override
    @NonNull
    protected TextView getDurationTextView() {
        if (durationView == null) {
            durationView = (TextView) findViewById(R.id.tv_duration);
        }
        return durationView;
    }


    @Override
    @Nullable
    protected TextView getTitleTextView() {
        if (titleView == null) {
            titleView = (TextView) findViewById(R.id.tv_video_title);
        }
        return titleView;
    }


    @Override
    protected View getTopControllerView() {
        return topContainer;
    }

    @Override
    @Nullable
    protected View getVideoSwitchView() {
        return findViewById(R.id.ib_switch_video);
    }

    @Override
    @Nullable
    protected View getSwitchBarrageView() {
        return findViewById(R.id.ib_switch_danmu);
    }

    @Override
    @Nullable
    protected TextView getSubTitleTextView() {
        return subTitleView;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // 监听返回事件
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener(new BackKeyListener(this));

        // 进入全屏
        savedOrientation = getActivity().getRequestedOrientation();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        // Also sets uiVisible to false.
        hideSystemUi();
        // 监听触摸事件
        topContainer.setOnTouchListener(new FrameTouchListener(this));
        bottomContainer.setOnTouchListener(new ControlTouchListener(this));

        // 监听点击事件
        settingButton.setOnClickListener(new SubtitleClickListener(this));
        lockButton.setOnClickListener(new LockClickListener(this));

        // 用于控制什么时候UI控件显隐的监听
        getActivityWindow().getDecorView()
                .setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));

    }

    @Override
    protected TextView getVideoSourceView() {
        return videoSourceView;
    }

    @Override
    protected TextView getDefinitionTextView() {
        return definitionView;
    }

    @Override
    public void showSubtitle(@Nullable String message) {
        // Only changes the text; visibility is controlled separately by setSubtitleVisible.
        subTitleView.setText(message);
    }

    /**
     * Both bars always restart from 100 dp off screen (top above, bottom below) and slide to 0 in
     * 200 ms, so a bar that is partly shown jumps back before sliding in. Cancelling first matters
     * because a ViewPropertyAnimator end action runs only when its animation ends normally, so the
     * end action of a hide that is still running is dropped.
     */
    final void showControllers() {
        // 显示工具条
        topContainer.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        topContainer.animate().cancel();
        topContainer.setTranslationY(-CvUtils.dp(getContext(), 100));
        topContainer.animate().withLayer()
                .setDuration(200)
                .translationY(0)
                .start();
        bottomContainer.animate().cancel();
        bottomContainer.setTranslationY(CvUtils.dp(getContext(), 100));
        bottomContainer.animate().withLayer()
                .setDuration(200)
                .translationY(0)
                .start();
    }


    /**
     * Reversed in onDetachedFromWindow, which passes true to setFullScreenFlag and calls
     * clearImmersiveMode.
     */
    void hideSystemUi() {

        CvUtils.setFullScreenFlag(getActivityWindow(), false);

        CvUtils.setImmersiveMode(getActivityWindow());
        uiVisible = false;

    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Reapplied each time the window regains focus, so immersive mode comes back after focus
        // leaves the window and returns.
        if (hasWindowFocus) {
            hideSystemUi();
        }


    }

    /**
     * Cleared to false each time hideSystemUi runs.
     */
    boolean uiVisible;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getActivity().setRequestedOrientation(savedOrientation);
        // Removes the listener set in onAttachedToWindow.
        getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);

        CvUtils.setFullScreenFlag(getActivityWindow(), true);
        CvUtils.clearImmersiveMode(getActivityWindow());

    }


    @Override
    public void showPlayItem(PlayItem playItem) {
        super.showPlayItem(playItem);
        // The next button is enabled unless the item is the last in its play list; when disabled
        // it is dimmed to 0.4 alpha and its click listener is removed.
        boolean hasNext = !playItem.playListLast;
        nextButton.setEnabled(hasNext);
        nextButton.setAlpha(hasNext ? 1 : 0.4F);
        if (hasNext) {
            nextButton.setOnClickListener(new NextClickListener(this, playItem));
        }else {
            nextButton.setOnClickListener(null);
        }
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        super.setPlayerContext(playerContext);
        // Both listeners are rebuilt on every call, so they always capture the most recent
        // PlayerContext.
        playListView.setOnClickListener(new DefinitionClickListener(this, playerContext));
        changeSpeedView.setOnClickListener(new SpeedClickListener(this, playerContext));
    }


    /**
     * The lock button's selected state mirrors the flag, and scroll and double-tap gestures are on
     * exactly when the view is unlocked.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        lockButton.setSelected(isLocked());

        boolean enabled = !isLocked();
        setScrollGestureEnable(enabled);
        setDoubleClickEventEnable(enabled);
    }

    public boolean isLocked() {
        return locked;
    }

    private boolean locked;

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Loading always ends unlocked. Removing the view and clearing parentPlayerView happens
        // only while both the parent and parentPlayerView are set; clearing the field means a
        // repeated call does not remove the view again.
        setLocked(false);
        if (getParent() != null && parentPlayerView != null) {
            ((ViewGroup) (getParent())).removeView(this);
            parentPlayerView = null;
            Logger.log(TAG, "removeDanmu from parent");
        }
    }

    //============================================

    private void showLockButton(boolean needAnimator) {
        lockButton.setVisibility(VISIBLE);
        lockButton.setTranslationX(-CvUtils.dp(getContext(), 200));
        lockButton.animate().cancel();
        ViewPropertyAnimator showAnimator = lockButton.animate().translationX(0).setDuration(200).withLayer();
        showAnimator.setInterpolator(needAnimator ? new OvershootInterpolator() : new AccelerateDecelerateInterpolator());
        showAnimator.start();
    }


    /**
     * Slides the top bar 100 dp up and the bottom bar 100 dp down in 200 ms. The end actions run
     * only if the slide is not cancelled, so a showControllers call during the slide keeps the
     * bars visible.
     */
    final void hideControllers() {
        topContainer.animate().cancel();
        topContainer.animate().withLayer()
                .setDuration(200)
                .translationY(-CvUtils.dp(getContext(), 100))
                .withEndAction(new HideTopViewRunnable(this))
                .start();
        bottomContainer.animate().cancel();
        bottomContainer.animate().withLayer()
                .setDuration(200)
                .translationY(CvUtils.dp(getContext(), 100))
                .withEndAction(new HideViewRunnable(this))
                .start();
    }


    /**
     * Slides the button back 200 dp to the left; the end action is skipped if showLockButton
     * cancels the slide first.
     */
    private void hideLockButton() {
        lockButton.animate().cancel();
        lockButton.animate().translationX(-CvUtils.dp(getContext(), 200))
                .setDuration(200).withLayer()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(new HideSecondaryRunnable(this))
                .start();
    }


    @Override
    @Nullable
    protected View getSwitchDocVideoButton() {
        return findViewById(R.id.ib_switch_small_window);
    }


    @Override
    public void setSubtitleVisible(boolean visible) {
        // Hiding also clears the text, so text shown earlier does not reappear when the subtitle
        // is made visible again.
        subTitleView.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            subTitleView.setText(null);
        }
    }


    @Override
    public void onReset() {
        super.onReset();
        // A reset always leaves the view unlocked, which also turns the gestures back on.
        if (isLocked()) {
            setLocked(false);
        }
    }


    @Override
    protected FrameLayout.LayoutParams getSmallViewLayoutParams() {
        // A 133.5 by 100 dp box aligned to the right, with a 15 dp margin on every side; a new
        // object is made on each call.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                CvUtils.dp(getContext(), 133.5f),
                CvUtils.dp(getContext(), 100),
                Gravity.RIGHT
        );
        int margin = CvUtils.dp(getContext(), 15);
        layoutParams.setMargins(margin, margin, margin, margin);
        return layoutParams;
    }

    @Override
    protected void hideControllerViews() {
        // The lock button always slides out, but the bars are animated only when unlocked; while
        // locked they are left as they are.
        hideLockButton();
        if (!isLocked()) {
            FullScreenPlayerView.this.hideControllers();
        }
    }

    @Override
    protected void showControllerViews() {
        // The lock button always slides in, bouncing only when locked; the bars are shown only
        // when unlocked, so a locked screen offers just the lock button.
        showLockButton(isLocked());
        if (!isLocked()) {
            FullScreenPlayerView.this.showControllers();
        }
    }


}
