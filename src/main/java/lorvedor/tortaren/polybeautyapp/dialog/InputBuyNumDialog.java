/*
 * Shows a title, one text field and two buttons in a dialog built in code inside onCreate. The
 * views only exist once onCreate has run, that is, on the first show, so setTitle stores its text
 * and applies it either then or at once. Either button reports which side was pressed and the
 * current text to the listener, then dismisses the dialog.
 */
package lorvedor.tortaren.polybeautyapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入框对话框：标题、一行输入、取消 / 确定。点按钮后把结果交给 InputOnCloseListener 并关闭
 */
public class InputBuyNumDialog extends Dialog {

    /** 关闭回调：confirm 为是否点了确定，content 为输入的文字 */
    public interface InputOnCloseListener {
        /**
         * Called with confirm false for cancel and true for confirm; content is the field's raw
         * text in both cases, possibly empty.
         */
        void onClick(Dialog dialog, boolean confirm, String content);
    }

    private final InputOnCloseListener listener;
    /**
     * Kept so that a title set before the views exist can still be applied in onCreate.
     */
    private String title;
    private TextView titleTxt;
    /**
     * Created in onCreate; the button handlers read it, which works because buttons only exist
     * once it is set.
     */
    private EditText contentEdit;

    public InputBuyNumDialog(Context context, int themeResId, InputOnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    /** 设标题，可接着 show() */
    public InputBuyNumDialog setTitle(String title) {
        this.title = title;
        // Before the first show the view is still null, so only the field is set and onCreate
        // applies it later.
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate and setContentView, otherwise requesting a window feature
        // fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        content.setBackground(background);

        titleTxt = new TextView(context);
        titleTxt.setGravity(Gravity.CENTER);
        titleTxt.setTextColor(Color.parseColor("#333333"));
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        titleTxt.setPadding(dp(15), dp(15), dp(15), dp(10));
        titleTxt.setText(title);
        content.addView(titleTxt, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentEdit = new EditText(context);
        contentEdit.setSingleLine(true);
        // Plain text input, not numbers only, so the caller receives arbitrary text and must parse
        // and validate it itself.
        contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        contentEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.setMargins(dp(15), 0, dp(15), dp(15));
        content.addView(contentEdit, editParams);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 on both buttons gives them equal halves of the row, less the 1 px
        // divider.
        buttons.addView(button("取消", false), new LinearLayout.LayoutParams(0, dp(45), 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#e5e5e5"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(button("确定", true), new LinearLayout.LayoutParams(0, dp(45), 1));
        content.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 80% of the screen width; for example, 1080 px gives 864 px.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    private TextView button(String text, final boolean confirm) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Only the colour tells confirm from cancel; the flag captured here is what the listener
        // receives.
        button.setTextColor(confirm ? Color.parseColor("#037BFF") : Color.parseColor("#666666"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is passed on cancel too, so the listener must check confirm before
                    // acting on it.
                    listener.onClick(InputBuyNumDialog.this, confirm, contentEdit.getText().toString());
                }
                // Runs after the listener, so the listener can still read the dialog before it
                // closes.
                dismiss();
            }
        });
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
