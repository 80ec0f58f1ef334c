package lorvedor.tortaren.polybeautyapp.liveModel.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * 聊天室文本消息：“昵称：内容”
 */
public class MsgViewHolderChat extends MsgViewHolderBase {

    private TextView bodyTextView;

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findView(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        String nick = null;
        if (message instanceof ChatRoomMessage && ((ChatRoomMessage) message).getChatRoomMessageExtension() != null) {
            nick = ((ChatRoomMessage) message).getChatRoomMessageExtension().getSenderNick();
        }
        if (TextUtils.isEmpty(nick)) {
            nick = message.getFromNick();
        }
        if (TextUtils.isEmpty(nick)) {
            nick = message.getFromAccount();
        }
        bodyTextView.setText(nick + "：" + message.getContent());
    }
}
