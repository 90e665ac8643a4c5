/*
 * Holds the lookups and click handling shared by the portrait and landscape controls; each
 * instance works only inside the layout it was given. init must run before any setter, because
 * every view field is filled there. The activity drives it through setters and reset, and user
 * taps go back to the activity as calls from onClick. playable gates the control bar, so
 * setControlsVisible(true) does nothing until setPlayable(true) has been called.
 */
package com.tellenix.bokecc_live_new.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;
import com.tellenix.bokecc_live_new.R;
import com.tellenix.bokecc_live_new.activity.LiveActivity;

/**
 * Controls of the live room shared by both orientations, looked up inside the orientation's
 * layout: room title, teacher, a control bar (main view, video, PPT, line) that a tap on the video
 * shows or hides once the stream plays, the line list, and the evaluation dialog.
 */
abstract class LiveViewManager implements View.OnClickListener {
    /** Evaluation codes in dialog order: 满意 1, 一般 3, 不满意 2. */
    private static final int[] EVALUATIONS = {1, 3, 2};

    final LiveActivity activity;
    final RelativeLayout layout;
    private TextView tvTitle;
    private TextView tvTeacherName;
    private ImageView ivTeacherIcon;
    private View controls;
    private TextView tvSwitchMain;
    private TextView tvVideo;
    private TextView tvDoc;
    private TextView tvLine;
    private View lines;
    /**
     * False until the activity calls setPlayable(true); reset returns it to false.
     */
    private boolean playable;
    private AlertDialog evaluateDialog;

    LiveViewManager(LiveActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    public void init() {
        tvTitle = layout.findViewById(R.id.tv_live_title);
        tvTeacherName = layout.findViewById(R.id.tv_teacher_name);
        ivTeacherIcon = layout.findViewById(R.id.iv_teacher_icon);
        controls = layout.findViewById(R.id.ll_live_controls);
        tvSwitchMain = layout.findViewById(R.id.tv_switch_main);
        tvVideo = layout.findViewById(R.id.tv_toggle_video);
        tvDoc = layout.findViewById(R.id.tv_toggle_doc);
        tvLine = layout.findViewById(R.id.tv_line);
        lines = layout.findViewById(R.id.ll_lines);
        // Covers the bar's buttons and both line entries. Each must be in the layout, or
        // findViewById returns null and setOnClickListener throws.
        for (int id : new int[]{R.id.tv_switch_main, R.id.tv_toggle_video, R.id.tv_toggle_doc, R.id.tv_line,
                R.id.tv_line_1, R.id.tv_line_2}) {
            layout.findViewById(id).setOnClickListener(this);
        }
        // The bar starts hidden, and the line list with it.
        setControlsVisible(false);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTeacherInfo(String name, String iconUrl) {
        tvTeacherName.setText(name);
        // An empty or null URL loads nothing, so the icon keeps whatever it showed before.
        if (!TextUtils.isEmpty(iconUrl)) {
            Picasso.get().load(iconUrl).placeholder(R.drawable.live_teacher_icon).into(ivTeacherIcon);
        }
    }

    /** The main-view switch works only while both video and PPT are shown. */
    public void setAllModesEnabled(boolean enabled) {
        tvSwitchMain.setEnabled(enabled);
    }

    public void setVideoMain(boolean videoMain) {
        tvSwitchMain.setText(videoMain ? "PPT为主" : "视频为主");
    }

    public void setVideoEnabled(boolean enabled) {
        tvVideo.setText(enabled ? "关闭视频" : "开启视频");
    }

    public void setDocEnabled(boolean enabled) {
        tvDoc.setText(enabled ? "关闭PPT" : "开启PPT");
    }

    public void setSelectedLine(int index) {
        // index is zero-based: 0 shows "线路1" and 1 shows "线路2". Picking a line also closes the
        // list.
        tvLine.setText("线路" + (index + 1));
        lines.setVisibility(View.GONE);
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public void setControlsVisible(boolean visible) {
        // Shown only when requested and playable. Hiding also closes the line list, while showing
        // leaves the list as it was.
        controls.setVisibility(visible && playable ? View.VISIBLE : View.GONE);
        if (!visible) {
            lines.setVisibility(View.GONE);
        }
    }

    /** A tap on the video shows or hides the control bar. */
    public void onPlayViewClick() {
        // When the bar is hidden this requests it shown, but it stays hidden while the stream is
        // not playable.
        setControlsVisible(controls.getVisibility() != View.VISIBLE);
    }

    /** The stream stopped: controls go until it plays again. */
    public void reset() {
        setPlayable(false);
        setControlsVisible(false);
    }

    public void showEvaluateDialog() {
        // Only one dialog shows at a time; a dismissed dialog is replaced by a new one.
        if (evaluateDialog != null && evaluateDialog.isShowing()) {
            return;
        }
        // The tapped row index maps through EVALUATIONS: row 1, "一般", submits 3.
        evaluateDialog = new AlertDialog.Builder(activity)
                .setTitle("请为本次直播课评价")
                .setItems(new String[]{"满意", "一般", "不满意"},
                        (dialog, which) -> activity.submitEvaluation(EVALUATIONS[which]))
                .show();
    }

    /** Closes the line list if it is open. */
    public boolean handleBackPressed() {
        // Returns true when the back press was used to close the list, and false to let the caller
        // handle it.
        if (lines.getVisibility() == View.VISIBLE) {
            lines.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void release() {
        // Only the last dialog built is dismissed; if none was built, nothing happens.
        if (evaluateDialog != null) {
            evaluateDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_switch_main) {
            activity.toggleMainView();
        } else if (id == R.id.tv_toggle_video) {
            activity.toggleVideo();
        } else if (id == R.id.tv_toggle_doc) {
            activity.toggleDoc();
        } else if (id == R.id.tv_line) {
            // The line button toggles the list, and the line entries pass 0 or 1 to switchLine.
            lines.setVisibility(lines.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tv_line_1) {
            activity.switchLine(0);
        } else if (id == R.id.tv_line_2) {
            activity.switchLine(1);
        }
    }
}
