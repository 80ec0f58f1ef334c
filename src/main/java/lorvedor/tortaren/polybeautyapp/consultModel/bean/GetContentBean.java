/*
 * Wraps one reply as state, msg and a single profile object. Each field is returned exactly as
 * set.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.bean;

import java.io.Serializable;

/**
 * Reply of getContent: one expert's profile in data.
 */
public class GetContentBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Null until setData is called, so check it before reading any profile field through
     * getData().
     */
    private GetContentData data;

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

    public GetContentData getData() {
        return data;
    }

    public void setData(GetContentData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetContentBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
