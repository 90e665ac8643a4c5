/*
 * Registers a handler for each player command code and each core UI message, then serves as the
 * shared state those handlers read: the playlist, the progress database, two URI resolvers and
 * three Handlers. loadAndPlay is the central path: it saves the outgoing item's progress, selects
 * the new index, restores stored progress, chooses a media source type and URI, and dispatches
 * START_PLAY to the main handler, UI code 1 to the UI handler and MSG_PLAY_ITEM to the worker
 * handler. dispatchMessage, sendUi and sendWorker each forward an incoming Message to one Handler
 * under a new code.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import oblelio.android.cvplayer.log.Logger;
import oblelio.android.cvplayer.model.PlayProgress;
import video.source.audio.AudioUriResolver;
import net.fenrador.vod.BokeccVodDataSource;
import net.fenrador.vod.PlayUrlException;
import net.torlevo.cache.TorlevoVodDataSource;
import video.source.record.RecordUris;

/**
 * <b>播放的状态信息存储</b>
 * 为各消息登记处理器，加载要播放的视频并保存播放进度
 */
final class PlayerStateStore extends MessageDispatcher {
    public static final String TAG = "PlayerStateStore";
    final Context context;
    private final Handler workerHandler;
    final Handler uiHandler;
    private final Handler mainHandler;
    /**
     * May be null until setPlaylist runs; loadAndPlay uses it without a null check, so a playlist
     * must be set before any load command.
     */
    volatile PlayList playlist;

    private final VideoRecordDB recordDB;

    private final UriResolver sourceResolver;

    /**
     * Set later through setUriResolver; while it is null, parseUri returns null and no localUri is
     * ever filled.
     */
    private AudioUriResolver uriResolver;


    PlayerStateStore(Context context, VideoRecordDB recordDB, UriResolver sourceResolver, Handler mainHandler,
                     Handler uiHandler, Handler workerHandler) {
        // 播放器指令，见PlayerCommands
        register(PlayerCommands.MessageCodes.LOAD_VIDEO, new LoadVideoHandler(this));
        register(PlayerCommands.MessageCodes.RETRY, new RetryHandler(this));
        register(PlayerCommands.MessageCodes.PAUSE, new PauseHandler(this));//暂停
        register(PlayerCommands.MessageCodes.ATTACH_OUTPUTS, new ControllerAttachHandler(this));//绑定输出
        register(PlayerCommands.MessageCodes.PLAY, new ControllerPlayHandler(this));//播放
        register(PlayerCommands.MessageCodes.SEEK_TO_MILLIS, new SeekMessageHandler(this));//seek到某一进度
        register(PlayerCommands.MessageCodes.SET_SPEED, new SpeedMessageHandler(this));//设置播放速度
        register(PlayerCommands.MessageCodes.RESERVED_8, new Command8Handler(this));
        register(PlayerCommands.MessageCodes.RELEASE, new ReleaseMessageHandler(this));//释放
        register(PlayerCommands.MessageCodes.RELOAD_CURRENT, new ReloadCurrentHandler(this));//重新加载当前视频
        register(PlayerCommands.MessageCodes.RESERVED_6, new PlayerStateHandler(this));
        register(PlayerCommands.MessageCodes.SWITCH_VIDEO_SOURCE, new SwitchSourceHandler(this));
        register(PlayerCommands.MessageCodes.SET_AUDIO_PLAYBACK, new PlayTypeHandler(this));
        register(PlayerCommands.MessageCodes.PLAY_AS_AUDIO, new PlayAsAudioHandler(this));
        register(PlayerCommands.MessageCodes.RESERVED_11, new ErrorStateHandler(this));
        register(PlayerCommands.MessageCodes.SET_PLAYING, new PlayPauseHandler(this));

        // 其他消息
        register(MediaPlayerCore.UiMessages.READY, new PlayTimeHandler(this));
        register(MediaPlayerCore.UiMessages.ENDED, new PlayCompleteHandler(this));
        register(MediaPlayerCore.UiMessages.PROGRESS, new PlaybackProgressHandler(this));
        register(MediaPlayerCore.UiMessages.VIDEO_SIZE_CHANGED, new VideoSizeHandler(this));
        register(MediaPlayerCore.UiMessages.MSG_111, new Message22Handler(this));
        register(MediaPlayerCore.UiMessages.POSITION_CHANGED, new PositionHandler(this));
        register(MediaPlayerCore.UiMessages.SUBTITLE_CHANGED, new SubtitleHandler(this));
        register(MediaPlayerCore.UiMessages.BUFFERED_PERCENTAGE, new BufferedPercentHandler(this));
        register(MediaPlayerCore.UiMessages.ERROR, new PlayerErrorHandler(this));
        register(MediaPlayerCore.UiMessages.MSG_109, new Message6Handler(this));
        register(MediaPlayerCore.UiMessages.RENDERED_FIRST_FRAME, new FirstFrameHandler(this));
        register(MediaPlayerCore.UiMessages.PLAYING_CHANGED, new PlayingChangedHandler(this));
        // These two codes are the ones PlayerCommands.onWindowFocusChanged sends for focus lost
        // and gained.
        register(10011, new FocusLostHandler(this));
        register(10012, new FocusGainedHandler(this));

        // The handlers above only keep a reference to this store, so the fields can be assigned
        // after registration as long as no message is handled during construction.
        this.context = context;
        this.recordDB = recordDB;
        this.sourceResolver = sourceResolver;
        this.mainHandler = mainHandler;
        this.uiHandler = uiHandler;
        this.workerHandler = workerHandler;
    }

