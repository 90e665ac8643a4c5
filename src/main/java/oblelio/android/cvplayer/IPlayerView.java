/*
 * Contract that a player screen implements so the player logic can drive it: position, duration,
 * buffering, loading, subtitles, danmu, notices, documents and the playing state. The view gets
 * the PlayerContext it belongs to. It hands back two outputs: DocOutput for document page choices
 * and VideoOutput for the render target.
 */
package oblelio.android.cvplayer;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import java.util.List;

import media.source.liverecord.DocItem;
import media.source.liverecord.DocPage;
import oblelio.android.cvplayer.view.CVVideoDocContainer;

public interface IPlayerView {

    /**
     * 清空弹幕
     */
    void clearDanmu();

    /**
     * 显示缓冲的进度
     */
    void setBufferedPercent(int bufferedPercent);

    /**
     * 设置视频尺寸
     */
    void setVideoSize(int width, int height);

    /**
     * 设置视频播放进度
     */
    void setPosition(long position);

    /**
     * 显示提示
     */
    void showNotice(String message);

    /**
     * Replaces the document items shown alongside the video.
     */
    void setDocItems(List<DocItem> docItems);

    /**
     * 显示播放的状态
     */
    void showPlayingState(PlayingState state, Bundle extras);

    /**
     * 显示播放信息
     *
     * @param playItem 播放信息
     */
    void showPlayItem(PlayItem playItem);

    /**
     * 设置 PlayerContext
     */
    void setPlayerContext(PlayerContext playerContext);

    void setDocType(CVVideoDocContainer.VideoDocType videoDocType);

    void setPlaying(boolean playing);

    void hideLoading();

    void setDuration(long duration);

    void showSubtitle(@Nullable String message);

    void setDanmuVisible(boolean visible);

    void setLoadingVisible(boolean visible);

    void setSubtitleVisible(boolean visible);

    void showPlaying(boolean playing);

    /**
     * Passing null detaches the listener that receives selected document pages.
     */
    void setDocOutput(@Nullable DocOutput docOutput);

    void setVideoOutput(VideoOutput videoOutput);

    interface DocOutput {
        void onDocSelected(DocPage page);
    }

    /**
     * Receives the drawing target from the view, either as a Surface or as a SurfaceHolder; null
     * for either detaches it.
     */
    interface VideoOutput {
        void setSurface(@Nullable Surface surface);

        void setDisplay(@Nullable SurfaceHolder surfaceHolder);
    }

    /**
     * 播放状态
     */
    enum PlayingState {
        PLAYING,//正在播放
        ERROR,//播放错误
        AUDITION_FINISH,//试看结束
        COMPLETE,//播放完毕
        COMPLETE_AUTO_PLAY_NEXT,//播放完后自动播放下一个
        CANNOT_PLAY//不能播放
    }

}
