package com.tellenix.enumerate;

/** State of a video download. */
public enum DownloadStatus {
    Waiting, Downloading, Paused, Finished, Canceled
}
