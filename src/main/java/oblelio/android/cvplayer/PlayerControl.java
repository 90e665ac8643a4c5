/*
 * Low-level playback control: speed, definition, seeking, display surface, data source, and the
 * start, pause, stop and destroy lifecycle. The speed range of 0.5 to 2 is a lint annotation and
 * is not checked at run time.
 */
package oblelio.android.cvplayer;

import android.view.SurfaceHolder;

import androidx.annotation.FloatRange;

public interface PlayerControl {

    /**
     * 设置倍速
     */
    void setSpeed(@FloatRange(from = 0.5, to = 2) float speed);

    void setDefinition(int newIndex);

    void switchDefinition(int definitionIndex, boolean fromUserClick);

    void seekTo(long position);

    /**
     * 设置视频显示器
     */
    void setDisplay(SurfaceHolder holder);

    void setDataSource(String path, long position, boolean autoPlay);

    void destroy();

    void pause();

    void start();

    void stop();

}
