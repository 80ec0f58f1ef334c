/*
 * Wraps one StoreCommentData page under data; getData returns null until setData is called.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * 门店评价 (storeComment).
 */
public class StoreCommentBean implements Serializable {

    private StoreCommentData data;

    public StoreCommentData getData() {
        return data;
    }

    public void setData(StoreCommentData data) {
        this.data = data;
    }
}
