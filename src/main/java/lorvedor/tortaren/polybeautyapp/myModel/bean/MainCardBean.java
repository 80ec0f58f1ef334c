package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of the card bag: one page of card types under data.
 */
public class MainCardBean implements Serializable {
    private MainCardData data;

    public MainCardData getData() {
        return data;
    }

    public void setData(MainCardData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MainCardBean{" +
                "data=" + data +
                '}';
    }
}
