/*
 * Wraps one GetprojectinfoData object under data rather than a list; getData stays null until
 * setData stores a value.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * 项目预约信息 (getprojectinfo).
 */
public class GetprojectinfoBean implements Serializable {

    private GetprojectinfoData data;

    public GetprojectinfoData getData() {
        return data;
    }

    public void setData(GetprojectinfoData data) {
        this.data = data;
    }
}
