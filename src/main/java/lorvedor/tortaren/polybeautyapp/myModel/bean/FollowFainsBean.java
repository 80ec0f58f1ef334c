/*
 * Serializable wrapper around one FollowFains object in data; toString prints that object's own
 * toString, or null when data is unset.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

public class FollowFainsBean implements Serializable {
    private FollowFains data;

    public FollowFains getData() {
        return data;
    }

    public void setData(FollowFains data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FollowFainsBean{" +
                "data=" + data +
                '}';
    }
}
