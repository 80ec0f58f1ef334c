/*
 * Builds a one-button alert entirely in code. builder() creates the views and the Dialog, and the
 * setters then fill in the views. Every method after the constructor dereferences objects that
 * builder() creates, so builder() must run first, or those calls throw a NullPointerException. The
 * button's listener runs first and the dialog closes afterwards.
 */
package lorvedor.tortaren.polybeautyapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS 风格的提示框：标题、内容、一个按钮。
 * 用法：new DialogForIOS(context).builder().setTitle(..).setMsg(..).setPositiveButton(..)，再 show()
 */
public class DialogForIOS {

    private final Context context;
    /**
     * Created in builder(); stays null until then, and show() and dismiss() dereference it.
     */
    private Dialog dialog;
    /**
     * These three views are created in builder() and are null before it runs.
     */
    private TextView titleTxt;
    private TextView msgTxt;
    private TextView positiveTxt;

    public DialogForIOS(Context context) {
        this.context = context;
    }

    /** 建好对话框的界面，宽度为屏幕的 85% */
    public DialogForIOS builder() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        content.setBackground(background);

        titleTxt = new TextView(context);
        titleTxt.setGravity(Gravity.CENTER);
        titleTxt.setTextColor(Color.BLACK);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        titleTxt.setPadding(dp(15), dp(15), dp(15), 0);
        // Hidden by default, so an unset title takes up no space; setTitle makes it visible only
        // for non-empty text.
        titleTxt.setVisibility(View.GONE);
        content.addView(titleTxt, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        msgTxt = new TextView(context);
        msgTxt.setGravity(Gravity.CENTER);
        msgTxt.setTextColor(Color.parseColor("#333333"));
        msgTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        msgTxt.setPadding(dp(15), dp(10), dp(15), dp(15));
        msgTxt.setVisibility(View.GONE);
        content.addView(msgTxt, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#c6c6c6"));
        content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        positiveTxt = new TextView(context);
        positiveTxt.setGravity(Gravity.CENTER);
        positiveTxt.setTextColor(Color.parseColor("#037BFF"));
        positiveTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        positiveTxt.setText("确定");
        // The default button only closes the dialog; setPositiveButton replaces this listener
        // rather than adding to it.
        positiveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(positiveTxt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));

        dialog = new Dialog(context);
        // Has to come before setContentView, because a window feature cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window background is made transparent so that the rounded white drawable shows
            // its corners instead of a square frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width follows the screen; for example, 1080 px wide × 0.85 gives 918 px,
            // truncated by the cast. The height wraps the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public DialogForIOS setTitle(String title) {
        titleTxt.setText(title);
        // Null and "" both hide the title, so calling setTitle("") removes a title that was set
        // before.
        titleTxt.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public DialogForIOS setMsg(String msg) {
        msgTxt.setText(msg);
        msgTxt.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** 按钮文字与点击；点击后对话框关闭 */
    public DialogForIOS setPositiveButton(String text, final View.OnClickListener listener) {
        // Null or empty text falls back to the same default label that builder() uses.
        positiveTxt.setText(TextUtils.isEmpty(text) ? "确定" : text);
        positiveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's action runs before the dialog closes; a null listener just closes
                // it.
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density, then truncates; at density 3, dp(12)
        // gives 36, and at 2.625, dp(15) gives 39 (39.375 truncated).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
