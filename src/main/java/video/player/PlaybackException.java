package video.player;

import java.io.IOException;

/**
 * Thrown by the data sources when a media source cannot be opened; errorCode says why
 * (10 play-url loading, 11 opening the stream).
 */
public class PlaybackException extends IOException {
    public final int errorCode;

    public PlaybackException(int errorCode, Throwable cause) {
        super(cause.getMessage(), cause);
        this.errorCode = errorCode;
    }
}
