package com.guide.view.builder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the one-time "guide" overlay library: dims the screen and shows the given guide
 * layout just below the target view; a tap anywhere closes it. The listener hears when it is shown
 * and when it is dismissed.
 */
public class GuideBuilder {
    private final Activity activity;
    private View targetView;
    private int guideLayout;
    private OnGuideListener onGuideListener;

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setGuideLayout(int guideLayout) {
        this.guideLayout = guideLayout;
        return this;
    }

    public GuideBuilder setOnGuideListener(OnGuideListener onGuideListener) {
        this.onGuideListener = onGuideListener;
        return this;
    }

    public void show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0xB3000000);
        View guide = LayoutInflater.from(activity).inflate(guideLayout, overlay, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (targetView != null) {
            int[] location = new int[2];
            targetView.getLocationInWindow(location);
            params.leftMargin = location[0];
            params.topMargin = location[1] + targetView.getHeight();
        }
        overlay.addView(guide, params);
        overlay.setOnClickListener(v -> {
            decor.removeView(overlay);
            if (onGuideListener != null) {
                onGuideListener.onDismiss();
            }
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onGuideListener != null) {
            onGuideListener.onShown();
        }
    }

    public interface OnGuideListener {
        void onShown();

        void onDismiss();
    }
}
