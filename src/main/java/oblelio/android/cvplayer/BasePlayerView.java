/*
 * Builds an abstract full-screen player view that layers video and document, danmu, touch capture,
 * an audio overlay, a loading indicator, a function panel and an optional subclass controller
 * layout, then keeps them in step with playback events. A PlayerContext is attached through
 * setPlayerContext, and its controller (PlayerCommands) becomes the target of the play button,
 * seek bar and function panel listeners. The player in turn calls the IPlayerView methods here
 * (showPlayItem, showPlayingState, setDuration, setPosition, onSeek*) to drive the widgets.
 * Controller visibility is one flag: taps toggle it, and a delayed task on a private main-looper
 * handler hides it. Back presses pop a stack of callbacks pushed by popups before falling back to
 * a parent view or the click listener.
 */
package oblelio.android.cvplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;

import oblelio.android.cvplayer.control.BasePopup;
import oblelio.android.cvplayer.control.BrightnessPopup;
import oblelio.android.cvplayer.control.SeekPopup;
import oblelio.android.cvplayer.control.ToastPopup;
import oblelio.android.cvplayer.control.VolumePopup;
import oblelio.android.cvplayer.util.CvUtils;
import oblelio.android.cvplayer.util.ToastUtils;
import oblelio.android.cvplayer.view.CVPlayButton;
import oblelio.android.cvplayer.view.CVVideoDocContainer;
import oblelio.android.cvplayer.view.TouchDispatchLayout;
import oblelio.android.cvplayer.view.TouchInterceptLayout;
import oblelio.android.danmu.DanMuModel;
import oblelio.android.danmu.DanMuSurfaceView;
import media.source.liverecord.DocItem;

/**
 * Subclasses supply every concrete widget through the abstract getters. The constructor already
 * calls getSmallViewLayoutParams, getTouchableViewLayoutParams and getControlViewLayoutId, which
 * runs before any subclass field initializer, so those three must not read subclass fields.
 */
