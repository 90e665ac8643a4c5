/*
 * Adds a danmu toggle and an evaluate image, found in the landscape layout, to the shared
 * controls. init runs the base lookups first and then registers itself for these two ids. onClick
 * handles these two and hands every other id to the base class.
 */
package com.tellenix.bokecc_live_new.manager;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellenix.bokecc_live_new.R;
import com.tellenix.bokecc_live_new.activity.LiveActivity;

/**
 * The live room's controls in landscape full screen: besides the shared ones, the danmu switch
 * and the evaluate entry.
 */
public class LiveLandscapeViewManager extends LiveViewManager {
    private final InputMethodManager inputMethodManager;
    private TextView tvDanmu;
    private View ivEvaluate;
    /**
     * Starts true, so the first tap turns danmu off: the text becomes "开启弹幕" and
     * setDanmuVisible(false) is called.
     */
    private boolean danmuEnabled = true;

    public LiveLandscapeViewManager(LiveActivity activity, RelativeLayout layout,
                                    InputMethodManager inputMethodManager) {
        super(activity, layout);
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void init() {
        super.init();
        tvDanmu = layout.findViewById(R.id.tv_danmu);
        tvDanmu.setOnClickListener(this);
        ivEvaluate = layout.findViewById(R.id.iv_landscape_evaluate);
        ivEvaluate.setOnClickListener(this);
    }

    public boolean isDanmuEnabled() {
        return danmuEnabled;
    }

    public void setEvaluateVisibility(int visibility) {
        ivEvaluate.setVisibility(visibility);
    }

    /** The activity pauses: the control bar and the keyboard go. */
    public void pause() {
        setControlsVisible(false);
        // Hiding the controls also closes the line list; the keyboard is closed through this
        // layout's window token.
        inputMethodManager.hideSoftInputFromWindow(layout.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_danmu) {
            danmuEnabled = !danmuEnabled;
            tvDanmu.setText(danmuEnabled ? "关闭弹幕" : "开启弹幕");
            activity.setDanmuVisible(danmuEnabled);
        } else if (v.getId() == R.id.iv_landscape_evaluate) {
            showEvaluateDialog();
        } else {
            super.onClick(v);
        }
    }
}
