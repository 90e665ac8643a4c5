/*
 * Unchecked exception whose message is the item's toString, or a fixed text when the item is null;
 * the original cause is kept.
 */
package oblelio.android.cvplayer;

import androidx.annotation.Nullable;

/**
 * PlayItem 有问题造成的异常
 */
public class PlayItemException extends RuntimeException {
    public PlayItemException(@Nullable PlayItem playItem, Throwable throwable) {
        super(playItem == null ? "没有播放信息" : playItem.toString(), throwable);
    }
}
