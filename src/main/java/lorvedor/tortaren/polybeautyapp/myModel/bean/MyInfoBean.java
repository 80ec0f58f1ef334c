package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * Reply of the invite page's user info: the profile under data.
 */
public class MyInfoBean implements Serializable {
    private MyInfo data;

    public MyInfo getData() {
        return data;
    }

    public void setData(MyInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MyInfoBean{" +
                "data=" + data +
                '}';
    }
}
