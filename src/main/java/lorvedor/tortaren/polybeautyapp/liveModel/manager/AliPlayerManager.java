/*
 * Provides a static error dialog for the player screen. It reuses the password-hint layout with
 * the cancel row hidden, so the single button leaves the room.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.LivePlayerActivity;

/**
 *  阿里云管理类
 */
public class AliPlayerManager {

    /**
     * The dialog is shown before its content view is set, so the custom layout replaces
     * AlertDialog's default one. The message fills the title and the button reads "返回".
     */
    public static void hintErrorDialog(String message, final Context context){
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.hint_setpassword_layout);
        //点击跳转
        LinearLayout hintlayout_setpassword_cancleLin = window.findViewById(R.id.hintlayout_setpassword_cancleLin); //取消
        LinearLayout hintlayout_setpassword_gosetLin = window.findViewById(R.id.hintlayout_setpassword_gosetLin); //确定
        TextView hintlayout_setpassword_titleTxt = window.findViewById(R.id.hintlayout_setpassword_titleTxt); // 标题
        TextView hintlayout_setpassword_goodTxt = window.findViewById(R.id.hintlayout_setpassword_goodTxt); // 中间好的字样
        hintlayout_setpassword_titleTxt.setText(message);
        hintlayout_setpassword_goodTxt.setText("返回");
        hintlayout_setpassword_cancleLin.setVisibility(View.GONE);
        hintlayout_setpassword_cancleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // The click handler casts context to LivePlayerActivity and calls quitRoom before
        // dismissing, so any other Context throws ClassCastException on click.
        hintlayout_setpassword_gosetLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LivePlayerActivity)context).quitRoom();
                alertDialog.dismiss();
            }
        });
    }

}
