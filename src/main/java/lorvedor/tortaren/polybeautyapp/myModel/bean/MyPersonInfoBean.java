package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the profile: the profile as the first element of data.
 */
public class MyPersonInfoBean implements Serializable {
    private List<MyInfo> data;

    public List<MyInfo> getData() {
        return data;
    }

    public void setData(List<MyInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MyPersonInfoBean{" +
                "data=" + data +
                '}';
    }
}
