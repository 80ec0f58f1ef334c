/*
 * Fixed String keys in one place, where each constant's value is exactly its own field name.
 * Callers can refer to the same key text from anywhere through these fields.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.constant;

public class PushLinkConstant {

    public final static String type = "type";
    public final static String command = "command";
    public final static String state = "state";
    public final static String style = "style";
    public final static String meetingName = "meetingName";
    public final static String orientation = "orientation";
    public final static String info = "info";
    public final static String roomid = "roomid";
    public final static String avatar = "avatar";
    public final static String nick = "nick";
}
