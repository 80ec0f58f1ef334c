/*
 * Holds the findlist and myGains reply in three plain fields: state and msg as text and a
 * FindLstData page in data. Each is reached only through its getter and setter.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

/**
 * Reply of findlist and myGains: state, msg and one page of posts in data.
 */
public class FindLstBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Null until setData runs; toString then prints data=null, so guard it before reading the
     * posts.
     */
    private FindLstData data;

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

    public FindLstData getData() {
        return data;
    }

    public void setData(FindLstData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FindLstBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
