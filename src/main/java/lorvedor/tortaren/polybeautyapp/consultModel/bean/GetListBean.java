/*
 * Wraps one reply as state, msg and one page of experts, each returned exactly as set.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.bean;

import java.io.Serializable;

/**
 * Reply of getList: one page of experts in data.
 */
public class GetListBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Null until setData is called, so check it before reaching the expert list.
     */
    private GetListData data;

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

    public GetListData getData() {
        return data;
    }

    public void setData(GetListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetListBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