    /**
     * Returns null when no resolver is set, the url is empty, or resolution throws
     * PlayUrlException, which is only logged.
     */
    private Uri parseUri(String url) {
        Uri result = null;
        if (uriResolver != null) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    result = uriResolver.resolve(url);
                }
            } catch (PlayUrlException e) {
                Log.e("获取音频地址失败--->", e.getMessage());
            }
        }
        return result;
    }

    /**
     * 发送消息到MainController
     */
    final void dispatchMessage(int outCode, Message inMsg) {
        // Builds a main-handler message with outCode and passes it, with inMsg, to the inherited
        // dispatch.
        dispatch(this.mainHandler.obtainMessage(outCode), inMsg);
    }

    final void loadAndPlay(Message inMsg, int index, boolean isFirst, boolean asAudio,boolean switchSource) {
        /*保存即将替换的播放记录,并加载新的播放记录*/
        saveRecord();
        // Must come after saveRecord, which saves getCurrentVideo(); changing the index first
        // would save the incoming item instead of the outgoing one.
        playlist.setCurrentIndex(index);
        // List.get throws IndexOutOfBoundsException for an index outside the playlist.
        PlayItem itemInfo = playlist.get(index);
        // This early return for two empty ids also keeps prepareOnlineVod and prepareOnlineTorlevo
        // from calling each other without end.
        if (TextUtils.isEmpty(itemInfo.getVideoId()) && TextUtils.isEmpty(itemInfo.getTorlevoId1())) {
            inMsg.getData().putString("message", "视频id为空");
            sendUi(3, inMsg);
            return;
        }
        if (recordDB != null) {
            PlayProgress playProgress = recordDB.getProgress(itemInfo);
            if (playProgress != null) {
                // Restores the stored position before isFirst may zero it, so a replay overrides
                // saved progress.
                itemInfo.copyProgressFrom(playProgress);
            }
        }
        /*如果replay,记录的观看进度清空 */
        if (isFirst) {
            itemInfo.setCurrentPosition(0);
            // Marking the position modified makes the next saveRecord write the zeroed progress;
            // without it saveRecord skips the item.
            itemInfo.markPositionModified();
            itemInfo.setCompleted(false);
        }

        Uri uri = null;
        if(!TextUtils.isEmpty(itemInfo.getVideoId()) && itemInfo.getVideoId().contains("_"))//直播回放
        {
            itemInfo.mediaSourceType = MediaSourceType.ONLINE_RECORD;
            // The first two underscore-separated parts go to RecordUris; e.g. "a_b" gives "a" and
            // "b".
            String[] split = itemInfo.getVideoId().split("_");
            uri = RecordUris.buildUri(split[0],split[1]);
            itemInfo.playUri = uri;
        }
        else
        {
            // 本地播放
            if (this.sourceResolver != null) {
                // A non-null result means a local copy exists, which takes priority over every
                // online source.
                uri = this.sourceResolver.resolveUri(itemInfo.getVideoId());
            }

            if (uri == null) {
                if (itemInfo.localUri == null) {
                    // Filled only once per item; later loads reuse the resolved audio URI.
                    itemInfo.localUri = parseUri(itemInfo.getTorlevoId1());
                }

                if(switchSource) {
                    // Switching source flips between the two online sources based on the type the
                    // item already has.
                    prepareSource(itemInfo);
                }else if (asAudio) {
                    // 音频形式播放
                    itemInfo.mediaSourceType = MediaSourceType.ONLINE_AUDIO;
                    PlayItem nextPlayable = this.getPlaylist().nextPlayable();
                    // 预先获取下一个视频的音频地址
                    if (nextPlayable != null) {
                        // Resolves the next item's audio URI ahead of time, so its later load
                        // skips resolution.
                        nextPlayable.localUri = parseUri(nextPlayable.getTorlevoId1());
                    }
                }else if (PlayerSettings.getVideoSourceIndex(context) == PlayerSettings.SOURCE_DEFAULT) {
                        // The saved source index chooses the provider: the default uses the video
                        // id, anything else the Torlevo id, each falling back to the other when
                        // its id is empty.
                        this.prepareOnlineVod(itemInfo);
                } else {
                    this.prepareOnlineTorlevo(itemInfo);
                }
            } else {// 优先使用本地播放
                itemInfo.mediaSourceType = MediaSourceType.LOCAL_VOD;

                itemInfo.playUri = uri;
            }
        }
        inMsg.obj = itemInfo;
        if (itemInfo.mediaSourceType != MediaSourceType.ONLINE_AUDIO) {
            // Any non-audio load resets the saved play type to default; audio loads leave it
            // unchanged.
            PlayerSettings.setPlayType(this.context, PlayerSettings.PLAY_TYPE_DEFAULT);
        }

        // Items without role type stop here: the UI gets code 1, then code 10 with the message,
        // and the start time and START_PLAY are skipped.
        if (!itemInfo.hasRoleType()) {// 如果没权限，那就不用播放
            this.sendUi(1, inMsg);
            inMsg.getData().putString("message", "无权限播放，需购买");
            this.sendUi(10, inMsg);
            return;
        }
        // 标记开始播放时间
        itemInfo.markStartPlayTime();

        // The same inMsg, now carrying the item in obj, goes to the main, UI and worker handlers
        // in this order.
        this.dispatchMessage(MediaPlayerCore.WorkerMessages.START_PLAY, inMsg);

        // 更新ui
        this.sendUi(1, inMsg);
          this.sendWorker(PlayerEventDispatcher.MessageCodes.MSG_PLAY_ITEM, inMsg);

    }

    private void prepareSource(PlayItem playItem) {
        // A null type leaves the item untouched, so switching source on an item never prepared
        // sets no URI.
        if(playItem.mediaSourceType != null)
        {
            if(playItem.mediaSourceType == MediaSourceType.ONLINE_VOD)
            {
                // ONLINE_VOD flips to Torlevo; any other type goes to prepareOnlineVod.
                prepareOnlineTorlevo(playItem);
            }
            else
            {
                prepareOnlineVod(playItem);
            }
        }
    }

    final void sendWorker(int outCode, Message inMsg) {
        dispatch(this.workerHandler.obtainMessage(outCode), inMsg);
    }

    private void prepareOnlineVod(PlayItem playItem) {
        if (!TextUtils.isEmpty(playItem.getVideoId())) {
            // The stored definition index picks the quality encoded into the URI, so a definition
            // change takes effect on the next load.
            int index = PlayerSettings.getVodDefinitionIndex(this.context);
            playItem.playUri = BokeccVodDataSource.buildUri(playItem.getVideoId(), index);
            playItem.mediaSourceType = MediaSourceType.ONLINE_VOD;
        } else {
            // An empty video id falls back to the Torlevo id.
            prepareOnlineTorlevo(playItem);
        }

    }


    @Nullable
    final PlayItem getCurrentVideo() {
        return this.playlist == null ? null : this.playlist.current();
    }

    final void sendUi(int outCode, Message inMsg) {
        dispatch(this.uiHandler.obtainMessage(outCode), inMsg);
    }

    private void prepareOnlineTorlevo(PlayItem playItem) {
        if (!TextUtils.isEmpty(playItem.getTorlevoId1())) {
            playItem.mediaSourceType = MediaSourceType.TORLEVO_ONLINE_VOD;
            int index = PlayerSettings.getVodDefinitionIndex(this.context);
            // Uses the same stored definition index as prepareOnlineVod.
            playItem.playUri = TorlevoVodDataSource.buildUri(playItem.getTorlevoId1(), index);
        } else {
            // An empty Torlevo id falls back to the video id.
            this.prepareOnlineVod(playItem);
        }

    }

    private void saveRecord() {
        PlayItem currentVideo = getCurrentVideo();
        // Skips saving when there is no database, no current item, or an unmodified position; all
        // three log the same error.
        if (this.recordDB == null || currentVideo == null ||!currentVideo.isPositionModified() ) {
            Logger.e(TAG,"u forget set mIVideoRecordDB");
            return;
        }
        // Saves the item getCurrentVideo returns, so it must run before the playlist index or the
        // playlist itself changes.
        boolean bSave = this.recordDB.saveProgress(currentVideo);
        Logger.d(TAG,"save playInfo"+bSave);
    }

    public void save() {
        saveRecord();
    }

    public void setUriResolver(AudioUriResolver uriResolver) {
        this.uriResolver = uriResolver;
    }

    public void setPlaylist(PlayList playlist) {
        // 保存原先的进度
        saveRecord();
        // Saved first, so the old playlist's current item keeps its progress; a new PlayList
        // starts with no selection.
        this.playlist = playlist;
    }

    public PlayList getPlaylist() {
        return playlist;
    }
}
