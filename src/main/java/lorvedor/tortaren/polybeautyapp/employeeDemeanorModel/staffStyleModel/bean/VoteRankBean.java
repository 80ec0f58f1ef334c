/*
 * Holds the voteRank reply in three plain fields: state and msg as text and a VoteRankData page in
 * data. Each is reached only through its getter and setter, with no checks.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean;

import java.io.Serializable;

/**
 * Reply of voteRank: one page of the ranking in data.
 */
public class VoteRankBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Null until setData runs; toString then prints data=null, so the caller must guard before
     * reading the page.
     */
    private VoteRankData data;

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

    public VoteRankData getData() {
        return data;
    }

    public void setData(VoteRankData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VoteRankBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
