/*
 * Shows an icon over a line of text on a dark rounded card. Builder holds the chosen text and icon
 * and forwards later changes to the dialog it last created. The dialog itself keeps both values in
 * fields and copies them into its views when onCreate builds them, or immediately if the views
 * already exist. The icon spins only while it is the loading drawable.
 */
package lorvedor.tortaren.polybeautyapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * 加载提示框：图标加一行文字，显示后仍可改文字和图标（如 "登录成功" + 成功图标）。
 * 由 Builder 创建、显示、关闭；加载图标 loadimg_icon 显示时会旋转
 */
public class LoadingDialog extends Dialog {

    private ImageView loadImg;
    private TextView titleTxt;
    /**
     * This value and loadImgId survive until onCreate, which copies them into the views.
     */
    private String title;
    /**
     * 0 means no image; the built-in loading drawable is the only id that makes the icon rotate.
     */
    private int loadImgId;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // A 20 dp inner margin, plus a minimum width of 120 dp, keeps a short message from
        // shrinking the card around the icon.
        int padding = dp(context, 20);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth(dp(context, 120));
        GradientDrawable background = new GradientDrawable();
        // The alpha byte CC puts the black card at roughly 80% opacity.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 8));
        content.setBackground(background);

        loadImg = new ImageView(context);
        content.addView(loadImg, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        titleTxt = new TextView(context);
        titleTxt.setTextColor(Color.WHITE);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleTxt.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(context, 12);
        content.addView(titleTxt, titleParams);

        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Applies values that were set before the views existed; both helpers assume that titleTxt
        // and loadImg are non-null.
        showTitle();
        showLoadImg();
    }

    /** 改文字，已显示时立即更新 */
    public void setMessage(String title) {
        this.title = title;
        // Before onCreate the view is null, so only the field changes, and it is applied when the
        // views are built.
        if (titleTxt != null) {
            showTitle();
        }
    }

    /** 改图标，已显示时立即更新 */
    public void setLoadImgId(int loadImgId) {
        this.loadImgId = loadImgId;
        if (loadImg != null) {
            showLoadImg();
        }
    }

    private void showTitle() {
        titleTxt.setText(title);
    }

    private void showLoadImg() {
        // Stops any running spin first, so switching from the loading icon to, for example, a
        // success icon leaves it still.
        loadImg.clearAnimation();
        if (loadImgId != 0) {
            loadImg.setImageResource(loadImgId);
        } else {
            // An id of 0 clears the image rather than calling setImageResource with an invalid id.
            loadImg.setImageDrawable(null);
        }
        if (loadImgId == R.drawable.loadimg_icon) {
            // Pivots on the centre of the view: one full turn per 1000 ms at constant speed,
            // repeated until cleared.
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            loadImg.startAnimation(rotate);
        }
    }

    /**
     * Static because it only needs a Context; the value is truncated, so at density 2.75, dp(8)
     * gives 22.
     */
    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 创建并持有一个 LoadingDialog：setTitle / setLoadImg 在显示前后都可调用
     */
    public static class Builder {

        private final Context context;
        /**
         * Defaults used when create() runs before setTitle or setLoadImg, so a fresh Builder shows
         * the spinning icon with this text.
         */
        private String title = "加载中...";
        private int loadImgId = R.drawable.loadimg_icon;
        /**
         * Default true; any change here is forwarded to an existing dialog and also applied on
         * each create().
         */
        private boolean canceledOnTouchOutside = true;
        /**
         * Only the most recently created dialog; show, dismiss and the setters all act on it.
         */
        private LoadingDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            if (dialog != null) {
                dialog.setMessage(title);
            }
            return this;
        }

        public Builder setLoadImg(int loadImgId) {
            this.loadImgId = loadImgId;
            if (dialog != null) {
                dialog.setLoadImgId(loadImgId);
            }
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return this;
        }

        /** 按当前文字、图标新建对话框（之前建的不再由 Builder 管理） */
        public LoadingDialog create() {
            // Replaces the held dialog without dismissing the old one, so a dialog still on screen
            // would be left open and out of reach.
            dialog = newDialog(context);
            dialog.setMessage(title);
            dialog.setLoadImgId(loadImgId);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        /** 子类换成自己的对话框 */
        protected LoadingDialog newDialog(Context context) {
            return new LoadingDialog(context);
        }

        /** 显示，还没创建时先创建 */
        public void show() {
            // The dialog is created lazily on the first show(); later calls reuse the same
            // instance.
            if (dialog == null) {
                create();
            }
            // Skips calling show on an instance that is already visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        /** 关闭（可在子线程调用） */
        public void dismiss() {
            // Does nothing before the first create() or show().
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
