package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of the record lists (coin, integral, goods, payList1): one page under data.
 */
public class DeatailedBean implements Serializable {
    private DeatailedData data;

    public DeatailedData getData() {
        return data;
    }

    public void setData(DeatailedData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DeatailedBean{" +
                "data=" + data +
                '}';
    }
}
