/*
 * Serializable holder for one GoodsInfo list, stored and returned by reference, so edits through
 * the getter change this object; it defines no toString.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

public class MultiGoods implements Serializable {
    private List<GoodsInfo> goodsinfoLst;

    public List<GoodsInfo> getGoodsinfoLst() {

        return goodsinfoLst;
    }

    public void setGoodsinfoLst(List<GoodsInfo> goodsinfoLst) {
        this.goodsinfoLst = goodsinfoLst;
    }
}
