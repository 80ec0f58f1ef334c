/*
 * Holds one goods of a category or theme list as seven strings with getters and setters; both
 * GoodsListData and GoodsThemeData hold lists of it.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

/**
 * One goods of a category or theme list.
 */
public class GoodsListInfo {
    private String id;
    private String title;
    /**
     * The camel-case fTitle and originalPrice differ from GoodsItem's f_title and original_price,
     * and the getter is spelled getfTitle.
     */
    private String fTitle;
    /**
     * Prices are text; parse them before comparing or doing arithmetic.
     */
    private String price;
    private String originalPrice;
    private String thumbnail;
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

    public String getfTitle() {
        return fTitle;
    }

    public void setfTitle(String fTitle) {
        this.fTitle = fTitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
