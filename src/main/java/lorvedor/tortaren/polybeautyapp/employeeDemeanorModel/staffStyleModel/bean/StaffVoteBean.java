/*
 * Holds the staffVote reply in three plain fields: state and msg as text and a StaffVoteData in
 * data. Each is set and read through its own getter and setter, with no checks.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean;

import java.io.Serializable;

/**
 * Reply of staffVote: the running contest in data.
 */
public class StaffVoteBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Null until setData runs; toString then shows data=null, and a caller reading the contest has
     * to check for that first.
     */
    private StaffVoteData data;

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

    public StaffVoteData getData() {
        return data;
    }

    public void setData(StaffVoteData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StaffVoteBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
