/*
 * Holds the experience reply in three plain fields: state and msg as text and an ExperienceData in
 * data. Each is set and read only through its getter and setter.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

/**
 * Reply of experience: the finished project a post is written about, in data.
 */
public class ExperienceBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Null until setData runs; toString then shows data=null, so a caller must check it before
     * reading the project.
     */
    private ExperienceData data;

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

    public ExperienceData getData() {
        return data;
    }

    public void setData(ExperienceData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ExperienceBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
