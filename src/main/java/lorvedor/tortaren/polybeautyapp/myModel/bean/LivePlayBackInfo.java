/*
 * Serializable holder for five strings, liveCover, liveTheme, liveUrl, liveTime and roomCode, each
 * with a plain getter and setter; toString prints all five quoted in declaration order.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

public class LivePlayBackInfo implements Serializable {
    private String liveCover;
    private String liveTheme;
    /**
     * Stored as given with no format check, so a null or empty value reaches callers unchanged.
     */
    private String liveUrl;
    /**
     * liveTime is a string, so ordering or comparing entries by it needs parsing by the caller.
     */
    private String liveTime;
    private String roomCode;

    public String getLiveCover() {
        return liveCover;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public String getLiveTheme() {
        return liveTheme;
    }

    public void setLiveTheme(String liveTheme) {
        this.liveTheme = liveTheme;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    @Override
    public String toString() {
        return "LivePlayBackInfo{" +
                "liveCover='" + liveCover + '\'' +
                ", liveTheme='" + liveTheme + '\'' +
                ", liveUrl='" + liveUrl + '\'' +
                ", liveTime='" + liveTime + '\'' +
                ", roomCode='" + roomCode + '\'' +
                '}';
    }
}
