package oblelio.android.cvplayer.model;

/**
 * Read-only contract for a video's id, title, subtitle URL and torlevoId1.
 */
public interface VideoIdentity {
    String getTorlevoId1();

    String getSubTitleUrl();

    String getTitle();

    String getVideoId();
}
