/*
 * Wraps one PCardInfoData under data; getter and setter hand over the same instance, and toString
 * embeds its toString or prints null.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of a card package: its details under data.
 */
public class PCardInfoBean implements Serializable {
    private PCardInfoData data;

    public PCardInfoData getData() {
        return data;
    }

    public void setData(PCardInfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PCardInfoBean{" +
                "data=" + data +
                '}';
    }
}