public abstract class BasePlayerView extends FrameLayout implements IPlayerView, View.OnClickListener,
        CVGestureProcessor.GestureCallback, ControlPanel.OnVisibleListener {

	private final static boolean DEBUG = false;
	public static final String TAG = "PlayerView";


	//所有的延时参数
	public static final int HIDE_DELAY_MS = 5000;
	/**
	 * Duration of the loading view's fade in and fade out in setLoadingVisible.
	 */
	public static final int ANIMATION_DURATION_MS = 200;
	public static final int AUTO_SKIP_DELAY_MS = 2000;

	//视频清晰度
	static final List<String> VOD_DEFINITIONS = Arrays.asList("", "");
	//直播清晰度
	static final List<String> LIVE_DEFINITIONS = Collections.singletonList("");

	static final List<String> AUDIO_DEFINITIONS = Arrays.asList("", "");

	/**
	 * One shared Runnable instance, so removeCallbacks in cancelHideControllerTask can find and
	 * drop exactly the pending hide.
	 */
	private final Runnable hideControllerTask = new HideControllerTask(this);
	/**
	 * Last in, first out: the popup shown most recently is handled first by handleBackPressed.
	 */
	protected final Stack<OnBackPressCallback> onBackPressCallbacks = new Stack<>();
	/**
	 * getHandler is overridden to return this handler, so posts and removals do not depend on the
	 * view being attached. It also means onDetachedFromWindow clears everything posted through it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * 是否正在拖动progress
	 */
	private boolean seekingProgress = false;
	/**
	 * Changed only by setControllerViewVisible, which is what makes the show and hide calls
	 * idempotent.
	 */
	private boolean controllerVisible = false;
	/**
	 * 是否以音频形式播放
	 */
	private boolean audioMode = false;
	/**
	 * Brightness and volume popups are created fresh in showBrightness and showVolume and set back
	 * to null when hidden. setBrightness and setVolume therefore expect the matching show call to
	 * have come first.
	 */
	BrightnessPopup brightnessDialog = null;
	/**
	 * Created in onSeekStart, then used by onSeekProgress and onSeekComplete during the same drag.
	 */
	SeekPopup seekDialog = null;
	VolumePopup volumeDialog = null;


	private final CVGestureProcessor gestureProcessor;
	TouchHelper touchHelper;

	/**
	 * Set by setPlayerContext and cleared by hideLoading. Most callers check it for null, and
	 * getCommands returns null while it is unset.
	 */
	@androidx.annotation.Nullable
	protected PlayerContext playerSession;

	/**
	 * Holds the render view used by setVideoOutput and the document view handed out by
	 * setDocOutput.
	 */
	private final CVVideoDocContainer videoDocContainer;
	/* 弹幕 */
	private DanMuSurfaceView danMuView;
	/**
	 * 播放器及视频的尺寸
	 */
	protected int playerViewWidth;
	/**
	 * Width and height are refreshed on every onSizeChanged.
	 */
	protected int playerViewHeight;
	private int videoWidth;
	private int videoHeight;

	/**
	 * Overlay shown only while an online-audio item is playing (see the PLAYING case).
	 */
	private final TouchInterceptLayout audioLayout;
	View loadingView;

	/**
	 * Function panel for prompts such as errors, replay and next item. Its click callbacks are
	 * bound to the session in setPlayerContext.
	 */
	private ControlPanel functionLayout;
	private ToastPopup documentPopup;
	/**
	 * Taken from the item in showPlayItem. setDocType reads its vod flag, so it expects
	 * showPlayItem to have run first.
	 */
	private MediaSourceType mediaSourceType;
	private View.OnLayoutChangeListener layoutChangeListener;


	/**
	 * When set, handleBackPressed moves the current session back to this view instead of closing.
	 */
	@androidx.annotation.Nullable
	BasePlayerView parentPlayerView;

	public BasePlayerView(
			@androidx.annotation.NonNull Context context) {
		this(context, null);
	}

	public BasePlayerView(@androidx.annotation.NonNull Context context,
	                      @androidx.annotation.Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BasePlayerView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs,
	                      int defStyleAttr) {
		// Children are added below in a fixed order, which is also their drawing order. Later
		// views sit on top: the optional controller layout covers the function panel, loading
		// view, audio overlay, touch view, danmu strip and video container. getActivity is called
		// here, so the view must be created with a context that unwraps to an AppCompatActivity.
		super(context, attrs, defStyleAttr);
		//恒定AUDIO
		getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

		//设置黑色背景
		setBackgroundColor(Color.BLACK);

		// 1.视频容器
		videoDocContainer = new CVVideoDocContainer(getContext());
		// Must be set before the container is laid out, since it places the secondary small view
		// in split video and document modes.
		videoDocContainer.setSmallViewLayoutParams(getSmallViewLayoutParams());
		addView(videoDocContainer,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
						, Gravity.CENTER));

		//弹幕
		danMuView = new DanMuSurfaceView(getContext(), null);
		// A full-width danmu strip 150dp high. No gravity is given, so FrameLayout puts it at the
		// top.
		addView(danMuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CvUtils.dpToPx(getContext(), 150.0F)));
		// 2.3 手势处理
		gestureProcessor = new CVGestureProcessor(getContext(), this, new GestureSeeker(BasePlayerView.this));
		// Gesture results come back to this view through the GestureCallback interface.
		// GestureSeeker receives this view for seek gestures.
		touchHelper = new TouchHelper(getContext(), gestureProcessor);

		//4.touch拦截
		View touchView = new View(getContext());
		// The touch view never draws. Its bounds come from the subclass, and its listener feeds
		// touches into the gesture path.
		touchView.setLayoutParams(getTouchableViewLayoutParams());
		touchView.setWillNotDraw(true);
		touchView.setOnTouchListener(new ViewTouchListener(this));
		addView(touchView);

		// 5. 仅限语音播放使用，显示播放状态
		audioLayout = new TouchInterceptLayout(getContext());
		addView(audioLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Kept hidden until showPlayingState sees PLAYING for an online-audio item.
		audioLayout.setVisible(false);

		//6. 加载过程
		loadingView = getActivity().getLayoutInflater().inflate(R.layout.cv_player_view_loading, null);
		// Centered at its own size. onAttachedToWindow sets it to GONE, which
		// setLoadingVisible(true) needs before it will show it.
		addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		//7. 功能界面
		functionLayout = new ControlPanel(getContext());
		addView(functionLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Panel visibility changes arrive at onVisible and onReset.
		getFunctionLayout().setOnVisibleListener(this);

		// 8.初始化控制面板
		if (getControlViewLayoutId() != -1 && getControlViewLayoutId() != 0) {
			// A layout id of -1 or 0 means no controller layout is inflated. The subclass's view
			// getters must then find their widgets some other way.
			View controllerView =
					getActivity().getLayoutInflater().inflate(getControlViewLayoutId(), null);
			addView(controllerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}


	}

	/**
	 * handleBackPressed pops one callback per back press and returns its result. The callback is
	 * removed from the stack whether it consumes the event or not.
	 */
	public interface OnBackPressCallback {
		/**
		 * Returning Boolean.TRUE to consume this event.
		 *
		 * @return BackPress is consumed or not.
		 */
		boolean onBackPressed();
	}


	/**
	 * handleBackPressed calls onTapView(this) as its last fallback, after first turning audio mode
	 * off.
	 */
	public interface PlayerViewClickListener {

		/**
		 * 点击控件
		 */
		void onTapView(View v);

		/**
		 * 点击根部
		 */
		void onTap();
	}


	@Override
	@CallSuper
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The screen is kept on from attach. showPlaying later ties it to whether playback is
		// running.
		setKeepScreenOn(true);
		// 1.2 退出
		getCloseButton().setOnClickListener(new CloseClickListener(this));
		//1.3 播放
		getPlayButton().setClickAction(CVPlayButton.ClickAction.START);

		// The top and bottom bars get dispatch listeners only when the subclass uses
		// TouchDispatchLayout for them; other view types are left alone.
		if (getBottomControllerView() instanceof TouchDispatchLayout) {
			((TouchDispatchLayout) getBottomControllerView()).setOnDispatchTouchEvent(new BottomDispatchTouchListener(this));
		}

		if (getTopControllerView() instanceof TouchDispatchLayout) {
			((TouchDispatchLayout) getTopControllerView()).setOnDispatchTouchEvent(new TopDispatchTouchListener(this));
		}


		// 2. 布局初始化
		// 2.1 功能
		getFunctionLayout().setVisible(false);
		// 2.2 loading
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
	}

	@CallSuper
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (danMuView != null) {
			// The danmu surface is released on detach. A re-attached view would need a working
			// danmu view again before showing comments.
			danMuView.release();
		}
		// Passing null removes every callback and message on the private handler, including a
		// pending controller hide.
		getHandler().removeCallbacksAndMessages(null);
		if (documentPopup != null) {
			documentPopup.dismiss();
		}

	}

	/**
	 * 宽高变化的时候
	 */
	@CallSuper
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Cached for getPlayerViewWidth and getPlayerViewHeight, which other components read
		// instead of measuring.
		this.playerViewWidth = w;
		this.playerViewHeight = h;
	}


	@Override
	@CallSuper
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Focus changes are forwarded to the controller only for video. In audio mode, or with no
		// session, they are ignored.
		if (!isAudioMode() && playerSession != null) {
			playerSession.getController().onWindowFocusChanged(hasWindowFocus);
		}
	}

	/**
	 * 延时隐藏控制栏
	 */
	protected void scheduleHideController() {
		// Only a visible controller is scheduled. Cancelling first restarts the countdown rather
		// than stacking posts: calls at 0s and 3s hide the controller at 8s, not 5s.
		if (isControllerVisible()) {
			cancelHideControllerTask();
			getHandler().postDelayed(hideControllerTask, HIDE_DELAY_MS);
		}
	}

	/**
	 * 是否正在显示控制面板
	 */
	protected boolean isControllerVisible() {
		return controllerVisible;
	}

	public boolean isAudioMode() {
		return audioMode;
	}

	/**
	 * 是否拖动控制进度条
	 */
	protected boolean isSeekingProgress() {
		return seekingProgress;
	}


	public void setControllerViewVisible(boolean newState) {
		// A call with the current state does nothing, so showing an already visible controller
		// does not reset its timer.
		boolean needChange = this.controllerVisible != newState;
		if (!needChange) return;
		this.controllerVisible = newState;
		// Any pending hide is dropped on both paths. A new one is scheduled only when showing, so
		// a hidden controller never carries a stale task.
		cancelHideControllerTask();
		if (newState) {
			showControllerViews();
			scheduleHideController();
		} else {
			hideControllerViews();
		}
	}


	@Override
	public final void setDocOutput(@androidx.annotation.Nullable IPlayerView.DocOutput docOutput) {
		// A null output is ignored. Otherwise the container's document view is handed over for the
		// player to render documents into.
		if (docOutput != null) {
			docOutput.onDocSelected(videoDocContainer.getDocView());
		}

	}

	/**
	 * 双击事件是否响应
	 */
	public void setDoubleClickEventEnable(boolean enable) {
		gestureProcessor.setDoubleClickEnabled(enable);
	}

	public void setPlayerViewClickListener(PlayerViewClickListener playerViewClickListener) {
		this.playerViewClickListener = playerViewClickListener;
	}

	/**
	 * 滚动界面事件是否响应
	 */
	public void setScrollGestureEnable(boolean enable) {
		gestureProcessor.setScrollEnabled(enable);
	}

	protected void setSeekingProgress(boolean seekingProgress) {
		this.seekingProgress = seekingProgress;
	}




	@Override
	public final void setVideoOutput(IPlayerView.VideoOutput output) {
		// The output API depends on the render view type. SurfaceView passes its holder;
		// TextureView wraps its current SurfaceTexture in a new Surface. Any other view type gives
		// the output nothing.
		View childView = videoDocContainer.getCvRenderViewWrapper().getRenderView();

		if (childView instanceof SurfaceView) {
			output.setDisplay(((SurfaceView) childView).getHolder());
		} else if (childView instanceof TextureView) {
			output.setSurface(new Surface(((TextureView) childView).getSurfaceTexture()));
		}
	}


	/**
	 * 清空弹幕
	 */
	@Override
	public void clearDanmu() {
		if (danMuView != null) {
			danMuView.clear();
		}

	}


	@Override
	public void hideControls() {
		setControllerViewVisible(false);
	}

	/**
	 * 亮度调节
	 */
	@Override
	public void setBrightness(int brightness) {
		brightnessDialog.setProgress(brightness);
	}

	@Override
	public void setLoadingVisible(boolean visible) {
		// Any running fade is cancelled first so two animations never fight over alpha. A
		// cancelled fade-out does not run its end action.
		loadingView.animate().cancel();
		ViewPropertyAnimator viewPropertyAnimator = null;
		if (visible) {
			// Show only starts from GONE, fading alpha 0 to 1 over ANIMATION_DURATION_MS.
			if (loadingView.getVisibility() != View.GONE) return; //已显示
			loadingView.setVisibility(View.VISIBLE);
			loadingView.setAlpha(0);
			viewPropertyAnimator = loadingView.animate().alpha(1).setDuration(ANIMATION_DURATION_MS)
					.setInterpolator(new AccelerateDecelerateInterpolator())
					.withLayer();
		} else {
			// Hide only starts from VISIBLE. HideLoadingTask runs when the 1 to 0 fade finishes.
			if (loadingView.getVisibility() != View.VISIBLE) return; // 已隐藏
			loadingView.setAlpha(1);
			viewPropertyAnimator = loadingView.animate().alpha(0).setDuration(ANIMATION_DURATION_MS)
					.setInterpolator(new AccelerateDecelerateInterpolator())
					.withLayer()
					.withEndAction(new HideLoadingTask(this));
		}

		if (viewPropertyAnimator != null) {
			viewPropertyAnimator.start();
		}
	}

	/**
	 * 关闭亮度弹窗
	 */
	@Override
	public void hideBrightness() {
		// Clearing the reference makes the next showBrightness build a new popup.
		brightnessDialog.dismiss();
		brightnessDialog = null;
	}


	@CallSuper
	@Override
	public void togglePlayPause() {
		if (playerSession == null) return;
		if (getCommands() == null) return;
		// The core's playing flag picks the direction. Playing leads to pause plus a toast;
		// anything else leads to resume.
		if (playerSession.getCore().isPlaying()) {
			getCommands().pause();
			ToastUtils.show(getContext(), "");
		} else {
			getCommands().resume();
		}
	}

	@Override
	public void showPlaying(boolean playing) {
		// Sets the action the button will perform next: a playing state offers PAUSE, a stopped
		// one START.
		getPlayButton().setClickAction(
				playing ? CVPlayButton.ClickAction.PAUSE : CVPlayButton.ClickAction.START
		);
		// The screen is kept on only while playing.
		setKeepScreenOn(playing);
	}


	public BasePlayerView setAudioMode(boolean audioMode) {
		this.audioMode = audioMode;
		return this;
	}

	protected void cancelHideControllerTask() {
		// Removes only the shared hide task; other handler posts are untouched.
		getHandler().removeCallbacks(hideControllerTask);
	}

	@Override
	public void onVisible() {
	}

	/**
	 * 功能界面重置
	 */
	@CallSuper
	@Override
	public void onReset() {
	}

	/**
	 * 音量调整
	 */
	@Override
	public void setVolume(@androidx.annotation.FloatRange(from = 0, to = 100) float volume) {
		// The 0 to 100 float is truncated to an int, so 37.9 becomes 37.
		volumeDialog.setProgress((int) volume);
	}

	@Override
	public void hideVolume() {
		volumeDialog.dismiss();
		volumeDialog = null;
	}

	@Override
	public void setBufferedPercent(int bufferedPercent) {
		// Uses the same percent scale as the primary progress set in updateTimeDisplay.
		getSeekBar().setSecondaryProgress(bufferedPercent);
	}

	@CallSuper
	@Override
	public void setVideoSize(int videoWidth, int videoHeight) {
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
		// Passed on so the render wrapper can size its view to the video.
		videoDocContainer.getCvRenderViewWrapper().setVideoSize(videoWidth, videoHeight);
	}

	@CallSuper
	@Override
	public void setPosition(long positionMillis) {
		// Position updates are skipped during a drag, so the dragged time on screen is not
		// overwritten. The duration comes from the last setDuration.
		if (!isSeekingProgress()) {
			updateTimeDisplay(positionMillis, this.durationMillis);
		}
	}

	@Override
	public void showNotice(@androidx.annotation.NonNull String message) {
		// Created lazily once and reused for later notices. It is dismissed on detach.
		if (documentPopup == null) {
			documentPopup = new ToastPopup(getContext());
		}
		documentPopup.showMessage(message, this);

	}

	@androidx.annotation.UiThread
	@Override
	public void setDocItems(List<DocItem> docItems) {
		// Converts each doc item into one danmu entry and shows the whole batch in one call.
		List<DanMuModel> danmuItems = new ArrayList<>();
		for (DocItem item : docItems) {
			DanMuModel danmuItem = new DanMuModel();
			danmuItem.padding
					= CvUtils.dpToPx(getContext(), 20.0F);
			danmuItem.setDisplayType(1);
			danmuItem.textSize = CvUtils.dpToPx(getContext(), 19.0F);
			// 学生白色,老师黄色
			int alpha;
			// Role matching ignores case. Students get white text and priority 50; every other
			// role gets yellow and priority 100.
			if ("student".equalsIgnoreCase(item.userRole)) {
				danmuItem.textColor = (Color.WHITE);
				alpha = 50;
			} else {
				danmuItem.textColor = (Color.YELLOW);
				alpha = 100;
			}
			danmuItem.setPriority(alpha);
			// The shown text is name, colon, content: userName "A" with content "hi" gives "A:hi".
			String content = item.userName + ":" + item.content;
			SpannableString spannableString = new SpannableString(content);
			if (spannableString != null) {
				danmuItem.text = spannableString;
			} else {
				danmuItem.text = content;
			}
			danmuItems.add(danmuItem);
		}
		//开始显示
		danMuView.show(danmuItems);
	}

	@Override
	public void showPlayingState(PlayingState playingState, Bundle extras) {
		// Every terminal state (audition finish, error, complete, cannot play, auto-play next)
		// marks the core as not playing and changes the play button action. PLAYING only updates
		// overlays.
		switch (playingState) {
			case PLAYING:
				PlayItem currentPlayItem = playerSession == null ? null : playerSession.getPlayItemQueue().current();
				if (currentPlayItem != null) {
					// The audio overlay follows the current item: it is shown for online audio and
					// hidden otherwise.
					getAudioLayout().setVisible(currentPlayItem.isOnlineAudio());
				}
				getFunctionLayout().setVisible(false);
				break;
			case AUDITION_FINISH:
				if (playerSession != null) {
					playerSession.getCore().setPlaying(false);
				}
				getPlayButton().setClickAction(CVPlayButton.ClickAction.RESTART);
				getFunctionLayout().showMessage("", new BuyClickListener(this,
								getContext().getString(R.string.cv_buy)),
						new ReplayClickListener(this,
								getContext().getString(R.string.cv_replay)));
				break;
			case ERROR:
				// Error code and message are read from extras, so callers must pass a non-null
				// Bundle for ERROR. The same holds for CANNOT_PLAY.
				getFunctionLayout().showError(playerSession == null ? null : playerSession.getPlayItemQueue().current(), extras.getInt("error_code"), extras.getString("message"));
				getPlayButton().setClickAction(CVPlayButton.ClickAction.RETRY);
				if (playerSession != null) {
					playerSession.getCore().setPlaying(false);
				}
				break;
			case COMPLETE:
				if (playerSession != null) {
					playerSession.getCore().setPlaying(false);
				}
				getPlayButton().setClickAction(CVPlayButton.ClickAction.RESTART);
				PlayItem nextPlayItem = playerSession == null ? null : playerSession.getPlayItemQueue().nextPlayable();
				// In alternate play mode the next item starts at once only if it has a local URI
				// and a controller exists. Otherwise a replay prompt appears. Other modes only
				// prompt for next, or show completion when no playable item is left.
				if (PlayerSettings.getPlayType(getContext()) == PlayerSettings.PLAY_TYPE_ALTERNATE) {
					if (getCommands() != null && nextPlayItem != null && nextPlayItem.hasLocalUri()) {
						getCommands().play(nextPlayItem.index);
					} else {
						getFunctionLayout().showReplayPrompt();
					}
				} else {
					if (nextPlayItem != null) {
						getFunctionLayout().showNextPrompt();
					} else {
						getFunctionLayout().showPlayComplete();
					}
				}

				break;
			case CANNOT_PLAY:
				if (playerSession != null) {
					playerSession.getCore().setPlaying(false);
				}
				getPlayButton().setClickAction(CVPlayButton.ClickAction.RETRY);
				// Falls back to the network-check string when extras carry no message.
				String message = extras.getString("message", getContext().getString(R.string.cv_check_net_work_please));
				getFunctionLayout().showMessage(message, new RetryClickListener(this,
								CvUtils.getString(getContext(), R.string.cv_retry)),
						null);

				break;
			case COMPLETE_AUTO_PLAY_NEXT:
				if (playerSession != null) {
					playerSession.getCore().setPlaying(false);
				}
				getPlayButton().setClickAction(CVPlayButton.ClickAction.RESTART);
				// The next item's title is shown in the prompt. With no playable next item the
				// panel shows completion instead.
				PlayItem next = playerSession == null ? null : playerSession.getPlayItemQueue().nextPlayable();
				if (next != null) {
					getFunctionLayout().showPlayNext(next.getTitle());
				} else {
					getFunctionLayout().showPlayComplete();
				}

				break;

		}
	}

	@CallSuper
	@Override
	public void showPlayItem(PlayItem playItem) {
		//设置MediaSourceType
		this.mediaSourceType = playItem.mediaSourceType;
		getPlayButton().setClickAction(CVPlayButton.ClickAction.PAUSE);
		final PlayerCore core = playerSession.getCore();
		// 隐藏功能提示
		getFunctionLayout().setVisible(false);
		// 设置当前播放标题
		if (getTitleTextView() != null) {
			getTitleTextView().setText(playItem.getTitle());
		}

		// 清晰度
		final TextView definitionTextView = getDefinitionTextView();
		if (definitionTextView != null) {
			View.OnClickListener definitionOnClickListener = null;
			// Local items show an offline label and cannot be clicked. VOD and live items show
			// their saved definition and open a picker.
			if (mediaSourceType.localPlay) { // 本地离线资源
				definitionTextView.setText(R.string.cv_offline_play);
				definitionTextView.setEnabled(false);// 不可点击
			} else if (mediaSourceType.vod) { // 点播
				definitionTextView.setEnabled(true);
				// The saved index selects from VOD_DEFINITIONS. It must lie within that list, and
				// likewise for LIVE_DEFINITIONS below, or get throws.
				definitionTextView.setText(VOD_DEFINITIONS.get(PlayerSettings.getVodDefinitionIndex(getContext())));
				definitionOnClickListener = new DefinitionPickerClickListener(this, definitionTextView);
			} else { // 直播
				definitionTextView.setEnabled(true);
				definitionTextView.setText(LIVE_DEFINITIONS.get(PlayerSettings.getRecordDefinitionIndex(getContext())));
				definitionOnClickListener = new RecordDefinitionPickerClickListener(this, definitionTextView);
			}
			definitionTextView.setOnClickListener(definitionOnClickListener);
		}
		// Showing the controller also starts the auto-hide countdown.
		setControllerViewVisible(true);
		// 是否显示码率
		TextView videoSourceView = getVideoSourceView();
		if (videoSourceView != null) {
			// The source picker appears only for online VOD that is not audio. Audio, live and
			// local items hide it.
			if (mediaSourceType.audio || !mediaSourceType.vod || mediaSourceType.localPlay) { // 音频,本地资源,直播不显示
				videoSourceView.setVisibility(GONE);
			} else {
				videoSourceView.setVisibility(VISIBLE);
				videoSourceView.setOnClickListener(new VideoSourcePickerClickListener(this, playItem));
			}
		}

		// 文档视频切换
		View docVideoSwitchView = getSwitchDocVideoButton();
		if (docVideoSwitchView != null) {
			docVideoSwitchView.setOnClickListener(new DocSwitchClickListener(this, core));
		}


		//初始化显示弹幕
		View subtitleView = getSwitchBarrageView();
		if (subtitleView != null) {
			// The barrage switch is hidden for VOD and shown for live, and old danmu is cleared
			// for the new item.
			subtitleView.setVisibility(mediaSourceType.vod ? View.GONE : View.VISIBLE);
			subtitleView.setOnClickListener(new BarrageSwitchClickListener(this, core));
		}
		danMuView.clear();

		//只有双屏会出现并显示的视频文档切换按钮
		View videoSwitchView = getVideoSwitchView();
		if (videoSwitchView != null) {
			videoSwitchView.setOnClickListener(new VideoSwitchClickListener(this, core));
		}
		// 后台播放
		core.setAudioMode(playItem.mediaSourceType == MediaSourceType.ONLINE_AUDIO);
		View audioView = getAudioView();
		if (audioView != null) {
			// The play-type toggle is offered only for items with a local URI.
			audioView.setVisibility(playItem.hasLocalUri() ? View.VISIBLE : View.GONE);
			audioView.setOnClickListener(new PlayTypeToggleListener(this, core, audioView));
		}
		// The view's audio flag matches the core's. While it is set, onWindowFocusChanged skips
		// the controller.
		setAudioMode(playItem.mediaSourceType == MediaSourceType.ONLINE_AUDIO);
	}

	@CallSuper
	@Override
	public void hideLoading() {
		// reset session to null
		playerSession = null;
		// Detaches the view from playback: the session is cleared, so getCommands returns null and
		// togglePlayPause does nothing until setPlayerContext runs again. The panel is reset and
		// the video container and danmu are hidden.
		getFunctionLayout().reset();
		videoDocContainer.setVisible(false);
		if (danMuView != null) {
			danMuView.clear();
			danMuView.setVisibility(View.GONE);

		}
	}

	@CallSuper
	@Override
	public void setDuration(long durationMillis) {
		// Stored for setPosition. The display restarts at 0 against the new duration.
		this.durationMillis = durationMillis;
		updateTimeDisplay(0, durationMillis);
	}

	/**
	 * 拖动中更新进度
	 */
	@CallSuper
	@androidx.annotation.UiThread
	@Override
	public void onSeekProgress(@androidx.annotation.Nullable SeekInfo positionDirection) {
		if (positionDirection != null) {
			// The popup takes duration first and position second, the reverse of
			// updateTimeDisplay.
			updateTimeDisplay(positionDirection.position, positionDirection.duration);
			seekDialog.updateTime(positionDirection.duration, positionDirection.position);
		}

		// Each drag step restarts the hide countdown, so the controller stays up while the finger
		// moves.
		scheduleHideController();

	}


	@Override
	public void setDanmuVisible(boolean visible) {
		// Hidden danmu is also paused, not just made invisible. The switch's selected state
		// mirrors visibility.
		danMuView.setPaused(!visible);
		danMuView.setVisibility(visible ? VISIBLE : GONE);
		View switchBarrageView = getSwitchBarrageView();
		if (switchBarrageView != null) {
			switchBarrageView.setSelected(visible);
		}
	}

	@Override
	public void showBrightness() {
		brightnessDialog = new BrightnessPopup(getContext());
		brightnessDialog.showAt(this);
	}

	@Override
	public void showVolume() {
		volumeDialog = new VolumePopup(getContext());
		volumeDialog.showAt(this);
	}

	@Override
	public void setPlaying(boolean playing) {
		View audioView = getAudioView();
		if (audioView != null) {
			audioView.setSelected(playing);
		}
	}

	void showDismissableDialog(final BasePopup dismissable) {
		// The same callback is pushed for back presses and given to the dismiss listener, so a
		// back press and a normal dismiss both resolve through one object.
		BasePlayerView.OnBackPressCallback onBackPressCallback = new PopupBackPressCallback(this, dismissable);
		getOnBackPressCallBackList().add(onBackPressCallback);
		dismissable.setOnDismissListener(new PopupDismissListener(this, onBackPressCallback));
		dismissable.showAt(this);
		// The controller is hidden while a dismissable popup is up.
		setControllerViewVisible(false);
	}


	@Override
	public int getPlayerViewWidth() {
		return playerViewWidth;
	}

	@Override
	public int getPlayerViewHeight() {
		return playerViewHeight;
	}


	/**
	 * Last duration from setDuration. setPosition reuses it, and it stays 0 until the first call.
	 */
	private long durationMillis;


	/**
	 * 切换视频文档布局
	 */
	@Override
	public void setDocType(CVVideoDocContainer.VideoDocType docType) {

		// The document and video switch is shown only for live sources in DOC_LARGE_VIDEO_SMALL or
		// ONLY_DOC. The non-short-circuit & and | give the same result here, since every operand
		// is a plain boolean.
		videoDocContainer.setVideoDocType(docType);
		View videoSource = getVideoSwitchView();

		if (videoSource != null) {
			videoSource.setVisibility(!mediaSourceType.vod &
					(docType == CVVideoDocContainer.VideoDocType.DOC_LARGE_VIDEO_SMALL | docType == CVVideoDocContainer.VideoDocType.ONLY_DOC) ? VISIBLE : GONE);
			videoSource.setSelected(docType.showAll);
		}
		View docVideoSwitchView = getSwitchDocVideoButton();
		if (docVideoSwitchView != null) {
			// The document and video toggle is shown only when the doc type's showAll flag is set.
			docVideoSwitchView.setVisibility(docType.showAll ? VISIBLE : GONE);
		}

	}

	protected <T extends View> T findView(@androidx.annotation.IdRes int id) {
		return findViewById(id);
	}

	protected final AppCompatActivity getActivity() {
		Context context = getContext();
		// Unwraps base contexts until an Activity appears, then casts it. The view must therefore
		// live in an AppCompatActivity, or the cast fails.
		while (!(context instanceof Activity)) {
			if (context instanceof ContextWrapper) {
				context = ((ContextWrapper) context).getBaseContext();
			}
		}
		return (AppCompatActivity) context;
	}

	@Override
	public Window getActivityWindow() {
		return getActivity().getWindow();
	}

	public final TouchInterceptLayout getAudioLayout() {
		return audioLayout;
	}

	@androidx.annotation.Nullable
	protected abstract View getAudioView();

	/**
	 * 获取底部控制的view
	 */
	protected abstract View getBottomControllerView();

	@androidx.annotation.NonNull
	protected abstract View getCloseButton();

	/**
	 * 控制面板布局
	 */
	@androidx.annotation.LayoutRes
	protected abstract int getControlViewLayoutId();

	@androidx.annotation.NonNull
	protected abstract TextView getCurrentPositionTextView();

	@androidx.annotation.Nullable
	protected abstract TextView getDefinitionTextView();

	@androidx.annotation.NonNull
	protected abstract TextView getDurationTextView();

	public final ControlPanel getFunctionLayout() {
		return functionLayout;
	}

	@Override
	public final Handler getHandler() {
		// Overrides View.getHandler, so subclasses and the hide logic share the main-looper
		// handler.
		return handler;
	}

	@androidx.annotation.Nullable
	public PlayerCommands getCommands() {
		// Null whenever no session is attached, so callers check it before issuing commands.
		return playerSession != null ? playerSession.getController() : null;
	}

	protected final Stack<OnBackPressCallback> getOnBackPressCallBackList() {
		return onBackPressCallbacks;
	}

	@androidx.annotation.NonNull
	protected abstract CVPlayButton getPlayButton();


	@androidx.annotation.NonNull
	protected abstract SeekBar getSeekBar();

	protected abstract FrameLayout.LayoutParams getSmallViewLayoutParams();

	@androidx.annotation.Nullable
	protected abstract TextView getSubTitleTextView();

	@androidx.annotation.Nullable
	protected abstract View getSwitchBarrageView();

	@androidx.annotation.Nullable
	protected abstract View getSwitchDocVideoButton();

	@androidx.annotation.Nullable
	protected abstract TextView getTitleTextView();

	protected abstract View getTopControllerView();

	/**
	 * 可触摸的视图参数
	 */
	@androidx.annotation.NonNull
	protected abstract FrameLayout.LayoutParams getTouchableViewLayoutParams();

	public int getVideoHeight() {
		return videoHeight;
	}

	protected abstract TextView getVideoSourceView();

	@androidx.annotation.Nullable
	protected abstract View getVideoSwitchView();

	public int getVideoWidth() {
		return videoWidth;
	}

	/**
	 * 开始拖动滑块
	 */
	@CallSuper
	@Override
	@androidx.annotation.UiThread
	public void onSeekStart() {
		// Setting the flag first stops setPosition from moving the progress while the drag popup
		// is open.
		setSeekingProgress(true);
		seekDialog = new SeekPopup(getContext());
		seekDialog.showAt(this);
		if (getCommands() != null) {
			// The controller is asked to prepare only when a session exists; the popup shows
			// either way.
			getCommands().prepareSeek();
		}
		scheduleHideController();
	}

	/**
	 * 手指抬起,播放界面
	 */
	@CallSuper
	@androidx.annotation.UiThread
	@Override
	public void onSeekComplete(@androidx.annotation.Nullable SeekInfo seekInfo) {
		setSeekingProgress(false);
		if (seekInfo != null && getCommands() != null) {
			// Seeks only when both seek info and a controller exist. The popup is dismissed and
			// danmu cleared regardless.
			getCommands().seekToMillis(seekInfo.position);
		}
		seekDialog.dismiss();
		scheduleHideController();
		if (danMuView != null) {
			danMuView.clear();
		}

	}

	@Override
	public void onTapToggle() {
		// Flips the single visibility flag, which in turn shows or hides the controller views.
		setControllerViewVisible(!isControllerVisible());
	}

	protected abstract void hideControllerViews();

	protected abstract void showControllerViews();

	private void updateTimeDisplay(long newPosiontMillis, long newDurationMillis) {
		// Both labels always update. The seek bar moves only for a non-zero duration, avoiding a
		// division by zero.
		getCurrentPositionTextView().setText(CvUtils.formatTime(newPosiontMillis));
		getDurationTextView().setText(CvUtils.formatTime(newDurationMillis));
		if (newDurationMillis != 0) {
			// Progress is a percentage: 30000 ms of 120000 ms gives 25. The float math keeps
			// position times 100 from overflowing a long.
			getSeekBar().setProgress((int) (newPosiontMillis * 100f / newDurationMillis));
		}
	}


	/**
	 * Last fallback for handleBackPressed, and the tap target for subclasses.
	 */
	BasePlayerView.PlayerViewClickListener playerViewClickListener;

	@CallSuper
	@Override
	public void setPlayerContext(PlayerContext session) {
		// The panel is reset before switching sessions. The new session must be non-null because
		// its controller is read at once.
		getFunctionLayout().reset();
		this.playerSession = session;
		PlayerCommands playerCommands = session.getController();
		// Panel, play button and seek bar listeners are rebuilt on each attach, so they always
		// point at the current session's commands.
		functionLayout.setOnFunctionClickListener(new ControlPanelCallback(this, playerCommands, session));
		videoDocContainer.setVisible(true);
		if (danMuView != null) {
			danMuView.setVisibility(View.VISIBLE);
		}
		//设置播放按钮
		getPlayButton().setButtonClickListener(new ClickActionListener(this, playerCommands));
		//响应播放进度条拖动
		getSeekBar().setOnSeekBarChangeListener(new SeekBarListener(this, session));

	}


	@CallSuper
	protected final boolean handleBackPressed() {
		BasePlayerView.OnBackPressCallback pop;
		// Popups come first: the top callback is popped and its answer returned.
		if (!getOnBackPressCallBackList().isEmpty()) {
			pop = getOnBackPressCallBackList().pop();
			return pop.onBackPressed();
		} else if (parentPlayerView != null && playerSession != null) {//返回应该返回到上一个播放界面
			playerSession.attachView(parentPlayerView);
			return true;
		} else if (playerViewClickListener != null) {
			setAudioMode(false);
			playerViewClickListener.onTapView(this);
			return true;
		}

		return false;
	}

}
