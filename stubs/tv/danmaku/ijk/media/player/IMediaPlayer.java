// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IMediaPlayer: only the two callbacks the live room
// listens to. The CC live stand-in's DWLivePlayer implements it and passes itself to the callbacks.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
