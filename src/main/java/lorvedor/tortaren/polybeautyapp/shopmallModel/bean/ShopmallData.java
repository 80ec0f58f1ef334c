/*
 * Holds one theme row: id and title as strings, one ShopHotInfo as the featured goods, and a list
 * of GoodsItem.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.util.List;

/**
 * One shop mall theme row: id, title, featured goods and goods.
 */
public class ShopmallData {
    private String id;
    private String title;
    /**
     * hot and goods are null until set; check both before building the row.
     */
    private ShopHotInfo hot;
    private List<GoodsItem> goods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ShopHotInfo getHot() {
        return hot;
    }

    public void setHot(ShopHotInfo hot) {
        this.hot = hot;
    }

    public List<GoodsItem> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsItem> goods) {
        this.goods = goods;
    }
}
