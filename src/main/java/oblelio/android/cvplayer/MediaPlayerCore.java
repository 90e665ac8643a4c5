/*
 * Wraps a SimpleExoPlayer together with the URL loaders, document loader and updater, and data
 * source factories it plays from. The constructor builds one cache-backed data source factory and
 * shares it among most loaders. It bundles them into MediaSourceFactories, then calls init to
 * create the player and its listeners. Commands arrive as WorkerMessages codes through
 * handleMessage. START_PLAY prepares a media source for a PlayItem, seeks to its saved position,
 * loads subtitles, starts playback and binds outputs. Results go back as UiMessages codes on
 * uiHandler, while ProgressTicker reposts itself on the main-looper handler until its callbacks
 * are removed.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

import java.io.File;

import net.fenrador.vod.BokeccPlayUrlLoader;
import net.fenrador.vod.BokeccVodDataSource;
import net.fenrador.vod.CachingDataSource;
import net.fenrador.vod.UriCallback;
import media.source.liverecord.DocLoader;
import media.source.liverecord.DocUpdater;
import media.source.liverecord.LiveRecordLoader;
import media.source.liverecord.LiveRecordMediaSource;
import net.torlevo.cache.TorlevoPlayUrlLoader;
import net.torlevo.cache.TorlevoVodDataSource;
import media.source.polyvrecord.PolyvRecordLoader;
import okhttp3.OkHttpClient;
import oblelio.android.cvplayer.log.Logger;
import oblelio.android.cvplayer.subtitle.PlayerStore;
import oblelio.android.cvplayer.subtitle.SubtitleLoader;

class MediaPlayerCore implements Handler.Callback {

    private static final String TAG = "CVMediaPlayer";

    /**
     * Main-looper handler that serves only as the ticker's timer. progressTicker reposts itself
     * here, and stopPlayback or STOP_TICKER stop it by removing every callback and message.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created once by init, which the constructor calls. Other members still check it for null
     * before use.
     */
    SimpleExoPlayer player;
    /**
     * Set by startPlay and read by attachOutputs and ProgressTicker for its vod flag. Because the
     * field is volatile, a write is seen at once by reads on other threads.
     */
    volatile PlayItem playItem;
    private final Context context;
    private final String userId;
    private final String secret;
    /**
     * Holds the subtitles that subtitleLoader fills for each video. ProgressTicker looks up the
     * cue for the current position here.
     */
    public transient volatile PlayerStore playerStore;
    /**
     * Receives document items from the docUpdater.update calls made by the ticker and pushes them
     * to the player view.
     */
    final DocUpdater.OnDocItemsListener docSelectListener = new SubtitleListener(this);
    final Runnable progressTicker = new ProgressTicker(this);
    private final SubtitleLoader subtitleLoader;
    private final BokeccPlayUrlLoader bokeccLoader;
    private final TorlevoPlayUrlLoader torlevoLoader;
    private final PolyvRecordLoader torlevoRecordLoader;
    final DocLoader docLoader;
    final DocUpdater docUpdater;
    private final LiveRecordLoader liveRecordLoader;
    private final MediaSourceFactories mediaSourceFactories;
    /**
     * Supplies the current player view that outputs and document items are bound to.
     */
    final PlayerCore playerCore;
    /**
     * Target for every UiMessages code. Senders use obtainMessage on it, so handling runs on its
     * looper.
     */
    final Handler uiHandler;

    public MediaPlayerCore(Context context, String userId, String secret,
                           String torlevoUserId,
                           String torlevoSecret
            , DataSource.Factory upstreamDataSourceFactory,
                           UriCallback ccDataSourceLoadUriInterceptor, OkHttpClient okHttpClient,
                           PlayerCore playerCore, Handler uiHandler
    ) {
        this.context = context;
        this.userId = userId;
        this.secret = secret;

        this.playerCore = playerCore;
        this.playerStore = new PlayerStore();
        subtitleLoader = new SubtitleLoader(okHttpClient);
        // One cache serves every loader built below. acquireCache(this) must be matched by
        // releaseCache(this), which only release does.
        CacheDataSourceFactory dataSourceFactory = new CacheDataSourceFactory(
                CacheManager.getInstance(context).acquireCache(this),
                upstreamDataSourceFactory
        );
        this.uiHandler = uiHandler;

        // Each loader gets its own folder under the app's external cache directory, except the
        // record loader, which shares a folder as noted.
        bokeccLoader = new BokeccPlayUrlLoader(userId, secret, okHttpClient, new File(context.getExternalCacheDir(), "bokecc_vod"));
        torlevoLoader = new TorlevoPlayUrlLoader(okHttpClient, new File(context.getExternalCacheDir(), "torlevo_vod"), torlevoSecret, torlevoUserId);
        // Shares the "torlevo_vod" directory with torlevoLoader.
        torlevoRecordLoader = new PolyvRecordLoader(okHttpClient,
                new File(context.getExternalCacheDir(), "torlevo_vod"),
                torlevoUserId,
                torlevoSecret);
        docLoader = new DocLoader(userId);
        docUpdater = new DocUpdater(userId);
        liveRecordLoader = new LiveRecordLoader(userId, okHttpClient, new File(context.getExternalCacheDir(), "bokecc_live_record"));

        // The two VOD data source factories and the live-record factory read through the shared
        // cache. cachingDataSourceFactory instead wraps the raw upstream factory and the URI
        // callback.
        TorlevoVodDataSource.TorlevoDataSourceFactory torlevoVodDataSourceFactory = new TorlevoVodDataSource.TorlevoDataSourceFactory(torlevoLoader, dataSourceFactory);
        BokeccVodDataSource.BokeccDataSourceFactory bokeccVodDataSourceFactory = new BokeccVodDataSource.BokeccDataSourceFactory(bokeccLoader, dataSourceFactory);

        CachingDataSource.CachingDataSourceFactory cachingDataSourceFactory = new CachingDataSource.CachingDataSourceFactory(
                upstreamDataSourceFactory,
                ccDataSourceLoadUriInterceptor
        );

        LiveRecordMediaSource.Factory liveRecordFactories = new LiveRecordMediaSource.Factory(liveRecordLoader, bokeccLoader, dataSourceFactory, docLoader, docUpdater);

        // A second instance, built exactly like torlevoVodDataSourceFactory and passed to
        // MediaSourceFactories as the last argument.
        TorlevoVodDataSource.TorlevoDataSourceFactory torlevoAudioDataSourceFactory = new TorlevoVodDataSource.TorlevoDataSourceFactory(torlevoLoader, dataSourceFactory);

        mediaSourceFactories = new MediaSourceFactories(torlevoVodDataSourceFactory, bokeccVodDataSourceFactory, cachingDataSourceFactory, liveRecordFactories, torlevoAudioDataSourceFactory);
        // Runs last, after every factory field is set, so the player exists when the constructor
        // returns.
        init(context);
    }


    private void init(Context context) {

        // Buffering: keep at least 15 s and at most 50 s buffered, start playing once 150 ms are
        // buffered, and resume after a rebuffer once 2000 ms are buffered.
        player = ExoPlayerFactory.newSimpleInstance(context, new DefaultRenderersFactory(context
                )
                , new DefaultTrackSelector(), new DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                                15 * 1000,
                                50 * 1000,
                                150,
                                2000
                        )
                        .createDefaultLoadControl());
        // The saved speed applies from the start, which also fixes the ticker's first interval.
        player.setPlaybackParameters(new PlaybackParameters(PlayerSettings.getPlaybackSpeed(context)));
        player.addListener(new PlayerEventListener(this));


        // Analytics events feed first-frame and video-size messages to the UI. PlayerEventListener
        // handles the player's own events.
        player.addAnalyticsListener(new AnalyticsListenerAdapter(this));
    }


    private void startPlay(PlayItem playItem) {
        // Stored before the null check, so attachOutputs and the ticker see the new item even when
        // no player exists.
        this.playItem = playItem;
        if (this.player == null) {
            return;
        }

        MediaSource mediaSource = mediaSourceFactories.createMediaSource(playItem);
        player.prepare(mediaSource);
        // The seek follows prepare. A position of 0 or less starts from the beginning; for
        // example, 90000 resumes at 1:30.
        if (playItem.getCurrentPosition() > 0) {
            player.seekTo(playItem.getCurrentPosition());
        }
        if (playItem.hasSubTitleUrl()) {
            // 加载字幕文件
            subtitleLoader.load(playItem.getVideoId(), playItem.getSubTitleUrl(), playerStore);
        }
        // Playback begins as soon as the 150 ms start threshold from init is buffered.
        player.setPlayWhenReady(true);
        // 绑定输出源
        attachOutputs();

        // Reports the start position as a boxed Long in obj and resets the buffered bar to 0
        // through arg1.
        uiHandler.obtainMessage(UiMessages.POSITION_CHANGED, playItem.getCurrentPosition()).sendToTarget();
        uiHandler.obtainMessage(UiMessages.BUFFERED_PERCENTAGE, 0, 0).sendToTarget();
    }


    /**
     * The tick period in milliseconds scales inversely with speed, so progress updates keep pace
     * with media time. A speed of 1.0 gives 1000, 2.0 gives 500, 1.5 gives 666 after truncation,
     * and 0.5 gives 2000. It reads the player, which must exist.
     */
    final int getTickInterval() {
        return (int) (1000.0f / player.getPlaybackParameters().speed);
    }

    private void attachOutputs() {
        // Needs playItem from an earlier startPlay, because the document branch reads its source
        // type.
        IPlayerView playerView = playerCore.getPlayerView();

        // A new binder is made on each call. It forwards surfaces to this core's player field.
        playerView.setVideoOutput(new VideoOutputBinder(this));
        // 非点播需要绑定文档输出
        if (!playItem.mediaSourceType.vod) {
            playerView.setDocOutput(new DocOutputListener(this));
        }

    }


    public void release() {
        // Order matters. The ticker is removed first, so it cannot touch the player after
        // player.release(); then the cache acquired in the constructor is returned.
        stopPlayback();
        if (this.player != null) {
            this.player.release();
        }
        CacheManager.getInstance(context).releaseCache(this);
        Logger.log(TAG, "player destroy");
    }

    public PolyvRecordLoader getTorlevoRecordLoader() {
        return torlevoRecordLoader;
    }

    public void stopPlayback() {
        // Removes every pending post on handler, not only the ticker.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case reads msg.obj as the type its sender must use: PlayItem for START_PLAY, Long
        // for SEEK, Float for SET_SPEED. Another type throws ClassCastException, and a null obj
        // for SEEK or SET_SPEED throws on unboxing.
        switch (msg.what) {
            case WorkerMessages.START_PLAY:
                startPlay((PlayItem) msg.obj);
                break;
            case WorkerMessages.PLAY:
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
                break;
            case WorkerMessages.PAUSE:
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                break;
            case WorkerMessages.STOP:
                // Stops the player but, unlike stopPlayback, leaves the ticker running.
                if (player != null) {
                    player.stop();
                }
                break;
            case WorkerMessages.SEEK:
                if (player != null) {
                    player.seekTo((Long) msg.obj);
                }

                break;
            case WorkerMessages.ATTACH_OUTPUTS:
                attachOutputs();
                break;
            case WorkerMessages.STOP_TICKER:
                // 停止ticker
                handler.removeCallbacksAndMessages(null);
                break;
            case WorkerMessages.RELEASE:
                release();
                break;
            case WorkerMessages.SET_SPEED:
                if (player != null) {
                    player.setPlaybackParameters(new PlaybackParameters(((Float) msg.obj)));
                }
                break;
            default:
                // Codes with no case, such as MSG_1008, MSG_1009 and MSG_1011, are still reported
                // as handled by the return true below.
                break;
        }

        return true;
    }

    /**
     * Codes sent to uiHandler. They stay in the 100s, so they never collide with worker codes in
     * the 1000s.
     */
    public interface UiMessages {
        int PLAYING_CHANGED = 100;
        int READY = 101;
        int MSG_102 = 102;
        int ENDED = 103;
        int PROGRESS = 104;
        int POSITION_CHANGED = 105;
        int VIDEO_SIZE_CHANGED = 106;
        int ERROR = 107;
        int BUFFERED_PERCENTAGE = 108;
        int MSG_109 = 109;
        int RENDERED_FIRST_FRAME = 110;
        int MSG_111 = 111;
        int SUBTITLE_CHANGED = 112;
    }

    /**
     * Codes that handleMessage switches on.
     */
    public interface WorkerMessages {
        int START_PLAY = 1000;
        int PLAY = 1001;
        int PAUSE = 1002;
        int STOP = 1003;
        int SEEK = 1004;
        int ATTACH_OUTPUTS = 1005;
        int STOP_TICKER = 1006;
        int SET_SPEED = 1007;
        int MSG_1008 = 1008;
        int MSG_1009 = 1009;
        int RELEASE = 1010;
        int MSG_1011 = 1011;
    }
}
