/*
 * Mirrors player events onto whichever view is attached. attachView stores the context and the
 * view and shows the current item again. setPlaying keeps a local flag in step with the view, and
 * handleMessage turns numbered UI codes into view calls. A main-looper handler holds the delayed
 * auto-play-next task, and a new loading message cancels it. Auto-play and subtitle settings are
 * written and read through the application context.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The view side of a player: keeps the attached view and, as the callback of the state store's UI
 * handler, turns its UI codes into calls on that view (on the main thread).
 */
public final class PlayerCore implements Handler.Callback {
    /**
     * Holds the application context rather than the one passed in, so a destroyed activity is not
     * kept reachable through this object.
     */
    private final Context context;
    /**
     * Used only to post the auto-play-next task, so removing all its callbacks on a new load
     * cancels a pending jump.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPlayerView playerView;
    private PlayerContext playerContext;
    private boolean playing;
    private boolean audioMode;

    public PlayerCore(Context context) {
        this.context = context.getApplicationContext();
    }

    public IPlayerView getPlayerView() {
        return playerView;
    }

    /**
     * Shows the player on the view, and binds the video output to it when a video is loaded.
     */
    void attachView(PlayerContext playerContext, IPlayerView view) {
        // A different view replacing the old one has its loading indicator hidden first, so the
        // old view is not left showing it; re-attaching the same view skips this.
        if (playerView != null && playerView != view) {
            playerView.hideLoading();
        }
        this.playerContext = playerContext;
        this.playerView = view;
        view.setPlayerContext(playerContext);
        // With no queue, no current item, or an item whose source type is still null, the view
        // only gets the context and the outputs are not attached.
        PlayList playList = playerContext.getPlayItemQueue();
        PlayItem current = playList == null ? null : playList.current();
        if (current != null && current.mediaSourceType != null) {
            view.showPlayItem(current);
            playerContext.getController().attachOutputs();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The state is pushed to the view only when one is attached; with no view only the flag
     * changes.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        if (playerView != null) {
            playerView.setPlaying(playing);
        }
    }

    void setAudioMode(boolean audioMode) {
        this.audioMode = audioMode;
    }

    void switchPlayType(boolean audio) {
        setAudioMode(audio);
    }

    void updatePlayType(boolean audio) {
        setAudioMode(audio);
    }

    void setAutoPlayNext(boolean autoPlayNext) {
        PlayerSettings.setAutoPlayNext(context, autoPlayNext);
    }

    @Override
    public boolean handleMessage(Message msg) {
        IPlayerView view = playerView;
        // With no view attached, every message, even an unknown code, is consumed by returning
        // true.
        if (view == null) {
            return true;
        }
        Bundle data = msg.getData();
        switch (msg.what) {
            case 1: // an item is being loaded
                // Cancels any pending auto-play-next, so a manual load is not followed by a jump
                // to the next item.
                handler.removeCallbacksAndMessages(null);
                view.showPlayItem((PlayItem) msg.obj);
                view.setLoadingVisible(true);
                setPlaying(false);
                break;
            case 2: // playing or not
                // msg.obj must be a Boolean here; a null would throw on unboxing.
                setPlaying((Boolean) msg.obj);
                view.showPlaying((Boolean) msg.obj); // play button action and screen-on
                break;
            case 3: // a short notice (trial length, empty id)
            case 9: // on a mobile network
                // Code 9 uses a fixed string resource; code 3 takes its text from the bundle's
                // "message" key, which may be null.
                view.showNotice(msg.what == 9 ? context.getString(R.string.cv_mobile_network) : data.getString("message"));
                break;
            case 4: // ready, with the duration
                // msg.obj must be a Long duration; the ready state is shown with the bundle as
                // extra data.
                view.setDuration((Long) msg.obj);
                view.setLoadingVisible(false);
                view.showPlayingState(IPlayerView.PlayingState.PLAYING, data);
                break;
            case 5:
            case 6:
            case 22: // errors
                view.setLoadingVisible(false);
                view.showPlayingState(IPlayerView.PlayingState.ERROR, data);
                break;
            case 7:
                view.showPlayingState(IPlayerView.PlayingState.COMPLETE, data);
                break;
            case 8:
                view.showPlayingState(IPlayerView.PlayingState.COMPLETE_AUTO_PLAY_NEXT, data);
                // When a next playable item exists, its load is posted after the view's auto-skip
                // delay, and a later loading message (code 1) removes it.
                final PlayItem next = playerContext.getPlayItemQueue().nextPlayable();
                if (next != null) {
                    handler.postDelayed(new AutoPlayNextTask(playerContext, next.index), BasePlayerView.AUTO_SKIP_DELAY_MS);
                }
                break;
            case 10: // cannot play (no right to it)
                view.setLoadingVisible(false);
                view.showPlayingState(IPlayerView.PlayingState.CANNOT_PLAY, data);
                break;
            case 11:
                view.setVideoSize(msg.arg1, msg.arg2);
                break;
            case 12:
            case 13:
                // Codes 12 and 13 both carry a Long position in msg.obj.
                view.setPosition((Long) msg.obj);
                break;
            case 14:
                view.setBufferedPercent(msg.arg1);
                break;
            case 19:
                // While the setting is off, subtitle lines are dropped, not kept for later.
                if (PlayerSettings.isSubtitleEnabled(context)) {
                    view.showSubtitle((String) msg.obj);
                }
                break;
            case 20: // first frame
                view.setLoadingVisible(false);
                break;
            case 21: // the trial is over
                view.showPlayingState(IPlayerView.PlayingState.AUDITION_FINISH, data);
                break;
            default:
                // Unknown codes return false, so the Handler falls back to its own handleMessage.
                return false;
        }
        return true;
    }

    /**
     * Loads the index captured when posted, with false as the second argument; the queue is not
     * read again on run.
     */
    static final class AutoPlayNextTask implements Runnable {
        final PlayerContext playerContext;
        final int index;

        AutoPlayNextTask(PlayerContext playerContext, int index) {
            this.playerContext = playerContext;
            this.index = index;
        }

        @Override
        public void run() {
            playerContext.getController().loadVideo(index, false);
        }
    }
}
