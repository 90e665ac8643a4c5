package oblelio.android.danmu;

/**
 * One danmu (a chat line flying over the video).
 */
public class DanMuModel {
    public int padding;
    public int textSize;
    public int textColor;
    public CharSequence text;
    /** 1: flies from right to left */
    int displayType;
    /** higher is drawn over lower (teacher 100, student 50) */
    int priority;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
