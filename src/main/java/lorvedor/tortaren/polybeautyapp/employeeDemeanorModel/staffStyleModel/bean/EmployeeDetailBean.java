/*
 * Wraps one reply as state, msg and a single contestant's details, each returned exactly as set.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean;

import java.io.Serializable;

/**
 * Reply of staffUserinfo: one contestant in data.
 */
public class EmployeeDetailBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Null until setData is called, so check it before reading the contestant's details.
     */
    private EmployeeDetailData data;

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

    public EmployeeDetailData getData() {
        return data;
    }

    public void setData(EmployeeDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EmployeeDetailBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
