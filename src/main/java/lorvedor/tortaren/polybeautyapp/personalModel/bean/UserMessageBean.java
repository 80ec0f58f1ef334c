/*
 * Wraps the data of another user's page reply in a UserMessageData, with a toString that nests the
 * data's own string.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.bean;

import java.io.Serializable;

/**
 * Reply of another user's page: the profile under data.
 */
public class UserMessageBean implements Serializable {
    /**
     * Null until set; toString then prints data=null.
     */
    private UserMessageData data;

    public UserMessageData getData() {
        return data;
    }

    public void setData(UserMessageData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserMessageBean{" +
                "data=" + data +
                '}';
    }
}
