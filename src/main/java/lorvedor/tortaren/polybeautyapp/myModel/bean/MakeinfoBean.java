/*
 * Wraps one appointment's reply: state as a string and its MakeinfoData under data, with getters,
 * setters and a toString that nests data's own output.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of one appointment: state and its details under data.
 */
public class MakeinfoBean implements Serializable {
    private String state;
    /**
     * Null until setData is called, so read it with a null check.
     */
    private MakeinfoData data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public MakeinfoData getData() {
        return data;
    }

    public void setData(MakeinfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MakeinfoBean{" +
                "state='" + state + '\'' +
                ", data=" + data +
                '}';
    }
}
