/*
 * Plain data holder for one carousel entry: eleven String fields, each with a getter and setter
 * that store and return the value unchanged, plus a toString that prints them all. It implements
 * Serializable, and since every field is a String the whole object can go through Java object
 * serialization. No field is checked or converted, so every value, livestatus included, is held
 * and compared as text.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

public class CarouseLstInfo implements Serializable {
    /**
     * Each field starts as null and changes only through its setter; with just the default
     * constructor a half-filled instance is possible, so any getter may return null.
     */
    private  String streamName ;
    private  String rtmp;
    private   String roomid;
    private   String room_name;
    private   String anchor_id;
    private   String anchor_name;
    private   String url;
    private   String dd;
    private   String theme;
    private   String themeurl;
    private  String livestatus;//直播状态

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getRtmp() {
        return rtmp;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public String getAnchor_name() {
        return anchor_name;
    }

    public void setAnchor_name(String anchor_name) {
        this.anchor_name = anchor_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDd() {
        return dd;
    }

    public void setDd(String dd) {
        this.dd = dd;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getThemeurl() {
        return themeurl;
    }

    public void setThemeurl(String themeurl) {
        this.themeurl = themeurl;
    }

    public String getLivestatus() {
        return livestatus;
    }

    /**
     * Stores the value exactly as given; nothing limits it to a fixed set of codes.
     */
    public void setLivestatus(String livestatus) {
        this.livestatus = livestatus;
    }

    /**
     * Lists all eleven fields in declaration order; a null field prints inside the quotes, for
     * example streamName='null'.
     */
    @Override
    public String toString() {
        return "CarouseLstInfo{" +
                "streamName='" + streamName + '\'' +
                ", rtmp='" + rtmp + '\'' +
                ", roomid='" + roomid + '\'' +
                ", room_name='" + room_name + '\'' +
                ", anchor_id='" + anchor_id + '\'' +
                ", anchor_name='" + anchor_name + '\'' +
                ", url='" + url + '\'' +
                ", dd='" + dd + '\'' +
                ", theme='" + theme + '\'' +
                ", themeurl='" + themeurl + '\'' +
                ", livestatus='" + livestatus + '\'' +
                '}';
    }
}
