/*
 * Serializable value holder for a message, a state and a marked id, all supplied by the single
 * constructor and changeable through setters; toString prints the three in quotes for logging.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

public class AddscoreInfo implements Serializable {
    private String msg;
    private String state;
    private String markedId;

    /**
     * There is no no-argument constructor, so every instance is created with all three values, any
     * of which may be null.
     */
    public AddscoreInfo(String msg, String state, String markedId) {
        this.msg = msg;
        this.state = state;
        this.markedId = markedId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMarkedId() {
        return markedId;
    }

    public void setMarkedId(String markedId) {
        this.markedId = markedId;
    }

    @Override
    public String toString() {
        return "AddscoreInfo{" +
                "msg='" + msg + '\'' +
                ", state='" + state + '\'' +
                ", markedId='" + markedId + '\'' +
                '}';
    }
}
