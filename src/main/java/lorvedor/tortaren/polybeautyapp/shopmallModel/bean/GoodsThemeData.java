/*
 * Holds a theme's picture address and its goods as GoodsListInfo, the same item type that a
 * category's goods list uses.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.util.List;

/**
 * One goods theme: its picture and its goods.
 */
public class GoodsThemeData {
    private String img;
    /**
     * Null until set; check it before iterating.
     */
    private List<GoodsListInfo> list;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<GoodsListInfo> getList() {
        return list;
    }

    public void setList(List<GoodsListInfo> list) {
        this.list = list;
    }
}
