/*
 * Holds one goods of a theme row as seven strings with getters and setters. Unlike AddressInfo it
 * is not Serializable, so it can't go into an Intent as Serializable.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

/**
 * One goods of a shop mall theme row (ShopmallData.goods).
 */
public class GoodsItem {
    private String id;
    private String title;
    /**
     * The snake-case names f_title and original_price differ from GoodsListInfo's fTitle and
     * originalPrice, so the two types don't share field names.
     */
    private String f_title;
    private String thumbnail;
    /**
     * Prices are text, so comparing them or showing a discount needs them parsed first.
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

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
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
