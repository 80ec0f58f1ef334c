/*
 * Describes one live entry with every field as a string, including the id, launch time and status,
 * so all comparisons and number conversions fall to the reader. Getters return exactly what the
 * setters stored, and null for anything never set.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * One live: status 0 upcoming, 1 live, 2 replay, 3 video.
 */
public class HomeLiveData implements Serializable {

    /**
     * Text id; two entries match by equals, not ==.
     */
    private String id;
    /**
     * roomCode and streamName are kept beside liveUrl as separate strings; nothing here builds one
     * from the others.
     */
    private String roomCode;
    private String liveUrl;
    private String streamName;
    private String userAvatar;
    private String userNikce;
    private String liveTheme;
    private String liveCover;
    private String shareimg;
    /**
     * Kept as text; for digit strings of equal length text order matches numeric order, but "99"
     * sorts after "100".
     */
    private String launchTime;
    /**
     * Status codes are text; a check such as "1".equals(status) treats an unset null status as no
     * match instead of throwing.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserNikce() {
        return userNikce;
    }

    public void setUserNikce(String userNikce) {
        this.userNikce = userNikce;
    }

    public String getLiveTheme() {
        return liveTheme;
    }

    public void setLiveTheme(String liveTheme) {
        this.liveTheme = liveTheme;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(String launchTime) {
        this.launchTime = launchTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
