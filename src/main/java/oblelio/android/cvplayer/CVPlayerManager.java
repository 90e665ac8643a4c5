package oblelio.android.cvplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import net.fenrador.vod.UriCallback;

import java.util.List;

import oblelio.android.cvplayer.log.Logger;
import oblelio.android.cvplayer.model.PlayerInfo;
import okhttp3.OkHttpClient;

/**
 * Builds one player and joins its parts: commands and engine reports go to the state store (on its
 * own thread), the store drives the engine and the view core (main thread) and tells the event
 * dispatcher about playback.
 */
public final class CVPlayerManager implements Handler.Callback {
    private static final String TAG = "CVPlayerManager";
    private final HandlerThread storeThread = new HandlerThread("CVPlayerState");
    private final PlayerStateStore store;
    private final MediaPlayerCore mediaPlayerCore;
    private final PlayerContext playerContext;
    private final PlayerEventDispatcher eventDispatcher = new PlayerEventDispatcher();

    /**
     * Must be made on the main thread (the engine lives there).
     */
    public CVPlayerManager(Context context, OkHttpClient httpClient, VideoRecordDB recordDB, UriResolver localResolver) {
        Context app = context.getApplicationContext();
        storeThread.start();
        Handler storeHandler = new Handler(storeThread.getLooper(), this);
        PlayerCore playerCore = new PlayerCore(app);
        mediaPlayerCore = new MediaPlayerCore(app,
                app.getString(R.string.cv_bokecc_account_id), app.getString(R.string.cv_bokecc_api_key),
                app.getString(R.string.cv_torlevo_user_id), app.getString(R.string.cv_torlevo_secret),
                new DefaultDataSourceFactory(app, new OkHttpDataSourceFactory(httpClient, "CVPlayer")),
                new LocalFileCallback(), httpClient, playerCore, storeHandler);
        Looper main = Looper.getMainLooper();
        store = new PlayerStateStore(app, recordDB, localResolver, new Handler(main, mediaPlayerCore),
                new Handler(main, playerCore), new Handler(main, eventDispatcher));
        store.setUriResolver(mediaPlayerCore.getTorlevoRecordLoader());
        playerContext = new PlayerContext(playerCore, new PlayerCommands(storeHandler), store);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return store.handleMessage(msg);
    }

    public void setPlayList(List<? extends PlayerInfo> playerInfos) {
        store.setPlaylist(new PlayList(playerInfos));
    }

    public void attachView(IPlayerView playerView) {
        playerContext.attachView(playerView);
    }

    public void play(int index) {
        playerContext.getController().loadVideo(index, false);
    }

    PlayItem currentItem() {
        return store.getCurrentVideo();
    }

    public PlayerEventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    /**
     * Saves the progress and releases the engine; the manager cannot be used afterwards.
     */
    public void release() {
        store.save();
        playerContext.getController().release();
        storeThread.quitSafely();
    }

    /** Downloaded files are read straight from disk; opening and closing them is logged. */
    static final class LocalFileCallback implements UriCallback {
        @Override
        public void onOpen(Uri uri) {
            Logger.d(TAG, "open " + uri);
        }

        @Override
        public void onClose(Uri uri) {
            Logger.d(TAG, "close " + uri);
        }
    }
}
