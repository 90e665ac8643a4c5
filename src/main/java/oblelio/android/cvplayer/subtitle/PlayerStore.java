package oblelio.android.cvplayer.subtitle;

import java.util.Collections;
import java.util.List;

/**
 * The subtitles of the video being played.
 */
public class PlayerStore {
    volatile String videoId;
    private volatile List<SubtitleLoader.Cue> cues = Collections.emptyList();

    void setSubtitles(String videoId, List<SubtitleLoader.Cue> cues) {
        this.videoId = videoId;
        this.cues = cues;
    }

    /**
     * @return the subtitle line at the position (ms), or null
     */
    public String getSubtitleAt(long positionMs) {
        for (SubtitleLoader.Cue cue : cues) {
            if (cue.start <= positionMs && positionMs < cue.end) return cue.text;
        }
        return null;
    }
}
