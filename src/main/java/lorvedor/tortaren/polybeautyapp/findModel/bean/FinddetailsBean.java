/*
 * Holds the finddetails reply in three plain fields: state and msg as text and a FinddetailsData
 * in data. Each is set and read only through its getter and setter.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

/**
 * Reply of finddetails: one post and its author in data.
 */
public class FinddetailsBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Null until setData runs; toString then prints data=null, so check it before reading the
     * post.
     */
    private FinddetailsData data;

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

    public FinddetailsData getData() {
        return data;
    }

    public void setData(FinddetailsData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FinddetailsBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
