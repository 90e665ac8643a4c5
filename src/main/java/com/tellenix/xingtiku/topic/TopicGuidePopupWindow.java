/*
 * Full-screen, focusable popup that shows one guide image anchored at the bottom of a parent view
 * and closes on any tap.
 */
package com.tellenix.xingtiku.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

public class TopicGuidePopupWindow extends PopupWindow {

    RelativeLayout guideLayout;
    ImageView guideImage;

    @SuppressLint("InflateParams")
    public TopicGuidePopupWindow(Context activity) {
        super(activity);
        // Inflating with a null parent is why InflateParams is suppressed; the window sets its own
        // size below.
        View rootView = View.inflate(activity, R.layout.popupwindow_topic_guide, null);
        guideLayout = (RelativeLayout) rootView.findViewById(R.id.rl_guide);
        guideImage = (ImageView) rootView.findViewById(R.id.iv_guide);
        // The listener sits on the root view, so a tap anywhere in the popup dismisses it.
        rootView.setOnClickListener(new PopupDismissClickListener(this));

        setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(null);
        setClippingEnabled(true);
    }

    /**
     * Sets the image before showing, so one window can show different guide drawables.
     */
    public void show(View parent, @DrawableRes int resId) {
        guideImage.setImageResource(resId);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
