/*
 * Carries a sender name and message text under the data keys "sendName" and "sendMsg" for type
 * textmsg. toJson wraps them as {"type":8,"data":{...}}; CustomAttachParser.parse has no branch
 * for 8, so an incoming body of this type comes back from parse as null rather than as this class.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.modul;

import com.alibaba.fastjson.JSONObject;

public class TextAttachment extends CustomAttachment {
    private String sendName;
    private String sendMsg;
    public TextAttachment() {
        super(CustomAttachmentType.textmsg);
    }

    @Override
    protected void parseData(JSONObject data) {
        sendName = data.getString("sendName");
        sendMsg = data.getString("sendMsg");
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("sendName", sendName);
        object.put("sendMsg", sendMsg);

        return object;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendMsg() {
        return sendMsg;
    }

    public void setSendMsg(String sendMsg) {
        this.sendMsg = sendMsg;
    }
}
