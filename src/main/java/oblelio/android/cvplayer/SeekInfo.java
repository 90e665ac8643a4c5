package oblelio.android.cvplayer;

/**
 * A seek the user is making: the target position and the duration, in ms.
 */
final class SeekInfo {
    long position;
    long duration;

    static SeekInfo obtain() {
        return new SeekInfo();
    }
}
