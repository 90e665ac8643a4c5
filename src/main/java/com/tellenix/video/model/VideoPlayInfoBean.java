package com.tellenix.video.model;

import androidx.annotation.Keep;

/**
 * The video of a chapter the user watched last, as the course list reports it (filled by Gson).
 */
@Keep
public class VideoPlayInfoBean {
    public String videoId;
    public String title;
}
