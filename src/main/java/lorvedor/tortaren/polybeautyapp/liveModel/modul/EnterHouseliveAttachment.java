/*
 * Marks a CustomAttachmentType.entRoom message with no payload; nothing is read, and toJson emits
 * only {"type":2}.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.modul;

import com.alibaba.fastjson.JSONObject;

public class EnterHouseliveAttachment extends CustomAttachment {
    public EnterHouseliveAttachment() {
        super(CustomAttachmentType.entRoom);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
