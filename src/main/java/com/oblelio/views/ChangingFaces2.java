/*
 * Maps a ViewStatus onto the matching show call of StateFrameLayout, and passes error-face taps on
 * to an OnErrorReloadListener as the ViewStatus that was showing.
 */
package com.oblelio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.oblelio.views.interfaces.OnErrorReloadListener;

/**
 * A {@link StateFrameLayout} driven by {@link ViewStatus} values, whose reload listener hears
 * which error face was tapped.
 */
public class ChangingFaces2 extends StateFrameLayout {
    /**
     * May be null; then a tap on an error face reaches only the parent's OnReloadListener.
     */
    private OnErrorReloadListener onErrorReloadListener;

    public ChangingFaces2(Context context) {
        super(context);
    }

    public ChangingFaces2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnErrorReloadListener(OnErrorReloadListener onErrorReloadListener) {
        this.onErrorReloadListener = onErrorReloadListener;
    }

    /**
     * ContentView falls to the default branch with showContentView. A null status makes the switch
     * throw a NullPointerException.
     */
    public void setViewStatus(ViewStatus viewStatus) {
        switch (viewStatus) {
            case LoadingView:
                showLoadingView();
                break;
            case EmptyView:
                showEmptyView();
                break;
            case NetErrorView:
                showNetErrorView();
                break;
            case ErrorView:
                showErrorView();
                break;
            default:
                showContentView();
                break;
        }
    }

    @Override
    protected void onErrorFaceClick(View face, ViewStatus shown) {
        // The parent call runs first, so its OnReloadListener gets the tapped view before this
        // listener gets the status. StateFrameLayout calls this only for NetErrorView and
        // ErrorView.
        super.onErrorFaceClick(face, shown);
        if (onErrorReloadListener != null) {
            onErrorReloadListener.onReload(shown);
        }
    }
}
