/*
 * Hooks that CachingDataSource calls when a URI is opened and when it is closed.
 */
package net.fenrador.vod;

import android.net.Uri;

import java.io.IOException;

public interface UriCallback {
    void onOpen(Uri uri) throws IOException;
    void onClose(Uri uri) throws IOException;
}
