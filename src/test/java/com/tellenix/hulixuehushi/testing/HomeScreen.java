package com.tellenix.hulixuehushi.testing;

import android.app.Activity;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.tellenix.hulixuehushi.R;

/** Views of the home page. Its bottom tab bar shares the id tab_layout with the topic tab's tabs. */
public final class HomeScreen {
    private HomeScreen() {
    }

    public static CommonTabLayout tabs(Activity activity) {
        ViewGroup home = (ViewGroup) activity.findViewById(R.id.home_toolbar).getParent();
        for (int i = 0; i < home.getChildCount(); i++) {
            if (home.getChildAt(i) instanceof CommonTabLayout) {
                return (CommonTabLayout) home.getChildAt(i);
            }
        }
        throw new AssertionError("no tab bar on the home page");
    }
}
