/*
 * Watches system UI visibility. When the full-screen flag is cleared, it marks the view's UI
 * visible and schedules the bars to hide again.
 */
package oblelio.android.cvplayer;

import android.view.View;

class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final FullScreenPlayerView view;

    SystemUiVisibilityListener(FullScreenPlayerView view) {
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // 退出全屏状态时，重新安排延时隐藏
            this.view.uiVisible = true;
            // Removing first leaves only one pending hide, so the bars hide 2000 ms after the
            // latest change rather than an earlier one.
            this.view.getHandler().removeCallbacks(this.view.hideBarsRunnable);
            this.view
                    .getHandler()
                    .postDelayed(this.view.hideBarsRunnable, 2000);
        }
    }
}
