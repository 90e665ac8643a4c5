package media.source.liverecord;

/**
 * One chat line of a live-class replay, shown as danmu when the replay reaches its time.
 */
public class DocItem {
    /** seconds from the start of the replay */
    public final long time;
    /** "student" or "teacher" (the danmu colour follows it) */
    public final String userRole;
    public final String userName;
    public final String content;

    public DocItem(long time, String userRole, String userName, String content) {
        this.time = time;
        this.userRole = userRole;
        this.userName = userName;
        this.content = content;
    }
}
