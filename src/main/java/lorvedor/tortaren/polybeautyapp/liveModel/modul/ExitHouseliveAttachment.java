/*
 * Carries the "exitUserId" string of a CustomAttachmentType.exitRoom message, read from and
 * written back to the same data key.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.modul;

import com.alibaba.fastjson.JSONObject;

public class ExitHouseliveAttachment extends CustomAttachment {
    private String exitUserId;

    public ExitHouseliveAttachment() {
        super(CustomAttachmentType.exitRoom);
    }

    @Override
    protected void parseData(JSONObject data) {
        // An absent key leaves the field null; on the sending side the setter fills it before
        // toJson is called.
        exitUserId = data.getString("exitUserId");
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("exitUserId", exitUserId);
        return object;
    }

    public String getExitUserId() {
        return exitUserId;
    }

    public void setExitUserId(String exitUserId) {
        this.exitUserId = exitUserId;
    }
}
