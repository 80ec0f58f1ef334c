/*
 * Serializable data holder with private String fields, each exposed through a getter and setter,
 * and a toString that lists them all. Because it implements Serializable and every field is a
 * String, an instance can be passed through standard Java serialization as one unit. The setters
 * store values as given, with no checks.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.bean;

import java.io.Serializable;

public class StartLiveData implements Serializable{

    private String id;
    private String uid;
    private String userName;
    private String userImg;
    private String liveCover;
    private String liveTheme;
    private String liveCurrency;
    /**
     * Unlike the other fields, this name starts with a capital letter, and the toString label
     * keeps it that way.
     */
    private String StreamName;
    private String creator;
    private String roomCode;
    /**
     * Spelled with a lower-case u, so the accessors are getStreamurl and setStreamurl, not
     * getStreamUrl.
     */
    private String streamurl;

    /**
     * 直播简介
     */
    private String liveIntroduction;

    public String getLiveIntroduction() {
        return liveIntroduction;
    }

    public void setLiveIntroduction(String liveIntroduction) {
        this.liveIntroduction = liveIntroduction;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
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

    public String getLiveCurrency() {
        return liveCurrency;
    }

    public void setLiveCurrency(String liveCurrency) {
        this.liveCurrency = liveCurrency;
    }

    public String getStreamName() {
        return StreamName;
    }

    /**
     * The parameter differs from the field only in its first letter's case, so the plain
     * assignment reaches the field without this.
     */
    public void setStreamName(String streamName) {
        StreamName = streamName;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getStreamurl() {
        return streamurl;
    }

    public void setStreamurl(String streamurl) {
        this.streamurl = streamurl;
    }

    /**
     * Every field is printed in single quotes, so a null field shows as 'null' rather than being
     * left out.
     */
    @Override
    public String toString() {
        return "StartLiveData{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", userName='" + userName + '\'' +
                ", userImg='" + userImg + '\'' +
                ", liveCover='" + liveCover + '\'' +
                ", liveTheme='" + liveTheme + '\'' +
                ", liveCurrency='" + liveCurrency + '\'' +
                ", StreamName='" + StreamName + '\'' +
                ", creator='" + creator + '\'' +
                ", roomCode='" + roomCode + '\'' +
                ", streamurl='" + streamurl + '\'' +
                ", liveIntroduction='" + liveIntroduction + '\'' +
                '}';
    }
}
