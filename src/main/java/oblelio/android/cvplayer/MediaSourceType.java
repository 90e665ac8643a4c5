/*
 * Kinds of media source, each carrying three flags: local playback, on-demand and audio-only.
 */
package oblelio.android.cvplayer;

public enum MediaSourceType {
    /**
     * 线上音频
     */
    ONLINE_AUDIO(false, true, true),
    /**
     * 保利威线上点播
     */
    TORLEVO_ONLINE_VOD(false, true, false),
    /**
     * 线上点播
     */
    ONLINE_VOD(false, true, false),
    /**
     * 本地点播
     */
    LOCAL_VOD(true, true, false),
    /**
     * 录像回放
     */
    ONLINE_RECORD(false, false, false),
    /**
     * Only ONLINE_RECORD and LOCAL_RECORD have vod set to false, and only ONLINE_AUDIO has audio
     * set to true.
     */
    LOCAL_RECORD(true, false, false),
    ;
    /**
     * 是否是本地播放
     */
    public final boolean localPlay;

    /**
     * 是否是点播
     */
    public final boolean vod;
    /**
     * 是否是音频
     */
    public final boolean audio;

    /**
     * Arguments are positional in the order localPlay, vod, audio, so swapping two of them changes
     * the meaning of every constant.
     */
    MediaSourceType(boolean localPlay, boolean vod, boolean audio) {
        this.localPlay = localPlay;
        this.vod = vod;
        this.audio = audio;
    }
}
