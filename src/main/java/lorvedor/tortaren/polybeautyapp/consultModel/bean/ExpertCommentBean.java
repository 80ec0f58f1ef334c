/*
 * Wraps one reply as state, msg and a nested page, each held exactly as set and returned unchanged
 * by its getter. Callers reach the reviews in two hops, getData() then getList().
 */
package lorvedor.tortaren.polybeautyapp.consultModel.bean;

import java.io.Serializable;

/**
 * Reply of expertCommentsList: one page of an expert's reviews in data.
 */
public class ExpertCommentBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Stays null until setData is called, so check it before calling getData().getList().
     */
    private ExpertCommentData data;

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

    public ExpertCommentData getData() {
        return data;
    }

    public void setData(ExpertCommentData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ExpertCommentBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
