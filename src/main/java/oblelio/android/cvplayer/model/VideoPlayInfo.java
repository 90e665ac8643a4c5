/*
 * Immutable description of one video to play: its id, title, role type, watch limit, torlevoId1
 * and subtitle URL. Shorter constructors fill in defaults and chain to the six-argument one: role
 * type 0, limit Long.MAX_VALUE and no subtitle. Identity rests on videoId alone, since equals,
 * hashCode and compareTo all use it. It implements Parcelable with a field-by-field write and a
 * matching read constructor.
 */
package oblelio.android.cvplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class VideoPlayInfo implements PlayerInfo, Comparable<VideoPlayInfo>, Parcelable {
    public final String videoId;
    public final String title;
    public final int roleType;
    /**
     * Holds Long.MAX_VALUE when the caller gives no limit, the default in the shorter
     * constructors.
     */
    public final long limitWatchPosition;
    public final String torlevoId1;
    public final String subTitleUrl;

    /**
     * Copies another PlayerInfo. The argument order here (videoId, torlevoId1, title, ...) differs
     * from the field order, so keep them aligned when editing.
     */
    public VideoPlayInfo(@NonNull PlayerInfo playerInfo) {
        this(playerInfo.getVideoId(), playerInfo.getTorlevoId1(), playerInfo.getTitle(), playerInfo.getRoleType(), playerInfo.getLimitWatchPosition(), playerInfo.getSubTitleUrl());
    }

    public VideoPlayInfo(@NonNull String videoId, String torlevoId1, String title) {
        // Defaults roleType to 0, which hasRoleType treats as present because only -1 means none.
        this(videoId, torlevoId1, title, 0);
    }

    public VideoPlayInfo(@NonNull String videoId, String torlevoId1, String title, int roleType) {
        // Long.MAX_VALUE is the largest value a long can hold.
        this(videoId, torlevoId1, title, roleType, Long.MAX_VALUE);
    }

    public VideoPlayInfo(String videoId, String torlevoId1, String title, int roleType, long limitWatchPosition) {
        // subTitleUrl stays null here.
        this(videoId, torlevoId1, title, roleType, limitWatchPosition, null);
    }

    public VideoPlayInfo(String videoId, String torlevoId1, String title, int roleType, long limitWatchPosition, String subTitleUrl) {
        this.videoId = videoId;
        this.torlevoId1 = torlevoId1;
        this.title = title;
        this.roleType = roleType;
        this.limitWatchPosition = limitWatchPosition;
        this.subTitleUrl = subTitleUrl;
    }

    public VideoPlayInfo(@NonNull String videoId, String torlevoId1, String title, String subTitleUrl) {
        // Same defaults as the three-argument form, but with a subtitle URL.
        this(videoId, torlevoId1, title, 0, Long.MAX_VALUE, subTitleUrl);
    }

    @Override
    public int compareTo(@NonNull VideoPlayInfo o) {
        // Orders by String.compareTo on the ids, so "a10" sorts before "a9".
        return this.getVideoId().compareTo(o.getVideoId());
    }

    public boolean hasRoleType() {
        // Only -1 counts as absent; the default 0 and every other value count as present.
        return roleType != -1;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Matches any PlayerInfo, not just this class, when the video ids are equal; other objects
        // fall back to identity.
        if (obj instanceof PlayerInfo)
            return this.getVideoId().equals(((PlayerInfo) obj).getVideoId());
        else
            return super.equals(obj);
    }

    @Override
    public long getLimitWatchPosition() {
        return limitWatchPosition;
    }

    @Override
    public String getTorlevoId1() {
        return torlevoId1;
    }

    @Override
    public int getRoleType() {
        return roleType;
    }

    @Override
    public String getSubTitleUrl() {
        return subTitleUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getVideoId() {
        return videoId;
    }

    @Override
    public int hashCode() {
        // Hashes videoId alone, in line with equals; videoId must be non-null here.
        return videoId.hashCode();
    }

    @Override
    public String toString() {
        // Leaves out torlevoId1 and subTitleUrl.
        return "CVPlayInfo{" +
                "videoId='" + videoId + '\'' +
                ", title='" + title + '\'' +
                ", roleType=" + roleType +
                ", limitWatchPosition=" + limitWatchPosition +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in VideoPlayInfo(Parcel): videoId, title,
        // roleType, limit, torlevoId1, subTitleUrl.
        dest.writeString(this.videoId);
        dest.writeString(this.title);
        dest.writeInt(this.roleType);
        dest.writeLong(this.limitWatchPosition);
        dest.writeString(this.torlevoId1);
        dest.writeString(this.subTitleUrl);
    }


    /**
     * Mirrors writeToParcel field by field; any string written as null reads back as null.
     */
    protected VideoPlayInfo(Parcel in) {
        this.videoId = in.readString();
        this.title = in.readString();
        this.roleType = in.readInt();
        this.limitWatchPosition = in.readLong();
        this.torlevoId1 = in.readString();
        this.subTitleUrl = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild instances from a parcel and
     * to make typed arrays.
     */
    public static final Creator<VideoPlayInfo> CREATOR = new Creator<VideoPlayInfo>() {
        @Override
        public VideoPlayInfo createFromParcel(Parcel source) {
            return new VideoPlayInfo(source);
        }

        @Override
        public VideoPlayInfo[] newArray(int size) {
            return new VideoPlayInfo[size];
        }
    };
}
