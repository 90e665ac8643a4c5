package oblelio.android.cvplayer;

import android.os.Handler;

import androidx.annotation.FloatRange;

/**
 * 播放器通过消息系统接收指令，包装了向 {@link #handler} 发送消息的逻辑,以替代方法调用
 */
public class PlayerCommands {
    private final Handler handler;

    /**
     * Each command becomes one Message on handler, with values boxed into obj or carried in arg1;
     * the handler's queue keeps the send order.
     */
    public PlayerCommands(Handler handler) {
        this.handler = handler;
    }

    public interface MessageCodes {
        /**
         * 参数 int #arg1, 参数 boolean{@link Boolean}# #obj 含义：加载视频索引，是否自动开始播放
         */
        int LOAD_VIDEO = 0;
        /**
         * 参数 空
         */
        int PAUSE = 1;
        /**
         * 参数 空
         */
        int PLAY = 2;
        /**
         * 参数 空
         */
        int ATTACH_OUTPUTS = 3;
        /**
         * 参数 {@link Long} 毫秒数
         */
        int SEEK_TO_MILLIS = 4;
        /**
         * 参数 int #arg1
         */
        int RELOAD_CURRENT = 5;
        int RESERVED_6 = 6;
        /**
         * 参数 {@link Float} 倍数
         */
        int SET_SPEED = 7;
        int RESERVED_8 = 8;
        /**
         * 参数 空
         */
        int RELEASE = 9;
        /**
         * 参数 {@link Boolean}
         */
        int RETRY = 10;
        int RESERVED_11 = 11;
        /**
         * 参数 {@link Boolean} 播放(true)或暂停(false)
         */
        int SET_PLAYING = 12;
        /**
         * 丢弃
         */
        int RESET = 13;
        /**
         * 丢弃
         */
        int SEND_STOP = 14;
        /**
         * 参数 {@link Boolean}
         */
        int SET_AUDIO_PLAYBACK = 15;
        /**
         * 参数 {@link Integer}
         */
        int SWITCH_VIDEO_SOURCE = 16;
        /**
         * 参数{@link Integer} 以音频形式播放的视频在列表中的索引
         */
        int PLAY_AS_AUDIO = 17;
    }

    /**
     * @deprecated 丢弃
     */
    @Deprecated
    public void sendReset() {
        this.handler.obtainMessage(MessageCodes.RESET).sendToTarget();
    }

    /**
     * @param speed 播放倍速
     */
    public void setSpeed(@FloatRange(from = 0.5d, to = 2d) float speed) {
        // The 0.5 to 2 range is only a lint annotation; nothing here rejects other values.
        this.handler.obtainMessage(MessageCodes.SET_SPEED, speed).sendToTarget();
    }

    /**
     * @param index 以音频形式播放的视频在列表中的索引
     */
    public void sendPlayAsAudio(int index) {
        this.handler.obtainMessage(MessageCodes.PLAY_AS_AUDIO, index).sendToTarget();

    }

    /**
     * @param index 视频在列表中的索引
     * @param autoPlay 是否自动播放
     */
    public void loadVideo(int index, boolean autoPlay) {
        // index goes in arg1 and autoPlay is boxed in obj, matching the documented LOAD_VIDEO
        // arguments.
        this.handler.obtainMessage(MessageCodes.LOAD_VIDEO, index, 0, autoPlay).sendToTarget();
    }

    /**
     * seek to position
     *
     * @param msec seek的毫秒
     */
    public void seekToMillis(long msec) {
        this.handler.obtainMessage(MessageCodes.SEEK_TO_MILLIS, msec).sendToTarget();
    }

    /**
     * @param playing 播放(true)或暂停(false)
     */
    public void setPlaying(boolean playing) {
        this.handler.obtainMessage(MessageCodes.SET_PLAYING, playing).sendToTarget();
    }

    /**
     * @deprecated 丢弃
     */
    @Deprecated
    public void sendStop() {
        handler.obtainMessage(PlayerCommands.MessageCodes.SEND_STOP).sendToTarget();
    }

    public void sendSwitchVideoSource(int sourceIndex) {
        this.handler.obtainMessage(PlayerCommands.MessageCodes.SWITCH_VIDEO_SOURCE, sourceIndex)
                .sendToTarget();
    }

    public void retry(boolean fromStart) {
        this.handler.obtainMessage(PlayerCommands.MessageCodes.RETRY, fromStart)
                .sendToTarget();
    }

    public void pause() {
        this.handler.obtainMessage(PlayerCommands.MessageCodes.PAUSE).sendToTarget();
    }

    public void reloadCurrent(int definitionIndex) {
        // definitionIndex travels in arg1; the handler does not read it.
        this.handler.obtainMessage(PlayerCommands.MessageCodes.RELOAD_CURRENT, definitionIndex, 0).sendToTarget();
    }

    public void setAudioPlayback(boolean audio) {
        handler
                .obtainMessage(PlayerCommands.MessageCodes.SET_AUDIO_PLAYBACK, audio)
                .sendToTarget();
    }

    public void play() {
        handler.obtainMessage(PlayerCommands.MessageCodes.PLAY).sendToTarget();
    }

    public void release() {
        this.handler.obtainMessage(PlayerCommands.MessageCodes.RELEASE).sendToTarget();
    }

    public void attachOutputs() {
        this.handler.obtainMessage(PlayerCommands.MessageCodes.ATTACH_OUTPUTS).sendToTarget();
    }

    /**
     * 继续播放
     */
    public void resume() {
        play();
    }

    /**
     * 开始拖动进度: drops a seek still waiting to run
     */
    public void prepareSeek() {
        handler.removeMessages(MessageCodes.SEEK_TO_MILLIS);
    }

    /**
     * 切换清晰度: reloads the current video, which reads the saved definition (code 5)
     */
    public void switchDefinition(int definitionIndex) {
        reloadCurrent(definitionIndex);
    }

    /**
     * 播放列表中的另一个视频
     */
    public void switchVideo(int index, boolean autoPlay) {
        loadVideo(index, autoPlay);
    }

    /**
     * 以音频形式播放列表中的视频 (code 17 loads the index as audio)
     */
    public void playAsAudio(int index) {
        sendPlayAsAudio(index);
    }

    /**
     * 切换视频源 (code 16 reloads the current video from the other source)
     */
    public void switchVideoSource(int sourceIndex) {
        sendSwitchVideoSource(sourceIndex);
    }

    /**
     * 切换音频/视频播放 (code 15 reloads the current video, as audio when true)
     */
    public void onPlayTypeChanged(boolean audio) {
        setAudioPlayback(audio);
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        handler.obtainMessage(hasWindowFocus ? 10012 : 10011).sendToTarget();
    }

    public void play(int index) {
        sendPlayAsAudio(index);
    }
}
