/*
 * Holds one banner's picture address as a single string with a getter and setter.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

/**
 * One shop mall banner picture.
 */
public class ShopBannerData {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
