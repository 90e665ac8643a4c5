/*
 * Static getters and setters over one private SharedPreferences file for player choices: speed,
 * play type, source, VOD and record definitions, subtitle, danmu and auto-play-next. Each call
 * fetches the preferences by name from the given Context. Setters write through apply, which
 * updates memory at once and saves to disk later.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.content.SharedPreferences;

public class PlayerSettings {

    /**
     * Play types are 0 and 1; NextClickListener treats any value other than 0 as audio mode.
     */
    public static final int PLAY_TYPE_DEFAULT = 0;
    public static final int PLAY_TYPE_ALTERNATE = PLAY_TYPE_DEFAULT + 1;

    /**
     * Source indexes are 0 and 1; setVideoSourceIndex stores any int without checking it against
     * these.
     */
    public static final int SOURCE_DEFAULT = 0;
    public static final int SOURCE_ALTERNATE = SOURCE_DEFAULT + 1;
    private static final String KEY_VIDEO_SOURCE = "video_source_index";
    private static final String KEY_VOD_DEFINITION = "vod_definition_index";
    private static final String KEY_RECORD_DEFINITION = "record_definition_index";
    private static final String KEY_SUBTITLE = "subtitle";
    private static final String KEY_DANMU = "danmu";
    private static final String KEY_PLAYBACK_SPEED = "play_back_speed";
    private static final String KEY_AUTO_PLAY_NEXT = "auto_play_next";
    /**
     * The key strings identify saved values, so renaming one makes earlier saved settings read
     * back as defaults.
     */
    private static final String KEY_PLAY_TYPE = "Player_paly_type";
    private static final String PREFERENCES_NAME = "oblelio.android.cvplayer.Config";

    /**
     * The rate is stored as given; no range is enforced here.
     */
    public static void setPlaybackSpeed(Context context, float rate) {
        getPreferences(context).edit().putFloat(KEY_PLAYBACK_SPEED, rate).apply();
    }

    public static void setPlayType(Context context, int playType) {
        getPreferences(context).edit().putInt(KEY_PLAY_TYPE, playType).apply();
    }

    public static void setAutoPlayNext(Context context, boolean rate) {
        getPreferences(context).edit().putBoolean(KEY_AUTO_PLAY_NEXT, rate).apply();
    }


    public static boolean isDanmuEnabled(Context context) {
        // Defaults to true when never set, as do the subtitle and auto-play-next flags.
        return getPreferences(context).getBoolean(KEY_DANMU, true);
    }

    public static void setRecordDefinitionIndex(Context context, int definition) {
        getPreferences(context).edit().putInt(KEY_RECORD_DEFINITION, definition).apply();
    }

    public static void setDanmuEnabled(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean(KEY_DANMU, enabled).apply();
    }

    public static boolean isAutoPlayNext(Context context) {
        return getPreferences(context).getBoolean(KEY_AUTO_PLAY_NEXT, true);
    }

    public static float getPlaybackSpeed(Context context) {
        // Defaults to 1F, normal speed, when never set.
        return getPreferences(context).getFloat(KEY_PLAYBACK_SPEED, 1F);
    }

    public static void setVideoSourceIndex(Context context, int sourceIndex) {
        getPreferences(context).edit().putInt(KEY_VIDEO_SOURCE, sourceIndex).apply();
    }

    public static void setSubtitleEnabled(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean(KEY_SUBTITLE, enabled).apply();
    }

    public static int getPlayType(Context context) {
        return getPreferences(context).getInt(KEY_PLAY_TYPE, PLAY_TYPE_DEFAULT);
    }

    /**
     * 设置点播的清晰度
     *
     * @param definition 清晰度
     */
    public static void setVodDefinitionIndex(Context context, int definition) {
        getPreferences(context).edit().putInt(KEY_VOD_DEFINITION, definition).apply();
    }

    public static int getRecordDefinitionIndex(Context context) {
        // Both definition indexes default to 0 when unset.
        return getPreferences(context).getInt(KEY_RECORD_DEFINITION, 0);
    }


    public static boolean isSubtitleEnabled(Context context) {
        return getPreferences(context).getBoolean(KEY_SUBTITLE, true);
    }

    public static int getVideoSourceIndex(Context context) {
        return getPreferences(context).getInt(KEY_VIDEO_SOURCE, SOURCE_DEFAULT);
    }

    public static int getVodDefinitionIndex(Context context) {
        return getPreferences(context).getInt(KEY_VOD_DEFINITION, 0);
    }

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app. Android caches loaded preferences by name, so
        // repeated calls share one instance.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

}
