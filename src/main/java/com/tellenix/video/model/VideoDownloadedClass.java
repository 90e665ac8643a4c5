/*
 * Keys a class of downloaded videos by its id, with a name and a video count that is set later.
 * Equality and hash use only classId, so a set keeps one entry per id whatever the name or count.
 */
package com.tellenix.video.model;

/**
 * A class of which the user has downloaded videos; equal by class id.
 */
public class VideoDownloadedClass {
    private final String classId;
    private final String className;
    private int videoCount;

    public VideoDownloadedClass(String classId, String className) {
        this.classId = classId;
        this.className = className;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    @Override
    public boolean equals(Object o) {
        // classId must be non-null, here and in hashCode, or both throw.
        return o instanceof VideoDownloadedClass && classId.equals(((VideoDownloadedClass) o).classId);
    }

    @Override
    public int hashCode() {
        return classId.hashCode();
    }
}
