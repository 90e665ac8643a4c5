/*
 * Decorates another PlayUrlLoader, logging how long each load took and the resulting list; results
 * and errors from the delegate pass through unchanged.
 */
package net.fenrador.vod;

import androidx.annotation.NonNull;

import video.player.PlayerLogger;

public class LoggingPlayUrlLoader implements PlayUrlLoader {
    private final PlayUrlLoader delegate;
    private final PlayerLogger logger;

    public LoggingPlayUrlLoader(PlayUrlLoader delegate, PlayerLogger logger) {
        this.delegate = delegate;
        this.logger = logger;
    }

    @Override
    public PlayUrlList load(@NonNull String videoId) throws PlayUrlException {
        long start = System.currentTimeMillis();
        // This call is outside the try, so a failed load propagates without being timed or logged.
        PlayUrlList playUrlList = delegate.load(videoId);
        // Errors from logging are swallowed, so they never fail a load that succeeded.
        try {
            logger.log("加载播放地址:" + videoId + ",耗时:" + (System.currentTimeMillis() - start) + "毫秒");
            logger.log("播放地址:" + playUrlList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playUrlList;
    }
}
