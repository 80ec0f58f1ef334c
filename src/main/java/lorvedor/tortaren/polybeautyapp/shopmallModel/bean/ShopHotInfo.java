/*
 * Holds the featured goods of a theme row as seven strings with getters and setters.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

/**
 * The featured goods of a shop mall theme row, shown with its wide picture.
 */
public class ShopHotInfo {
    private String id;
    private String title;
    private String f_title;
    /**
     * wid_img takes the place of GoodsItem's thumbnail. The other six fields carry the same names
     * as in GoodsItem, but the two are separate types with no shared parent.
     */
    private String wid_img;
    /**
     * Prices are text; parse them before comparing or computing a discount.
     */
    private String price;
    private String original_price;
    private String state;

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

    public String getF_title() {
        return f_title;
    }

    public void setF_title(String f_title) {
        this.f_title = f_title;
    }

    public String getWid_img() {
        return wid_img;
    }

    public void setWid_img(String wid_img) {
        this.wid_img = wid_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
