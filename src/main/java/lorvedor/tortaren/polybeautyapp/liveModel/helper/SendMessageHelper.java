/*
 * Builds a text message for a chat room and sends it through the chat-room service, reporting the
 * outcome asynchronously with a log entry and a toast.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.helper;

import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.nimchat.DemoCache;

public class SendMessageHelper {
	public static void sendTextMessage(String roomid, final String textContent) {
		ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomid, textContent);
		// The call returns at once and one of the three callbacks reports the result later, so the
		// caller learns nothing about delivery from this method.
		NIMClient.getService(ChatRoomService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
				// Success uses a different toast helper from the failure paths, which build their
				// toasts from the context held by DemoCache.
				SmallFeatureUtils.Toast("发送消息成功");
				Logger.d("发送消息成功");
			}

			@Override
			public void onFailed(int code) {
				// Mute codes are shown as the user being muted; any other code gets the
				// generic send-failed toast.
				if (code == 13004 || code == 13006) {
					Logger.d("用户被禁言");
					Toast.makeText(DemoCache.getContext(), "用户被禁言", Toast.LENGTH_SHORT).show();
				} else {
					Logger.d("消息发送失败 code=" + code);
					Toast.makeText(DemoCache.getContext(), "消息发送失败！", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onException(Throwable throwable) {
				Logger.d("消息发送失败");
				Toast.makeText(DemoCache.getContext(), "消息发送失败！", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
