package com.tellenix.contract.communicate;

import java.util.Collection;

import rx.Observable;

/**
 * The user's course video records.
 */
public interface ICourseDataManager {

    /**
     * The last watched video, or completes empty when there is none.
     */
    Observable<IVideoRecorderInfo> queryLastVideoRecordInfo();

    /**
     * Emits the ids of videos whose records changed.
     */
    Observable<Collection<String>> obVideoRecorderUnitChange();

    interface IVideoRecorderInfo {
        String getVideoId();

        String getChapterId();

        String getTitle();

        long getCurrentPosition();

        long getDuration();
    }
}
