/*
 * Holds the staffInfos reply in three plain fields, each read and written only through its own
 * getter and setter. state and msg stay as text and are not parsed or checked, and data carries
 * the page of contestants.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean;

import java.io.Serializable;

/**
 * Reply of staffInfos: one page of contestants in data.
 */
public class StaffInfosBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Null until setData runs; toString then prints data=null, so a caller must check for null
     * before reading the page.
     */
    private StaffInfosData data;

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

    public StaffInfosData getData() {
        return data;
    }

    public void setData(StaffInfosData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StaffInfosBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
