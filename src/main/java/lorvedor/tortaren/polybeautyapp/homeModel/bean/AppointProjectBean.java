/*
 * Wraps a data list of HotPorbjectLstInfo items; serializing it requires that element type to be
 * Serializable too.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 热门预约项目 (pkeywords).
 */
public class AppointProjectBean implements Serializable {

    private List<HotPorbjectLstInfo> data;

    public List<HotPorbjectLstInfo> getData() {
        return data;
    }

    public void setData(List<HotPorbjectLstInfo> data) {
        this.data = data;
    }
}
