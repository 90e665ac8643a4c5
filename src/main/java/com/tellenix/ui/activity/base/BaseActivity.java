package com.tellenix.ui.activity.base;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: {@link #mActivity} is the screen itself for helpers that need an
 * activity, and work added to {@link #getOnDestoryCencelHelper()} is cancelled in onDestroy.
 */
public class BaseActivity extends AppCompatActivity {
    public AppCompatActivity mActivity = this;
    private final CancelHelper cancelHelper = new CancelHelper();

    public CancelHelper getOnDestoryCencelHelper() {
        return cancelHelper;
    }

    /** Dark status-bar icons on a light status bar when {@code light}, light icons otherwise. */
    public void setLightStateBar(boolean light) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Hides the status bar (full screen) or shows it again. */
    public void manualFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        cancelHelper.cancelAll();
        super.onDestroy();
    }
}
