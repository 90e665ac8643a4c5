package oblelio.android.cvplayer.model;

/**
 * A video the player is given: its ids, title, subtitle file and the viewer's right to it
 * (roleType -1 none, 1 trial up to limitWatchPosition ms, otherwise full).
 */
public interface PlayerInfo extends VideoIdentity {
    int getRoleType();

    long getLimitWatchPosition();
}
