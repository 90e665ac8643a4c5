/*
 * A SwipeRefreshLayout whose spinner uses one fixed opaque colour, set in the constructors so it
 * holds for views made in code and views inflated from XML.
 */
package com.tellenix.contract.widget.swipe_refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh in the app's colour.
 */
public class ESSwipeRefreshLayout extends SwipeRefreshLayout {

    public ESSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public ESSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(0xFF2D8CF0);
    }
}
