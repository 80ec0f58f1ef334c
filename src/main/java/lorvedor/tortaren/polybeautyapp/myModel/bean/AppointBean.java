/*
 * Wraps the appointment list reply: state as a string and data as an AppointInfo page. It has
 * getters, setters and a toString that nests data's own toString.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of the appointment list: state and one page under data.
 */
public class AppointBean implements Serializable {
    private String state;
    /**
     * Stays null until setData is called, so check it before calling getList.
     */
    private AppointInfo data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public AppointInfo getData() {
        return data;
    }

    public void setData(AppointInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AppointBean{" +
                "state='" + state + '\'' +
                ", data=" + data +
                '}';
    }
}
