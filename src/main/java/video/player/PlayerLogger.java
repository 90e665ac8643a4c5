/*
 * A one-method sink that callers implement to receive log messages as plain strings.
 */
package video.player;

public interface PlayerLogger {
    void log(String message);
}
