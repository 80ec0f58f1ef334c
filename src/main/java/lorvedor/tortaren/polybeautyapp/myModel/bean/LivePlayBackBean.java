/*
 * Wraps the replay list reply with its LivePlayBackData page under data. data is null until
 * setData is called, and toString nests that page's own output.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of my live replays: one page under data.
 */
public class LivePlayBackBean implements Serializable {
    private LivePlayBackData data;

    public LivePlayBackData getData() {
        return data;
    }

    public void setData(LivePlayBackData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LivePlayBackBean{" +
                "data=" + data +
                '}';
    }
}
