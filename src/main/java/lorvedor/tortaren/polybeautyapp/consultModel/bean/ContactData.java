/*
 * Holds one recent conversation as plain mutable state. Each setter stores its argument unchanged
 * and each getter returns it, with no checks and no defaults beyond the Java ones. Being
 * Serializable, a whole instance can travel in an Intent extra or a Bundle, and the fields are
 * written by Java serialization, so renaming or retyping one changes that stored form.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.bean;

import java.io.Serializable;

/**
 * One recent IM conversation: contactID is the peer account, msgtime the time of the last
 * message in milliseconds, msgState its read state.
 */
public class ContactData implements Serializable {
    private String contactID;
    private String nickName;
    private String imgPath;
    private String msgContent;
    private String msgState;
    /**
     * A primitive unlike its siblings, so an entry that was never given a time reads 0 rather than
     * null.
     */
    private long msgtime;

    public String getContactID() {
        return contactID;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgState() {
        return msgState;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public long getMsgtime() {
        return msgtime;
    }

    public void setMsgtime(long msgtime) {
        this.msgtime = msgtime;
    }

    @Override
    public String toString() {
        // Debug text only: null fields print as the word null, and msgtime prints as a raw
        // millisecond count, not a formatted date.
        return "ContactData{" +
                "contactID='" + contactID + '\'' +
                ", nickName='" + nickName + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", msgState='" + msgState + '\'' +
                ", msgtime=" + msgtime +
                '}';
    }
}
