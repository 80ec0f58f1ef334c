/*
 * Holds the findtype reply in three plain fields: state and msg as text and a list of FindSortInfo
 * categories. Unlike the other replies, data is the list itself, with no page wrapper and no
 * totalPage.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of findtype: the categories of the experience square in data.
 */
public class FindSortBean implements Serializable {
    private String state;
    private String msg;
    /**
     * The categories directly; null until setData runs, and setData keeps the caller's list, not a
     * copy.
     */
    private List<FindSortInfo> data;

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

    public List<FindSortInfo> getData() {
        return data;
    }

    public void setData(List<FindSortInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FindSortBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
