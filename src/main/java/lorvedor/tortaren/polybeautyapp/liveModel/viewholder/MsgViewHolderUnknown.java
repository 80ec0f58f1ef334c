/*
 * Holder returned by ChatRoomMsgViewHolderFactory when no registered holder matches a non-text
 * message; it inflates the unknown-message layout and binds nothing.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.viewholder;

import lorvedor.tortaren.polybeautyapp.R;

/**
 *
 *聊天室
 * 自定义消息Attachment解析异常
 *
 */
public class MsgViewHolderUnknown extends MsgViewHolderBase {

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_unknown;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
    }
}
