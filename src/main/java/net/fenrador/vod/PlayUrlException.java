/*
 * Checked exception for failures to resolve a play URL; it carries a numeric error code, which the
 * data sources copy into PlaybackException.
 */
package net.fenrador.vod;

import video.player.BaseException;

public class PlayUrlException extends BaseException {
    public PlayUrlException(int errorCode, String message) {
        super(errorCode, message);
    }

    public PlayUrlException(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    public PlayUrlException(int errorCode, Throwable cause) {
        super(errorCode, cause);
    }
}
