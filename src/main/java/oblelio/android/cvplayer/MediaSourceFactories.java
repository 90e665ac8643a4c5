/*
 * Holds one ExoPlayer media source factory per kind of playback, each built on its own
 * DataSource.Factory from the caller, and picks one by a PlayItem's mediaSourceType. The factories
 * are built once in the constructor and reused for every item. createMediaSource returns null for
 * a type it does not list, so callers must handle a missing source.
 */
package oblelio.android.cvplayer;

import android.net.Uri;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

final class MediaSourceFactories {
    private final AdsMediaSource.MediaSourceFactory progressiveVodFactory;
    private final AdsMediaSource.MediaSourceFactory hlsVodFactory;
    private final AdsMediaSource.MediaSourceFactory extractorLocalFactory;
    private final AdsMediaSource.MediaSourceFactory hlsRecordFactory;
    private final AdsMediaSource.MediaSourceFactory progressiveAudioFactory;

    public MediaSourceFactories(DataSource.Factory progressiveVodDataSource, DataSource.Factory hlsVodDataSource, DataSource.Factory localDataSource,
                                DataSource.Factory hlsRecordDataSource, DataSource.Factory progressiveAudioDataSource) {
        // 点播
        this.progressiveVodFactory = new ProgressiveMediaSource.Factory(progressiveVodDataSource);
        // Chunkless preparation lets HLS prepare from the master playlist without first loading
        // media segments; the record factory below uses the same setting.
        this.hlsVodFactory = new HlsMediaSource.Factory(hlsVodDataSource).setAllowChunklessPreparation(true);
        // 下载了
        this.extractorLocalFactory = new ExtractorMediaSource.Factory(localDataSource);
        // 直播回放
        this.hlsRecordFactory = new HlsMediaSource.Factory(hlsRecordDataSource).setAllowChunklessPreparation(true);
        // 播放音频
        this.progressiveAudioFactory = new ProgressiveMediaSource.Factory(progressiveAudioDataSource);
    }


    public MediaSource createMediaSource(PlayItem playItem) {
        MediaSource mediaSource;
        // Switching on a null mediaSourceType throws NullPointerException, so the item's type must
        // be set first, as PlayerStateStore.loadAndPlay does.
        switch (playItem.mediaSourceType) {
            case LOCAL_VOD:
                mediaSource = extractorLocalFactory.createMediaSource(playItem.playUri);
                break;
            case ONLINE_AUDIO:
                // The only case that reads localUri rather than playUri; PlayerStateStore fills
                // localUri through its audio resolver.
                mediaSource = progressiveAudioFactory.createMediaSource(playItem.localUri);
                break;
            case ONLINE_VOD:
                mediaSource = hlsVodFactory.createMediaSource(playItem.playUri);
                break;
            case TORLEVO_ONLINE_VOD:
                mediaSource = progressiveVodFactory.createMediaSource(playItem.playUri);
                break;
            case ONLINE_RECORD:
                mediaSource = hlsRecordFactory.createMediaSource(playItem.playUri);
                break;
            // Any other type yields no source.
            default:
                mediaSource = null;
        }
        return mediaSource;
    }
}
