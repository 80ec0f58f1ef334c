/*
 * Signals CustomAttachmentType.backhome with no payload; parseData ignores data and toJson yields
 * only {"type":7}.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.modul;

import com.alibaba.fastjson.JSONObject;

public class LiveFromFrontDeskBackAttachment extends CustomAttachment {
    public LiveFromFrontDeskBackAttachment() {
        super(CustomAttachmentType.backhome);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
