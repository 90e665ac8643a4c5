package video.source.record;

import android.net.Uri;

/**
 * URIs of live-class replays: bokecc_record://roomId/recordId, opened by LiveRecordMediaSource.
 */
public final class RecordUris {
    public static final String SCHEME = "bokecc_record";

    private RecordUris() {
    }

    public static Uri buildUri(String roomId, String recordId) {
        return Uri.parse(SCHEME + "://" + roomId + "/" + recordId);
    }
}
