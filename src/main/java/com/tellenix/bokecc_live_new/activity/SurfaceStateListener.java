package com.tellenix.bokecc_live_new.activity;

import android.view.Surface;

import tellenix.bokercc.OblelioTextureView;

/**
 * Gives the live stream the texture view's surface when it appears, and forgets it when it goes.
 */
class SurfaceStateListener implements OblelioTextureView.OnSurfaceStateChangeListener {
    final LiveActivity activity;

    SurfaceStateListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceCreated(Surface surface) {
        activity.surface = surface;
        if (activity.player.isPlaying()) {
            activity.player.setSurface(surface);
        } else {
            activity.dwLive.start(surface);
        }
    }

    @Override
    public void onSurfaceDestroyed() {
        activity.surface = null;
    }
}
