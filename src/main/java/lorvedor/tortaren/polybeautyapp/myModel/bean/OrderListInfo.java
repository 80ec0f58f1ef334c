/*
 * Carries one order-list entry as 37 fields with plain getters and setters: mostly Strings, plus
 * the int fields payNum and long_time and two lists. Nothing is computed, validated or linked
 * between fields, so a given entry may fill some fields and leave the rest null or 0. Instances
 * are Serializable, and toString renders every field for logging.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:订单列表有关信息
 */

public class OrderListInfo implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class structure.
     * Adding, removing or renaming a field changes it and stops instances serialized earlier from
     * being read back.
     */
    private String type;

    /**
     * The is_ fields are Strings, not booleans. Whatever text is set comes back unchanged, and an
     * unset one reads as null rather than false, so callers must compare text and handle null.
     */
    private String is_express;
    private String express;
    private String express_long;
    private String goodsId;
    private String orderId;
    private String orderCode;
    private String goodsThumbnail;
    private String goodsTitle;
    /**
     * Amounts and prices are kept as Strings, so no rounding or arithmetic happens here. A value
     * such as "19.90" keeps its exact text, and callers must parse it before comparing or summing.
     */
    private String orderAmount;
    private String goodsOriginalPrice;
    private String orderStatus;
    private String orderType;
    private String originalPrice;
    private String buyType;
    private String projectId;
    private String addTime;
    /**
     * The list reference is kept as given, with no null or empty check, so code iterating
     * goodsinfo must handle a null list.
     */
    private List<GoodsInfo> goodsinfo;
    /**
     * As an int, payNum reads 0 when never set, so an unset count and a real count of 0 look the
     * same.
     */
    private int payNum;
    private String is_make;

    /**
     * From theme through theme_mobile_pic and imgarr, the fields share this object with the order
     * fields above. No code here ties the two groups together, so either group can be filled
     * without the other.
     */
    private String theme;
    private String money;
    /**
     * long_time is an int and defaults to 0 when never set, unlike the String fields around it,
     * which default to null.
     */
    private int long_time;
    private String pay_status;
    private String liveType;
    private String start_time;
    private String buyTime;
    private String recordingId;
    /**
     * look_url and streamurl are raw Strings with no format check, so an empty or malformed value
     * is stored and returned unchanged.
     */
    private String look_url;
    private String streamurl;
    private String anchor_head;
    private String shareimg;
    private String live_price;
    private String rid;
    private String roomId;
    private String theme_mobile_pic;

    /**
     * imgarr is a list of Strings stored by reference. It stays null until setImgarr is called.
     */
    private List<String> imgarr;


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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getIs_make() {
        return is_make;
    }

    public void setIs_make(String is_make) {
        this.is_make = is_make;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPayNum() {
        return payNum;
    }

    public void setPayNum(int payNum) {
        this.payNum = payNum;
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

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this entry.
     */
    public List<GoodsInfo> getGoodsinfo() {
        return goodsinfo;
    }

    public void setGoodsinfo(List<GoodsInfo> goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    /**
     * Lists all 37 fields, though not in declaration order. String fields are quoted, so null
     * shows as 'null'. payNum, long_time and both lists are unquoted, so an unset payNum prints as
     * payNum=0 and an unset imgarr as imgarr=null.
     */
    @Override
    public String toString() {
        return "OrderListInfo{" +
                "type='" + type + '\'' +
                ", orderId='" + orderId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", is_make='" + is_make + '\'' +
                ", goodsThumbnail='" + goodsThumbnail + '\'' +
                ", goodsTitle='" + goodsTitle + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", goodsOriginalPrice='" + goodsOriginalPrice + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderType='" + orderType + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", buyType='" + buyType + '\'' +
                ", projectId='" + projectId + '\'' +
                ", addTime='" + addTime + '\'' +
                ", payNum=" + payNum +
                ", is_express='" + is_express + '\'' +
                ", express='" + express + '\'' +
                ", express_long='" + express_long + '\'' +

                ", theme_mobile_pic='" + theme_mobile_pic + '\'' +

                ", theme='" + theme + '\'' +
                ", money='" + money + '\'' +
                ", long_time=" + long_time +
                ", pay_status='" + pay_status + '\'' +
                ", liveType='" + liveType + '\'' +
                ", start_time='" + start_time + '\'' +
                ", buyTime='" + buyTime + '\'' +
                ", recordingId='" + recordingId + '\'' +
                ", look_url='" + look_url + '\'' +
                ", streamurl='" + streamurl + '\'' +
                ", anchor_head='" + anchor_head + '\'' +
                ", shareimg='" + shareimg + '\'' +
                ", live_price='" + live_price + '\'' +
                ", rid='" + rid + '\'' +
                ", roomId='" + roomId + '\'' +
                ", imgarr=" + imgarr +
                ", goodsinfo=" + goodsinfo +
                '}';
    }

    public String getTheme_mobile_pic() {
        return theme_mobile_pic;
    }

    public void setTheme_mobile_pic(String theme_mobile_pic) {
        this.theme_mobile_pic = theme_mobile_pic;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getLong_time() {
        return long_time;
    }

    public void setLong_time(int long_time) {
        this.long_time = long_time;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getRecordingId() {
        return recordingId;
    }

    public void setRecordingId(String recordingId) {
        this.recordingId = recordingId;
    }

    public String getLook_url() {
        return look_url;
    }

    public void setLook_url(String look_url) {
        this.look_url = look_url;
    }

    public String getStreamurl() {
        return streamurl;
    }

    public void setStreamurl(String streamurl) {
        this.streamurl = streamurl;
    }

    public String getAnchor_head() {
        return anchor_head;
    }

    public void setAnchor_head(String anchor_head) {
        this.anchor_head = anchor_head;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getLive_price() {
        return live_price;
    }

    public void setLive_price(String live_price) {
        this.live_price = live_price;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public List<String> getImgarr() {
        return imgarr;
    }

    public void setImgarr(List<String> imgarr) {
        // The list is stored as passed in. Null is accepted and later returned by getImgarr.
        this.imgarr = imgarr;
    }
}
