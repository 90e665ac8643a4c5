/*
 * Base for the player's side popups. It sizes itself to 35% of screen width and full screen
 * height, pins to the parent's top-right corner, and inflates a layout that dismisses the popup
 * when any part of it is tapped. Subclasses must call setContentLayout before findViewById2,
 * because lookups search the content view. They may replace the width afterwards with setWidth.
 */
package oblelio.android.cvplayer.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import oblelio.android.cvplayer.R;

public abstract class BasePopup extends PopupWindow {
    private final Context context;

    public BasePopup(Context context) {
        super(context);
        this.context = context;
        setAnimationStyle(R.style.cv_Anim_popupWindow);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A display 1920 pixels wide gives (int) 672.0 = 672 pixels; the cast drops any fraction.
        setWidth((int) (metrics.widthPixels * 0.35));
        setHeight(metrics.heightPixels);
        setOutsideTouchable(true);
        // Not focusable, so the popup does not take key focus from the player window beneath it.
        setFocusable(false);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Needs a content view already set; searches that view rather than the window.
     */
    protected View findViewById2(int viewId) {
        return getContentView().findViewById(viewId);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
    }

    public void showAt(ViewGroup parent) {
        this.showAtLocation(parent, Gravity.RIGHT | Gravity.TOP, 0, 0);
    }

    protected void setContentLayout(@LayoutRes int contentLayout) {
        View view = View.inflate(getContext(), contentLayout, null);
        //点击消失
        view.setOnClickListener(new PopupDismissListener(this));
        this.setContentView(view);
    }
}
