/*
 * Plain data holder with private fields, each exposed through a matching getter and setter, plus a
 * toString that prints every field. Nothing validates or links the fields to each other, so each
 * setter just replaces one value. Until set, the boolean fields read false and the String fields
 * read null.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.bean;

public class NoticeBean {

    private String id;
    private boolean attentionAnchor;
    private String watchTime;
    /**
     * Held as a String like watchTime, so any numeric use needs parsing by the caller.
     */
    private String longTime;
    private boolean testLook;
    private boolean pay;
    /**
     * Prices are kept as Strings, not numbers, so no arithmetic or range check happens here.
     */
    private String price;
    private String playPrice;




    private boolean charge;
    private String nickname;
    /**
     * The snake_case name carries through to the getLaunch_time and setLaunch_time accessors and
     * to the toString label.
     */
    private String launch_time;
    private String face;
    private String state;
    private String accid;
    private String liveUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isAttentionAnchor() {
        return attentionAnchor;
    }

    public void setAttentionAnchor(boolean attentionAnchor) {
        this.attentionAnchor = attentionAnchor;
    }

    public String getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(String watchTime) {
        this.watchTime = watchTime;
    }

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public boolean isTestLook() {
        return testLook;
    }

    public void setTestLook(boolean testLook) {
        this.testLook = testLook;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPlayPrice() {
        return playPrice;
    }

    public void setPlayPrice(String playPrice) {
        this.playPrice = playPrice;
    }

    public boolean isCharge() {
        return charge;
    }

    public void setCharge(boolean charge) {
        this.charge = charge;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLaunch_time() {
        return launch_time;
    }

    public void setLaunch_time(String launch_time) {
        this.launch_time = launch_time;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    /**
     * String fields are wrapped in single quotes and booleans are not, so an unset String prints
     * as 'null' while an unset flag prints false.
     */
    @Override
    public String toString() {
        return "NoticeBean{" +
                "id='" + id + '\'' +
                ", attentionAnchor=" + attentionAnchor +
                ", watchTime='" + watchTime + '\'' +
                ", longTime='" + longTime + '\'' +
                ", testLook=" + testLook +
                ", pay=" + pay +
                ", price='" + price + '\'' +
                ", playPrice='" + playPrice + '\'' +
                ", charge=" + charge +
                ", nickname='" + nickname + '\'' +
                ", launch_time='" + launch_time + '\'' +
                ", face='" + face + '\'' +
                ", state='" + state + '\'' +
                ", accid='" + accid + '\'' +
                ", liveUrl='" + liveUrl + '\'' +
                '}';
    }
}
