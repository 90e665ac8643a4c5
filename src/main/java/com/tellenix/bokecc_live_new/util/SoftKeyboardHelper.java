package com.tellenix.bokecc_live_new.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from how much of the root view the window still
 * shows: more than a quarter hidden means the keyboard is up.
 */
public class SoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }

    private final View root;
    private final boolean notifyCurrent;
    private OnKeyboardListener listener;
    private boolean shown;

    /**
     * @param notifyCurrent whether a listener set later is told the keyboard state at once.
     */
    public SoftKeyboardHelper(View root, boolean notifyCurrent) {
        this.root = root;
        this.notifyCurrent = notifyCurrent;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(OnKeyboardListener listener) {
        this.listener = listener;
        if (notifyCurrent && listener != null) {
            if (shown) {
                listener.onKeyboardShow(hiddenHeight());
            } else {
                listener.onKeyboardHide();
            }
        }
    }

    public void release() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener = null;
    }

    @Override
    public void onGlobalLayout() {
        int hidden = hiddenHeight();
        boolean nowShown = hidden > root.getRootView().getHeight() / 4;
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        if (listener == null) {
            return;
        }
        if (shown) {
            listener.onKeyboardShow(hidden);
        } else {
            listener.onKeyboardHide();
        }
    }

    private int hiddenHeight() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return root.getRootView().getHeight() - visible.bottom;
    }
}
