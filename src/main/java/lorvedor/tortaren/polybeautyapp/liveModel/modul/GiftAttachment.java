/*
 * Carries the details of one gift event for CustomAttachmentType.gift messages: sender id and
 * avatar, a name, the gift image, an effects string, a count string and the number of gifts.
 * parseData and packData use the same keys, except that ddCount travels as "count", so a parsed
 * object packs back to the same key set.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.modul;

import com.alibaba.fastjson.JSONObject;

public class GiftAttachment extends CustomAttachment {

    private String ddCount;   //总共的直播币
    /**
     * Passed through as an uninterpreted string.
     */
    private String effects;
    private String name;    //主播真实的名称
    private String giftImage;   //礼物图片 URL
    private String headImage;   //送礼人的头像
    private String id;  //送礼人的 userID
    private int giftnum;    //送礼物的个数

    public GiftAttachment() {
        super(CustomAttachmentType.gift);
    }

    @Override
    protected void parseData(JSONObject data) {
        id = data.getString("id");
        ddCount = data.getString("count");
        effects = data.getString("effects");
        name = data.getString("name");
        giftImage = data.getString("giftImage");
        headImage = data.getString("headImage");
        // getInteger returns an Integer; a missing "giftnum" makes its unboxing throw, and
        // CustomAttachParser.parse then swallows the exception and returns this object with only
        // the fields above filled and giftnum left at 0.
        giftnum = data.getInteger("giftnum");
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("count", ddCount);
        object.put("effects", effects);
        object.put("name", name);
        object.put("giftImage", giftImage);
        object.put("headImage", headImage);
        object.put("giftnum", giftnum);

        return object;
    }

    public int getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(int giftnum) {
        this.giftnum = giftnum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getDdCount() {
        return ddCount;
    }

    public void setDdCount(String ddCount) {
        this.ddCount = ddCount;
    }

    public String getEffects() {
        return effects;
    }

    public void setEffects(String effects) {
        this.effects = effects;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    @Override
    public String toString() {
        // Lists every field for logging; ddCount appears under its field name, not the JSON key
        // "count".
        return "GiftAttachment{" +
                "id='" + id + '\'' +
                ", ddCount='" + ddCount + '\'' +
                ", effects='" + effects + '\'' +
                ", name='" + name + '\'' +
                ", giftImage='" + giftImage + '\'' +
                ", headImage='" + headImage + '\'' +
                ", giftnum=" + giftnum +
                '}';
    }
}
