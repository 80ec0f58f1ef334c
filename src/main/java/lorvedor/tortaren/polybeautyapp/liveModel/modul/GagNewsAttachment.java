/*
 * Carries one text for CustomAttachmentType.gagNewsInt (10) messages, held in newsMsg but stored
 * under the data key "systemMessage" in both directions.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.modul;

import com.alibaba.fastjson.JSONObject;

public class GagNewsAttachment extends CustomAttachment {
    private String newsMsg;

    public GagNewsAttachment() {
        super(CustomAttachmentType.gagNewsInt);
    }

    @Override
    protected void parseData(JSONObject data) {
        // An absent key leaves newsMsg null.
        newsMsg = data.getString("systemMessage");
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("systemMessage", newsMsg);
        return object;
    }

    public String getNewsMsg() {
        return newsMsg;
    }

    public void setNewsMsg(String newsMsg) {
        this.newsMsg = newsMsg;
    }
}
