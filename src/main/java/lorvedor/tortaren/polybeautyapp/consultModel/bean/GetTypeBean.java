/*
 * Wraps one reply whose data is the whole list of categories, rather than a paged object with a
 * page count.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getType: the expert categories in data.
 */
public class GetTypeBean implements Serializable {
    private String state;
    private String msg;
    /**
     * A bare list with no totalPage, so every category arrives in this one reply. It is null until
     * set.
     */
    private List<GetTypeData> data;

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

    public List<GetTypeData> getData() {
        return data;
    }

    public void setData(List<GetTypeData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetTypeBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
