/*
 * Holds the other and userGains reply in three plain fields: state and msg as text and an
 * OtherNoteData in data. Each is set and read only through its getter and setter.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

/**
 * Reply of other (and userGains): one author's notes in data.
 */
public class OtherNoteBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Null until setData runs; toString then prints data=null, so check it before reading the
     * notes.
     */
    private OtherNoteData data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public OtherNoteData getData() {
        return data;
    }

    public void setData(OtherNoteData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OtherNoteBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
