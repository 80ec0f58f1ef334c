/*
 * Holds one order's detail as 43 fields, plus a nested GoodsinfosBean class for the order's items.
 * Every accessor only reads or replaces a field, so nothing here computes totals or checks that
 * prices, counts and statuses agree. Every field except the two lists is a String. The lists hold
 * ProjectCodeInfo and GoodsinfosBean objects. Both classes are Serializable, and toString renders
 * every outer field.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:订单详情
 */

public class OrderinfoData implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from this class's
     * structure. Changing the field set makes instances serialized before the change unreadable.
     */
    private String orderId;

    /**
     * tracking_number and trackingNumber are two separate fields with separate accessors. Setting
     * one leaves the other unchanged, and toString prints both, so callers must read whichever one
     * their data fills.
     */
    private String tracking_number;
    private String tracking_name;
    /**
     * Project values are kept as text. projectLastNum is a String even when it holds digits, so a
     * value like "3" must be parsed before any arithmetic, and an unset value is null.
     */
    private String projectName;
    private String projectCode;
    private String projectLastNum;
    private String projectRecentlyTime;
    private String orderCode;
    private String goodsThumbnail;
    private String goodsTitle;
    /**
     * goodsPrice, goodsZprice, payAmount, orderAmount, goodsOriginalPrice, freightPrice,
     * integralPrice, couponPrice and modePrice are independent Strings. No method here derives one
     * from another or checks that they add up, so any total built from them must be parsed and
     * summed by the caller.
     */
    private String goodsPrice;
    private String goodsId;
    private String goodsZprice;
    private String payAmount;
    private String orderAmount;
    private String goodsOriginalPrice;
    private String orderStatus;
    private String orderType;
    private String godosBuyType;
    /**
     * Receiver name, phone and address are stored exactly as set, with no format or length check.
     */
    private String receiver;
    private String receiverPhone;
    private String receiverAddress;
    private String trackingNumber;
    private String freightPrice;
    private String payType;
    /**
     * banrdLogo and banrdName keep this spelling in the field and accessor names. Renaming them
     * changes the accessor names callers use and the field names Java serialization writes.
     */
    private String banrdLogo;
    private String banrdName;
    /**
     * Unlike OrderListInfo, payNum is a String here, so a missing value is null rather than 0.
     * Moving the value between the two classes needs an explicit conversion.
     */
    private String payNum;
    private String integralPrice;
    private String couponPrice;
    private String modePrice;
    private String modeName;
    private String telephone;
    private String addTime;
    private String is_make;
    private String projectId;
    /**
     * The project code list is stored by reference and stays null until set. Its elements must be
     * serializable at runtime for the whole order to serialize.
     */
    private List<ProjectCodeInfo> projectCodeList;
    /**
     * The getter and setter for shippingStatus sit apart in the class body, on either side of
     * toString, but both act only on this field.
     */
    private String shippingStatus;
    /**
     * Items are GoodsinfosBean objects from the nested class below.
     */
    private List<GoodsinfosBean> goodsinfos;

    /**
     * is_refund, is_express, express and express_long are Strings. A flag-like value is whatever
     * text was set, and null when never set.
     */
    private String is_refund;
    private String is_express;
    private String express;
    private String express_long;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTracking_number() {
        return tracking_number;
    }

    public void setTracking_number(String tracking_number) {
        this.tracking_number = tracking_number;
    }

    public String getTracking_name() {
        return tracking_name;
    }

    public void setTracking_name(String tracking_name) {
        this.tracking_name = tracking_name;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectLastNum() {
        return projectLastNum;
    }

    public void setProjectLastNum(String projectLastNum) {
        this.projectLastNum = projectLastNum;
    }

    public String getProjectRecentlyTime() {
        return projectRecentlyTime;
    }

    public void setProjectRecentlyTime(String projectRecentlyTime) {
        this.projectRecentlyTime = projectRecentlyTime;
    }

    public List<ProjectCodeInfo> getProjectCodeList() {
        return projectCodeList;
    }

    public void setProjectCodeList(List<ProjectCodeInfo> projectCodeList) {
        this.projectCodeList = projectCodeList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getGoodsThumbnail() {
        return goodsThumbnail;
    }

    public void setGoodsThumbnail(String goodsThumbnail) {
        this.goodsThumbnail = goodsThumbnail;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsZprice() {
        return goodsZprice;
    }

    public void setGoodsZprice(String goodsZprice) {
        this.goodsZprice = goodsZprice;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getGoodsOriginalPrice() {
        return goodsOriginalPrice;
    }

    public void setGoodsOriginalPrice(String goodsOriginalPrice) {
        this.goodsOriginalPrice = goodsOriginalPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getGodosBuyType() {
        return godosBuyType;
    }

    public void setGodosBuyType(String godosBuyType) {
        this.godosBuyType = godosBuyType;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBanrdLogo() {
        return banrdLogo;
    }

    public void setBanrdLogo(String banrdLogo) {
        this.banrdLogo = banrdLogo;
    }

    public String getBanrdName() {
        return banrdName;
    }

    public void setBanrdName(String banrdName) {
        this.banrdName = banrdName;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(String integralPrice) {
        this.integralPrice = integralPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getModePrice() {
        return modePrice;
    }

    public void setModePrice(String modePrice) {
        this.modePrice = modePrice;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public String getIs_express() {
        return is_express;
    }

    public void setIs_express(String is_express) {
        this.is_express = is_express;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getExpress_long() {
        return express_long;
    }

    public void setExpress_long(String express_long) {
        this.express_long = express_long;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public String getIs_make() {
        return is_make;
    }

    public void setIs_make(String is_make) {
        this.is_make = is_make;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Prints all 43 outer fields, grouped differently from declaration order. GoodsinfosBean
     * declares no toString, so each item in goodsinfos prints in Object's default
     * class-name-and-hash form rather than its values.
     */
    @Override
    public String toString() {
        return "OrderinfoData{" +
                "orderId='" + orderId + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", goodsThumbnail='" + goodsThumbnail + '\'' +
                ", goodsTitle='" + goodsTitle + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsZprice='" + goodsZprice + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", is_refund='" + is_refund + '\'' +
                ", is_express='" + is_express + '\'' +
                ", express='" + express + '\'' +
                ", express_long='" + express_long + '\'' +
                ", tracking_name='" + tracking_name + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", goodsOriginalPrice='" + goodsOriginalPrice + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderType='" + orderType + '\'' +
                ", godosBuyType='" + godosBuyType + '\'' +
                ", receiver='" + receiver + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", trackingNumber='" + trackingNumber + '\'' +
                ", tracking_number='" + tracking_number + '\'' +
                ", shippingStatus='" + shippingStatus + '\'' +
                ", freightPrice='" + freightPrice + '\'' +
                ", payType='" + payType + '\'' +
                ", banrdLogo='" + banrdLogo + '\'' +
                ", banrdName='" + banrdName + '\'' +
                ", payNum='" + payNum + '\'' +
                ", integralPrice='" + integralPrice + '\'' +
                ", couponPrice='" + couponPrice + '\'' +
                ", modePrice='" + modePrice + '\'' +
                ", modeName='" + modeName + '\'' +
                ", telephone='" + telephone + '\'' +
                ", addTime='" + addTime + '\'' +
                ", is_make='" + is_make + '\'' +
                ", projectId='" + projectId + '\'' +
                ", projectName='" + projectName + '\'' +
                ", projectCode='" + projectCode + '\'' +
                ", projectLastNum='" + projectLastNum + '\'' +
                ", projectRecentlyTime='" + projectRecentlyTime + '\'' +
                ", projectCodeList=" + projectCodeList +
                ", goodsinfos=" + goodsinfos +
                '}';
    }

    /**
     * Completes the accessor pair whose getter sits above toString. It accepts null without a
     * check.
     */
    public void setShippingStatus(String shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public List<GoodsinfosBean> getGoodsinfos() {
        return goodsinfos;
    }

    /**
     * The list is stored as passed in, not copied, so later edits to the caller's list change this
     * order's items.
     */
    public void setGoodsinfos(List<GoodsinfosBean> goodsinfos) {
        this.goodsinfos = goodsinfos;
    }

    /**
     * A static nested class, so an item can be created without an OrderinfoData instance. It is
     * Serializable, which lets goodsinfos be serialized along with the order, provided the list
     * implementation itself is serializable.
     */
    public static class GoodsinfosBean implements Serializable {

        private String id;
        /**
         * is_evaluate is text, not a boolean. Callers compare its String value, and it is null
         * when never set.
         */
        private String is_evaluate;
        private String name;
        private String thumbnail;
        /**
         * buy_num is an int and reads 0 when never set, so an absent count and a real 0 can't be
         * told apart.
         */
        private int buy_num;
        /**
         * price is a String, so a value like "9.90" is kept exactly and must be parsed before it
         * is multiplied by buy_num.
         */
        private String price;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(String is_evaluate) {
            this.is_evaluate = is_evaluate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
