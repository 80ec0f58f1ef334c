/*
 * Keeps an arbitrary data object as JSON text and re-parses it on output, tagged with type code 0,
 * the same value as CustomAttachmentType.gift.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.modul;

import com.alibaba.fastjson.JSONObject;

public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = null;
        try {
            data = JSONObject.parseObject(content);
        } catch (Exception e) {
        }

        // Null if re-parsing fails.
        return data;
    }

    public String getContent() {
        return content;
    }
}
