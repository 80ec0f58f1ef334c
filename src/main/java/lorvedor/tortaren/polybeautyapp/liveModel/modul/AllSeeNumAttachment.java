/*
 * Holds a single string for CustomAttachmentType.zhibobi messages, mapped both ways to the data
 * key "zhibobi".
 */
package lorvedor.tortaren.polybeautyapp.liveModel.modul;

import com.alibaba.fastjson.JSONObject;

public class AllSeeNumAttachment extends CustomAttachment {
    private String ddCount;

    public AllSeeNumAttachment() {
        super(CustomAttachmentType.zhibobi);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Read as a string whatever its JSON type, so a numeric value such as 120 comes back as
        // "120"; an absent key leaves the field null.
        ddCount = data.getString("zhibobi");
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("zhibobi", ddCount);
        return object;
    }

    public String getDdCount() {
        return ddCount;
    }

    public void setDdCount(String ddCount) {
        this.ddCount = ddCount;
    }
}
