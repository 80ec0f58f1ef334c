/*
 * Bundles six String values into one Serializable object, each with its own getter and setter. No
 * method checks, trims or converts a value, so any field left unset stays null.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Description:开播信息
 */

public class MyLiveInfoData implements Serializable {

    /**
     * Every field is a String, so a value such as liveStart arrives and leaves as text, and any
     * parsing is up to callers.
     */
    private String uid;
    private String liveCover;
    private String liveTheme;
    private String liveStart;
    private String roomCode;
    private String liveIntroduction;

    public String getLiveIntroduction() {
        return liveIntroduction;
    }

    public void setLiveIntroduction(String liveIntroduction) {
        this.liveIntroduction = liveIntroduction;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

    public String getLiveStart() {
        return liveStart;
    }

    public void setLiveStart(String liveStart) {
        this.liveStart = liveStart;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    /**
     * Each value is wrapped in single quotes, so an unset field prints as 'null' and can't be told
     * apart from the text null. For example, with only roomCode set to "R1", the output ends with
     * roomCode='R1', liveIntroduction='null'}.
     */
    @Override
    public String toString() {
        return "MyLiveInfoData{" +
                "uid='" + uid + '\'' +
                ", liveCover='" + liveCover + '\'' +
                ", liveTheme='" + liveTheme + '\'' +
                ", liveStart='" + liveStart + '\'' +
                ", roomCode='" + roomCode + '\'' +
                ", liveIntroduction='" + liveIntroduction + '\'' +
                '}';
    }
}
