/*
 * Maps the three tabs of TopicSettingPopupWindow to scale factors of 0.8, 1.0 and 1.2, reports the
 * chosen one through the window's listener, and then dismisses the popup.
 */
package com.tellenix.xingtiku.topic;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TopicSettingTabListener implements OnTabSelectListener {
    final TopicSettingPopupWindow window;

    TopicSettingTabListener(TopicSettingPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onTabSelect(int position) {
        // A position outside 0 to 2 sends no scale but still closes the popup.
        switch (position) {
            case 0:
                window.listener.onScaleChanged(0.8f);
                break;
            case 1:
                window.listener.onScaleChanged(1.0f);
                break;
            case 2:
                window.listener.onScaleChanged(1.2f);
                break;
        }
        window.dismiss();
    }

    @Override
    public void onTabReselect(int position) {

    }
}
