/*
 * Maps the live-start response: state and msg as Strings plus one StartLiveData payload, with
 * plain getters and setters and no checks.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.bean;

import java.io.Serializable;

/**
 * liveStart 的返回：{state, msg, data(StartLiveData)}
 */
public class StartLiveBean implements Serializable {
    private String state;
    private String msg;
    private StartLiveData data;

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

    public StartLiveData getData() {
        return data;
    }

    public void setData(StartLiveData data) {
        this.data = data;
    }
}
