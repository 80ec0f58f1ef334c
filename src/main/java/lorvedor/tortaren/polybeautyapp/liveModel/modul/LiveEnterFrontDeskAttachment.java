/*
 * Signals CustomAttachmentType.entback with no payload; parseData ignores data and toJson yields
 * only {"type":6}.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.modul;

import com.alibaba.fastjson.JSONObject;

public class LiveEnterFrontDeskAttachment extends CustomAttachment {
    public LiveEnterFrontDeskAttachment() {
        super(CustomAttachmentType.entback);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
