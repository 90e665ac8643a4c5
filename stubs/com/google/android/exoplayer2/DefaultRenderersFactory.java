/* Stand-in for ExoPlayer 2.10/2.11 (not served by the registry): only what the app calls. */
package com.google.android.exoplayer2;

import android.content.Context;

/** No renderers: the stand-in player decodes and renders nothing. */
public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
