package com.oblelio.views.interfaces;

import com.oblelio.views.ViewStatus;

/**
 * Hears a tap on the error face of a {@link com.oblelio.views.ChangingFaces2}, with the face that
 * was showing.
 */
public interface OnErrorReloadListener {
    void onReload(ViewStatus viewStatus);
}
