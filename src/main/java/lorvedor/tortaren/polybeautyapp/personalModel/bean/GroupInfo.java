/*
 * Holds the contact group of an IM contact as two strings, group_id and uid, with getters, setters
 * and a toString that quotes both values.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.bean;

import java.io.Serializable;

/**
 * The contact group an IM contact is in.
 */
public class GroupInfo implements Serializable {
    /**
     * Both fields stay null until set; toString then prints group_id='null' and uid='null'.
     */
    private String group_id;
    private String uid;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "GroupInfo{" +
                "group_id='" + group_id + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
