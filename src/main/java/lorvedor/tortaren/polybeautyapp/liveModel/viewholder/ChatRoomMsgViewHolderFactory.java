/*
 * Chooses the view holder class for a chat room message. Text messages always get
 * MsgViewHolderChat. Other messages are matched by their attachment class against a static
 * registry, walking up the class hierarchy, and fall back to MsgViewHolderUnknown. Registrations
 * are process-wide and must be made before lookups that depend on them.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;

public class ChatRoomMsgViewHolderFactory {
    /**
     * Keyed by exact attachment class; registering the same class again replaces the earlier
     * holder.
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends TViewHolder>> viewHolders = new HashMap<>();

    /**
     * 注册扩展自定义消息的ViewHolder
     */
    public static void register(Class<? extends MsgAttachment> attach, Class<? extends TViewHolder> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static Class<? extends TViewHolder> getViewHolderByType(IMMessage message) {
        Class<? extends TViewHolder> viewHolder = null;

        if (message.getMsgType() == MsgTypeEnum.text) {
            viewHolder = lorvedor.tortaren.polybeautyapp.liveModel.viewholder.MsgViewHolderChat.class;
        } else {
            // 自定义消息
            if (message.getAttachment() != null) {
                Class<? extends MsgAttachment> clazz = message.getAttachment().getClass();
                // Stops at the first class with a registered holder, or when getSuperClass yields
                // null; a subclass thus inherits its ancestor's holder.
                while (viewHolder == null && clazz != null) {
                    viewHolder = viewHolders.get(clazz);
                    if (viewHolder == null) {
                        clazz = MsgViewHolderFactory.getSuperClass(clazz);
                    }
                }
            }
            // 仍然没找到？
            if (viewHolder == null) {
                viewHolder = MsgViewHolderUnknown.class;
            }
        }
        return viewHolder;
    }

    public static int getViewTypeCount() {
        // The two extra types are the text and unknown holders, which getViewHolderByType returns
        // without the map.
        return viewHolders.size() + 2;
    }
}
