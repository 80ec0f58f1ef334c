package lorvedor.tortaren.polybeautyapp.liveModel.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

/**
 * 直播间底部的输入框弹窗：输入文字点发送（或键盘上的发送），交给 OnTextSendListener，
 * 带上是否打开弹幕；发送后清空输入并关闭弹窗。
 */
public class TCInputTextMsgDialog extends Dialog {

    private EditText messageEdit;
    private CheckBox barrageCheck;
    private OnTextSendListener mOnTextSendListener;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        messageEdit = (EditText) findViewById(R.id.dialog_inputtextmsg_messageEdit);
        barrageCheck = (CheckBox) findViewById(R.id.dialog_inputtextmsg_barrageCheck);
        TextView sendTxt = (TextView) findViewById(R.id.dialog_inputtextmsg_sendTxt);
        getWindow().setGravity(Gravity.BOTTOM);
        sendTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        messageEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendText();
                    return true;
                }
                return false;
            }
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    private void sendText() {
        String msg = messageEdit.getText().toString().trim();
        if (msg.length() == 0) {
            SmallFeatureUtils.Toast("请输入内容");
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg, barrageCheck.isChecked());
        }
        messageEdit.setText("");
        dismiss();
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
        }
        super.dismiss();
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }
}
