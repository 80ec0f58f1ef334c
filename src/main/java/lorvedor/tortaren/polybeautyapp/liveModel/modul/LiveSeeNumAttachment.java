/*
 * Carries an int count for CustomAttachmentType.seeNum messages under the data key "personCount".
 */
package lorvedor.tortaren.polybeautyapp.liveModel.modul;

import com.alibaba.fastjson.JSONObject;

public class LiveSeeNumAttachment extends CustomAttachment {
    private int liveSeeCount;

    public LiveSeeNumAttachment() {
        super(CustomAttachmentType.seeNum);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getIntValue returns a primitive, so a missing key reads as 0 rather than throwing;
        // {"personCount":37} sets 37.
        liveSeeCount = data.getIntValue("personCount");
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("personCount", liveSeeCount);
        return object;
    }

    public int getLiveSeeCount() {
        return liveSeeCount;
    }

    public void setLiveSeeCount(int liveSeeCount) {
        this.liveSeeCount = liveSeeCount;
    }
}
