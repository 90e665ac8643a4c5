/*
 * Builds the player settings panel. It has two toggle rows whose switches start from
 * PlayerSettings and write back to it, a read-only video or live id, and a long-press on the id
 * row that copies it. Each toggle row and its switch get separate listener instances that flip the
 * stored value, so both targets act the same. The subtitle handler also passes the new state to
 * the listener given here. The id section picks the vod or live layout from playItem's source
 * type.
 */
package oblelio.android.cvplayer.control;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import oblelio.android.cvplayer.MediaSourceType;
import oblelio.android.cvplayer.PlayItem;
import oblelio.android.cvplayer.PlayerSettings;
import oblelio.android.cvplayer.R;
import oblelio.android.cvplayer.util.CvUtils;
import oblelio.android.cvplayer.util.ToastUtils;

public class SettingPopup extends BasePopup {


    final AutoNextChangeListener listener;

    public SettingPopup(Context context, PlayItem playItem, AutoNextChangeListener listener) {

        super(context);

        // Must come before the findViewById2 calls below, which search the inflated content.
        setContentLayout(R.layout.cv_popup_window_setting);
        setWidth(CvUtils.dpToPx(context, 300.0F));
        this.listener = listener;
        //自动播放下一级
        View autoPlayNextRow = findViewById2(R.id.rl_auto_next_enable);
        SwitchCompat next = (SwitchCompat) autoPlayNextRow.findViewById(R.id.switch_next_auto_play);
        next.setChecked(PlayerSettings.isAutoPlayNext(getContext()));
        autoPlayNextRow.setOnClickListener(new AutoNextToggleListener(this, next, autoPlayNextRow));
        // SwitchCompat flips itself on a click, but the listener then sets it from the negated
        // stored value, so the switch ends up matching what is saved.
        next.setOnClickListener(new AutoNextToggleListener(this, next, autoPlayNextRow));

        //字幕开关
        View subtitleRow = findViewById2(R.id.rl_subtitle_set);
        SwitchCompat switchButton = (SwitchCompat) subtitleRow.findViewById(R.id.switch_subtitle_change);
        switchButton.setChecked(PlayerSettings.isSubtitleEnabled(getContext()));
        subtitleRow.setOnClickListener(new SubtitleToggleListener(this, switchButton));
        switchButton.setOnClickListener(new SubtitleToggleListener(this, switchButton));

        TextView videoId = (TextView) findViewById2(R.id.tv_video_id);
        TextView videoOrLive = (TextView) findViewById2(R.id.tv_video_or_live);
        LinearLayout replayLayout = (LinearLayout) findViewById2(R.id.ll_replay);
        TextView replayId = (TextView) findViewById2(R.id.tv_replay_id);

        if (playItem.mediaSourceType.vod) {
            replayLayout.setVisibility(View.GONE);
            videoOrLive.setText("视频编号");
            // ONLINE_VOD shows videoId. Every other vod type shows torlevoId1.
            videoId.setText(playItem.mediaSourceType == MediaSourceType.ONLINE_VOD ? playItem.getVideoId() : playItem.getTorlevoId1());
        } else {
            replayLayout.setVisibility(View.VISIBLE);
            videoOrLive.setText("直播编号");
            // Splits the live id on underscores: the first piece is the live number and the second
            // the replay number, so "room_7" shows room and 7. At least one underscore is needed
            // for strings[1], and any pieces after the second are not shown.
            String strings[] = playItem.getVideoId().split("_");
            videoId.setText(strings[0]);
            replayId.setText(strings[1]);
        }
        //视频编号复制
        findViewById2(R.id.ll_video_id).setOnLongClickListener(new VideoIdCopyListener(this, videoId));

    }

    /**
     * Builds the toast from the row's TextView tagged "option" plus the open or close string; with
     * no such view the toast holds only the open or close text.
     */
    void showToggleMessage(View row, boolean checked) {
        TextView textView = (TextView) row.findViewWithTag("option");
        String option = textView != null ? textView.getText().toString() : "";
        ToastUtils.show(getContext(), option + getContext().getString(checked ? R.string.cv_open : R.string.cv_close));
    }

    /**
     * Same message, with the option label passed in directly, as the subtitle toggle does with 字幕.
     */
    void showToggleMessage(String option, boolean checked) {
        ToastUtils.show(getContext(), option + getContext().getString(checked ? R.string.cv_open : R.string.cv_close));
    }

    /**
     * Callback the popup holds for toggles; the subtitle listener calls onToggle with each new
     * state.
     */
    public interface AutoNextChangeListener {
        void onToggle(boolean enable);
    }


}
