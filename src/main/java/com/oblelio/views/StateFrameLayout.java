package com.oblelio.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A frame around a screen's content that can cover it with a loading, empty or error face.
 * The content children stay as they are; a face is laid over them while it shows. Tapping an
 * error face asks the reload listener to load again. An empty face keeps its last message until
 * another one is given.
 */
public class StateFrameLayout extends FrameLayout {
    private TextView faceView;
    private ProgressBar progressBar;
    private View cover;
    private ViewStatus status = ViewStatus.ContentView;
    private CharSequence emptyMessage = "暂无数据";
    private OnReloadListener onReloadListener;

    public StateFrameLayout(Context context) {
        super(context);
    }

    public StateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public String getCurrentViewStatus() {
        return status.name();
    }

    public void showViewState(ViewState viewState) {
        showViewState(viewState, null, null);
    }

    /**
     * Shows the face for the state with the given message (null keeps the face's own text) and an
     * optional icon above it.
     */
    public void showViewState(ViewState viewState, String message, Drawable icon) {
        switch (viewState) {
            case LOADING:
                showFace(ViewStatus.LoadingView, message == null ? "加载中..." : message, icon);
                break;
            case EMPTY:
                if (message != null) {
                    emptyMessage = message;
                }
                showFace(ViewStatus.EmptyView, emptyMessage, icon);
                break;
            case NET_ERROR:
                showFace(ViewStatus.NetErrorView, message == null ? "网络不给力，点击重试" : message, icon);
                break;
            case OTHER_ERROR:
                showFace(ViewStatus.ErrorView, message == null ? "加载失败，点击重试" : message, icon);
                break;
            default:
                status = ViewStatus.ContentView;
                if (cover != null) {
                    cover.setVisibility(GONE);
                }
                break;
        }
    }

    public void showContentView() {
        showViewState(ViewState.CONTENT);
    }

    public void showLoadingView() {
        showViewState(ViewState.LOADING);
    }

    public void showEmptyView() {
        showViewState(ViewState.EMPTY);
    }

    public void showNetErrorView() {
        showViewState(ViewState.NET_ERROR);
    }

    public void showErrorView() {
        showViewState(ViewState.OTHER_ERROR);
    }

    /** Called with the face that was showing when an error face is tapped. */
    protected void onErrorFaceClick(View face, ViewStatus shown) {
        if (onReloadListener != null) {
            onReloadListener.onReload(face);
        }
    }

    private void showFace(ViewStatus newStatus, CharSequence text, Drawable icon) {
        if (cover == null) {
            Context context = getContext();
            android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
            layout.setOrientation(android.widget.LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setBackgroundColor(Color.WHITE);
            layout.setClickable(true);
            progressBar = new ProgressBar(context);
            faceView = new TextView(context);
            faceView.setGravity(Gravity.CENTER);
            faceView.setTextColor(Color.DKGRAY);
            layout.addView(progressBar);
            layout.addView(faceView);
            layout.setOnClickListener(v -> {
                if (status == ViewStatus.NetErrorView || status == ViewStatus.ErrorView) {
                    onErrorFaceClick(v, status);
                }
            });
            cover = layout;
            addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        status = newStatus;
        progressBar.setVisibility(newStatus == ViewStatus.LoadingView ? VISIBLE : GONE);
        faceView.setText(text);
        faceView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        cover.setVisibility(VISIBLE);
        cover.bringToFront();
    }

    public enum ViewState {
        LOADING, CONTENT, EMPTY, NET_ERROR, OTHER_ERROR
    }

    public interface OnReloadListener {
        void onReload(View view);
    }
}
