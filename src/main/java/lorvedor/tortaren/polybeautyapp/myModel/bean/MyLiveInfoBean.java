/*
 * Wraps one MyLiveInfoData under data; getter and setter pass the same instance through, and
 * toString embeds its toString or prints null.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of my live room: its details under data.
 */
public class MyLiveInfoBean implements Serializable {
    private MyLiveInfoData data;

    public MyLiveInfoData getData() {
        return data;
    }

    public void setData(MyLiveInfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MyLiveInfoBean{" +
                "data=" + data +
                '}';
    }
}
