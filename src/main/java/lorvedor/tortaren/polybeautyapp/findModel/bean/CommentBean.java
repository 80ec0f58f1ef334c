/*
 * Holds the Publilist reply in three plain fields: state and msg as text and a CommentData page in
 * data. Each is read and written only through its getter and setter.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

/**
 * Reply of Publilist (one page of a post's comments): state, msg and the page in data.
 */
public class CommentBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Null until setData runs; toString then prints data=null, so readers of the page must check
     * it first.
     */
    private CommentData data;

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

    public CommentData getData() {
        return data;
    }

    public void setData(CommentData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CommentBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
