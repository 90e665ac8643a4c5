package com.oblelio.views;

/**
 * The face a {@link StateFrameLayout} shows; {@link StateFrameLayout#getCurrentViewStatus()}
 * reports it by {@code name()}.
 */
public enum ViewStatus {
    ContentView, LoadingView, EmptyView, NetErrorView, ErrorView
}
