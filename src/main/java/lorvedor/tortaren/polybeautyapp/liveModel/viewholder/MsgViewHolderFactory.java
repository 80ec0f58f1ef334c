package lorvedor.tortaren.polybeautyapp.liveModel.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 按附件类找 holder 时用：附件类的父类（仍是附件类时），没有则 null
 */
public class MsgViewHolderFactory {

    @SuppressWarnings("unchecked")
    public static Class<? extends MsgAttachment> getSuperClass(Class<? extends MsgAttachment> clazz) {
        Class<?> superClass = clazz.getSuperclass();
        if (superClass != null && MsgAttachment.class.isAssignableFrom(superClass)) {
            return (Class<? extends MsgAttachment>) superClass;
        }
        return null;
    }
}
