// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.session.activity.P2PMessageActivity): the
// P2P session screen, plain: the title (the contact's name), the session's messages in the in-process
// IM, each with its sender's avatar and name, an input and a send button. Opening it marks the
// received messages read; a sent text is stored for both accounts (LocalNim.sendText); messages the
// contact sends while it is open are added. A tap (long tap) on an avatar goes to the UIKit's session
// listener (NimUIKit.setSessionListener). Views built in code, with framework ids: the list
// android:id/list, avatars android:id/icon, names android:id/text2, texts android:id/text1, the input
// android:id/edit, the send button android:id/button1.
package com.netease.nim.uikit.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.local.LocalNim;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class P2PMessageActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "account";

    private String contactId;

    private LinearLayout messageList;

    private ScrollView scroll;

    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (contactId.equals(message.getSessionId())) {
                    showMessages();
                    return;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contactId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        int padding = dp(8);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setId(android.R.id.title);
        title.setText(UserInfoHelper.getUserTitleName(contactId, SessionTypeEnum.P2P));
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);

        scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setId(android.R.id.list);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(this);
        final EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                if (LocalNim.sendText(contactId, text) == null) {
                    Toast.makeText(P2PMessageActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                input.setText("");
                showMessages();
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        setContentView(root);

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        showMessages();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        super.onDestroy();
    }

    /** One row per message of the session, oldest first. */
    private void showMessages() {
        messageList.removeAllViews();
        for (final IMMessage message : LocalNim.session(contactId)) {
            LinearLayout row = new LinearLayout(this);
            row.setPadding(dp(8), dp(4), dp(8), dp(4));
            ImageView avatar = new ImageView(this);
            avatar.setId(android.R.id.icon);
            avatar.setImageResource(android.R.drawable.sym_def_app_icon);
            NimUserInfo sender = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            if (sender != null && !TextUtils.isEmpty(sender.getAvatar())) {
                Picasso.with(this).load(sender.getAvatar()).into(avatar);
            }
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SessionEventListener listener = NimUIKit.getSessionListener();
                    if (listener != null) {
                        listener.onAvatarClicked(P2PMessageActivity.this, message);
                    }
                }
            });
            avatar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    SessionEventListener listener = NimUIKit.getSessionListener();
                    if (listener != null) {
                        listener.onAvatarLongClicked(P2PMessageActivity.this, message);
                    }
                    return listener != null;
                }
            });
            row.addView(avatar, new LinearLayout.LayoutParams(dp(40), dp(40)));

            LinearLayout bubble = new LinearLayout(this);
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setPadding(dp(8), 0, 0, 0);
            TextView name = new TextView(this);
            name.setId(android.R.id.text2);
            name.setText(sender != null && !TextUtils.isEmpty(sender.getName()) ? sender.getName() : message.getFromAccount());
            bubble.addView(name);
            TextView text = new TextView(this);
            text.setId(android.R.id.text1);
            text.setText(message.getContent());
            bubble.addView(text);
            row.addView(bubble);
            messageList.addView(row);
        }
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
