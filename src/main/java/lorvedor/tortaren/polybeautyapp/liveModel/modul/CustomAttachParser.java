/*
 * Turns an incoming custom message body into a typed attachment and builds the outgoing body.
 * parse reads the integer "type", creates the matching CustomAttachment subclass, then hands the
 * "data" object to its fromJson. packData is the reverse and is called from
 * CustomAttachment.toJson, so both directions share the {"type":…, "data":…} layout.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.modul;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.orhanobut.logger.Logger;

public class CustomAttachParser implements MsgAttachmentParser{
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        Logger.json(json);
        Logger.d("自定义消息类型" + json);
        try {
            JSONObject object = JSON.parseObject(json);
            // A missing "type" key gives a null Integer whose unboxing throws; the catch below
            // then makes parse return null.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case CustomAttachmentType.gift:
                    attachment = new GiftAttachment();
                    break;
                case CustomAttachmentType.like:
                    attachment = new LikeAttachment();
                    break;
                case CustomAttachmentType.entRoom:
                    attachment = new EnterHouseliveAttachment();
                    break;
                case CustomAttachmentType.exitRoom:
                    attachment = new ExitHouseliveAttachment();
                    break;
                case CustomAttachmentType.zhibobi:
                    attachment = new AllSeeNumAttachment();
                    break;
                case CustomAttachmentType.seeNum:
                    attachment = new LiveSeeNumAttachment();
                    break;
                case CustomAttachmentType.entback:
                    attachment =  new LiveEnterFrontDeskAttachment();
                    break;
                case CustomAttachmentType.backhome:
                    attachment = new LiveFromFrontDeskBackAttachment();
                    break;
                case CustomAttachmentType.gagNewsInt:
                    attachment = new GagNewsAttachment();
                    break;
                // Codes with no branch here, such as textmsg, leave attachment null, and parse
                // returns null.
                default:
                    break;
            }

            if (attachment != null) {
                // A missing "data" object arrives as null, which fromJson skips, so the new
                // attachment keeps its default field values.
                attachment.fromJson(data);
            }
        } catch (Exception e) {

        }

        // An exception raised inside fromJson is swallowed as well, but attachment is already set
        // by then, so the partly filled object is still returned.
        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // Attachments without a payload return null from their packData, so the body is only the
        // type, e.g. {"type":1} for a like.
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
