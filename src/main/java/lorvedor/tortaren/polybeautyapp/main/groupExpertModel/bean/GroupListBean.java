/*
 * Holds the groupList reply as plain fields: state and msg as strings and data as the list of
 * groups. Getters and setters only store and return, and toString is for logging. Being
 * Serializable, it can go through Java serialization, for example as an Intent extra.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of groupList: the user's contact groups in data, the default group first.
 */
public class GroupListBean implements Serializable {
    private String state;
    private String msg;
    private List<GroupListData> data;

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

    public List<GroupListData> getData() {
        return data;
    }

    public void setData(List<GroupListData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GroupListBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
