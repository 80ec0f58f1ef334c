/*
 * Holds the data of one goods record as a serializable object. Text and price values are kept as
 * strings, counts as ints, and images, labels and packages as lists, with evaluation data nested
 * as an EvaluateData. Every setter stores the given value as is without checks, and every getter
 * returns the stored reference, so a list obtained from a getter is the bean's own list. Until
 * set, ints read 0, booleans false and references null.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsIndexData implements Serializable{
    private String title;
    private String f_title;
    /**
     * Prices are strings, so this class does no parsing, arithmetic or formatting. Callers must
     * convert them and handle null or empty values.
     */
    private String price;
    private String deposit_price;
    private String original_price;
    private String promote_price;
    private String freight_price;
    private String freight;
    private String deposit;
    private String promote;
    private String promote_start_date;
    private String promote_end_date;
    /**
     * int fields default to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int num;
    private String sales_regions;
    /**
     * Writing an instance through Java serialization also writes these lists and their elements,
     * so the list implementations and the GoodsPackage and EvaluateData objects must themselves be
     * Serializable, or writeObject fails with NotSerializableException.
     */
    private List<String> img;
    private String thumbnail;
    private String collection;
    private String tel;
    private List<String> label;
    private int evaluateNum;
    /**
     * Element type GoodsPackage. The list is shared, not copied, by getModel and setModel.
     */
    private List<GoodsPackage> model;
    private int buyType;
    private String wModel;
    private String invit_status;
    private String invit_url;
    private int integralNumber;
    private String coupon;
    /**
     * Boolean read through iswEvaluate and stored independently of evaluate. Nothing here keeps
     * the two consistent.
     */
    private boolean wEvaluate;
    private  EvaluateData evaluate;
    /**
     * state, carNum and is_buyed have accessors but are left out of toString, so they never appear
     * in its output.
     */
    private  String state;
    private int carNum;
    private int is_buyed;

    public int getIs_buyed() {
        return is_buyed;
    }

    public void setIs_buyed(int is_buyed) {
        this.is_buyed = is_buyed;
    }

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getF_title() {
        return f_title;
    }

    public void setF_title(String f_title) {
        this.f_title = f_title;
    }

    public String getSales_regions() {
        return sales_regions;
    }

    public String getInvit_status() {
        return invit_status;
    }

    public void setInvit_status(String invit_status) {
        this.invit_status = invit_status;
    }

    public String getInvit_url() {
        return invit_url;
    }

    public void setInvit_url(String invit_url) {
        this.invit_url = invit_url;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public String getwModel() {
        return wModel;
    }

    public void setwModel(String wModel) {
        this.wModel = wModel;
    }

    public int getIntegralNumber() {
        return integralNumber;
    }

    public void setIntegralNumber(int integralNumber) {
        this.integralNumber = integralNumber;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDeposit_price() {
        return deposit_price;
    }

    public void setDeposit_price(String deposit_price) {
        this.deposit_price = deposit_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPromote_price() {
        return promote_price;
    }

    public void setPromote_price(String promote_price) {
        this.promote_price = promote_price;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPromote() {
        return promote;
    }

    public void setPromote(String promote) {
        this.promote = promote;
    }

    public String getPromote_start_date() {
        return promote_start_date;
    }

    public void setPromote_start_date(String promote_start_date) {
        this.promote_start_date = promote_start_date;
    }

    public String getPromote_end_date() {
        return promote_end_date;
    }

    public void setPromote_end_date(String promote_end_date) {
        this.promote_end_date = promote_end_date;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSales_regions(String sales_regions) {
        this.sales_regions = sales_regions;
    }

    /**
     * Returns the stored list itself. Adding or removing images through it changes this bean.
     */
    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public int getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(int evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public List<GoodsPackage> getModel() {
        return model;
    }

    public void setModel(List<GoodsPackage> model) {
        this.model = model;
    }

    /**
     * Accessor name follows the boolean convention with the field name kept verbatim, giving
     * iswEvaluate rather than getwEvaluate.
     */
    public boolean iswEvaluate() {
        return wEvaluate;
    }

    public void setwEvaluate(boolean wEvaluate) {
        this.wEvaluate = wEvaluate;
    }

    public EvaluateData getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateData evaluate) {
        this.evaluate = evaluate;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so null fields print as the word null, for example
        // title='null'. Lists and evaluate appear through their own toString, and collection is
        // printed without quotes although it is a String.
        return "GoodsIndexData{" +
                "title='" + title + '\'' +
                ", f_title='" + f_title + '\'' +
                ", price='" + price + '\'' +
                ", deposit_price='" + deposit_price + '\'' +
                ", original_price='" + original_price + '\'' +
                ", promote_price='" + promote_price + '\'' +
                ", freight_price='" + freight_price + '\'' +
                ", freight='" + freight + '\'' +
                ", deposit='" + deposit + '\'' +
                ", promote='" + promote + '\'' +
                ", promote_start_date='" + promote_start_date + '\'' +
                ", promote_end_date='" + promote_end_date + '\'' +
                ", num=" + num +
                ", sales_regions='" + sales_regions + '\'' +
                ", img=" + img +
                ", thumbnail='" + thumbnail + '\'' +
                ", collection=" + collection +
                ", tel='" + tel + '\'' +
                ", label=" + label +
                ", evaluateNum=" + evaluateNum +
                ", model=" + model +
                ", buyType=" + buyType +
                ", wModel='" + wModel + '\'' +
                ", invit_status='" + invit_status + '\'' +
                ", invit_url='" + invit_url + '\'' +
                ", integralNumber=" + integralNumber +
                ", coupon='" + coupon + '\'' +
                ", wEvaluate=" + wEvaluate +
                ", evaluate=" + evaluate +
                '}';
    }
}
