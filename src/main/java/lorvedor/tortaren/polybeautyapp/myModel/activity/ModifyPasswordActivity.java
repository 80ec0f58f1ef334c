/*
 * Lets the signed-in user change the login password by entering the old password and the new one
 * twice. A tap on the change button runs updateModifyLoginPwdUrl, which checks the three fields in
 * a fixed order and, only if all pass, posts them with the token. The reply's "status" field then
 * decides the next step: on success the stored token is removed and the login screen is opened,
 * and an invalid token also sends the user to login. Views come from ButterKnife.bind in
 * initViews, so the click handlers in initListener rely on that having run first.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：修改登录密码  ModifyPasswordActivity
 */

public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;

    @BindView(R.id.activity_modifypswd_oldPswdEditText)
    EditText oldPswdEditText;
    @BindView(R.id.activity_modifypswd_newPswdEditText)
    EditText newPswdEditText;
    @BindView(R.id.activity_modifypswd_againPswdEditText)
    EditText againPswdEditText;
    @BindView(R.id.activity_modifypswd_changepswdText)
    TextView changepswdText;
    /**
     * Holds the status-bar height, used once in initViews as the header's top margin.
     */
    private int marginTop = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        //设置头部到状态栏的margin值
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast needs the header's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linearParams1.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linearParams1);
        titleTxt.setText("修改登录密码");

    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        // The change button and the back area both go to processClick, where the view id picks the
        // action.
        changepswdText.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.base_backleftnoright_leftRelayout://头部左侧返回
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_modifypswd_changepswdText://修改密码
                updateModifyLoginPwdUrl();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void updateModifyLoginPwdUrl(){
        // Each field is trimmed first, so leading and trailing spaces count neither toward the
        // length limits nor in what is sent.
        String oldpwd = oldPswdEditText.getText().toString().trim();
        String newpwd = newPswdEditText.getText().toString().trim();
        String qnewpwd = againPswdEditText.getText().toString().trim();
        // The checks run in order and stop at the first failure with a toast, and no request is
        // sent. For example, old "abc" fails the 8-character minimum and the new fields are never
        // checked; each field must be 8 to 16 characters after trimming.
        if (TextUtils.isEmpty(oldpwd)) {
            SmallFeatureUtils.Toast("请输入旧密码");
        } else if (oldpwd.length() < 8) {
            SmallFeatureUtils.Toast("最少输入8位旧密码");
        } else if (oldpwd.length() > 16) {
            SmallFeatureUtils.Toast("最多输入16位旧密码");
        } else if (TextUtils.isEmpty(newpwd)) {
            SmallFeatureUtils.Toast("请输入新密码");
        } else if (newpwd.length() < 8) {
            SmallFeatureUtils.Toast("最少输入8位新密码");
        } else if (newpwd.length() > 16) {
            SmallFeatureUtils.Toast("最多输入16位新密码");
        } else if (TextUtils.isEmpty(qnewpwd)) {
            SmallFeatureUtils.Toast("请再次输入新密码");
        } else if (qnewpwd.length() < 8) {
            SmallFeatureUtils.Toast("最少输入8位新密码");
        } else if (qnewpwd.length() > 16) {
            SmallFeatureUtils.Toast("最多输入16位新密码");
        } else if (!newpwd.equals(qnewpwd)) {
            SmallFeatureUtils.Toast("两次密码不一致");
        } else {
            // The confirmation is sent to the server as well as the new password, as "qnewpwd".
            Map<String, String> changepswdparams = new HashMap<>();
            changepswdparams.put("token", token);
            changepswdparams.put("oldpwd", oldpwd);
            changepswdparams.put("newpwd", newpwd);
            changepswdparams.put("qnewpwd", qnewpwd);
            OkGo.<String>post(HttpUtils.setModifyLoginPwdUrl)
                    .tag(this)
                    .params(changepswdparams)

                    .execute(new StringDialogCallback(this) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String resvalue = response.body();
                            Logger.json(resvalue);
                            Intent intent =new Intent ();

                            try {
                                JSONObject jsonObject = new JSONObject(resvalue);
                                if (jsonObject != null) {
                                    // optString gives an empty string when "status" is missing,
                                    // which matches no branch, so nothing visible happens.
                                    String statusvalue = jsonObject.optString("status");
                                    // After a successful change the stored token is removed, so
                                    // the next screens hold no login, and the login screen opens
                                    // without waiting for a result.
                                    if (statusvalue.equals("1")) {//密码修改成功，重新登录一下
                                        SmallFeatureUtils.Toast("修改成功");
                                        preferenceUtil.remove("token");//清除token
                                        intent.setClass(ModifyPasswordActivity.this,LoginActivity.class);
                                        startActivity(intent);
                                    } else if (statusvalue.equals("400")) {
                                        SmallFeatureUtils.Toast("修改失败");
                                    } else if (statusvalue.equals("-1")) {//token无效，重新登录
                                        intent.putExtra("loginType","");
                                        intent.setClass(ModifyPasswordActivity.this,LoginActivity.class);
                                        startActivityForResult(intent,1001);
                                    }
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON is only logged, and the user gets
                                // no message.
                                e.printStackTrace();

                            }
                        }
                    });
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
