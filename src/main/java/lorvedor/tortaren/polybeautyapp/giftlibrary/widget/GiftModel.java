/*
 * A value object built in one constructor call. giftCount is the only field that can change
 * afterwards, through its setter, which GiftControl uses when merging queued repeats. Two sends
 * share a combo key only when both giftId and sendUserId match.
 */
package lorvedor.tortaren.polybeautyapp.giftlibrary.widget;

/**
 * 一次送礼：礼物（id、名称、数量、图片）和送礼人（账号、昵称、头像），送出时间（毫秒）
 */
public class GiftModel {
    private String giftId;
    private String giftName;
    /**
     * Count for this one send; GiftFrameLayout uses it as the starting combo number.
     */
    private int giftCount;
    private String giftPic;
    private String sendUserId;
    private String sendUserName;
    private String sendUserPic;
    private long sendGiftTime;

    public GiftModel(String giftId, String giftName, int giftCount, String giftPic, String sendUserId,
                     String sendUserName, String sendUserPic, long sendGiftTime) {
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftCount = giftCount;
        this.giftPic = giftPic;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.sendUserPic = sendUserPic;
        this.sendGiftTime = sendGiftTime;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getSendUserPic() {
        return sendUserPic;
    }

    /**
     * 连击的标识：同一个人送的同一种礼物
     */
    public String getGiftKey() {
        // Gift 7 from user 42 gives "7@42". A null id is written as "null" in the key rather than
        // causing a failure.
        return giftId + "@" + sendUserId;
    }
}
