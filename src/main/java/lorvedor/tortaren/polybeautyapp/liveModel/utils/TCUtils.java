package lorvedor.tortaren.polybeautyapp.liveModel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

/**
 * 直播页面用的小工具：加载头像、账号掉线提示
 */
public class TCUtils {

    /**
     * 加载图片：地址为空时显示 defaultResId，加载中和失败也显示它
     */
    public static void showPicWithUrl(Context context, ImageView imageView, String url, int defaultResId) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultResId);
        } else {
            GlideUtils.loadImgUtils(context, url, imageView, defaultResId, defaultResId);
        }
    }

    /**
     * 聊天账号已掉线（未登录或被踢）：提示后关闭直播页面
     */
    public static void showKickOutDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.hint_setpassword_layout);
        LinearLayout cancleLin = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_cancleLin);
        LinearLayout gosetLin = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_gosetLin);
        TextView titleTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_titleTxt);
        TextView goodTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_goodTxt);
        titleTxt.setText("您的账号已下线，请重新登录后再进入直播间");
        goodTxt.setText("确定");
        gosetLin.setVisibility(View.GONE);
        cancleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppManager.getAppManager().finishActivity(activity);
            }
        });
    }
}
