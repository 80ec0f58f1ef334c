/*
 * Lets a user reset a password by phone number. One button requests an SMS code, and another sends
 * the phone, the new password and the code to the server. initViews binds the views, offsets the
 * header below the status bar, and prepares a 60-second TimeCount and a reusable LoadingDialog
 * builder; initListener routes the back area and both buttons to processClick. The canClick flag
 * blocks repeated reset requests while one is in flight, and TimeCount locks the code button
 * between requests. After a successful reset the phone is saved to preferences and the screen
 * closes about a second later.
 */
package lorvedor.tortaren.polybeautyapp.loginModel;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.prefs.CommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.dialog.LoadingDialog;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity
{
  @BindView(R.id.activity_resetpswd_codeEditTxt)
  EditText codeEditTxt;
  /**
   * Cleared when a reset request is sent and set again when it answers; processClick ignores reset
   * taps while it is false.
   */
  private boolean canClick = true;
  @BindView(R.id.activity_resetpswd_getCodeTxt)
  TextView getCodeTxt;
  @BindView(R.id.activity_resetpswd_headRelayout)
  RelativeLayout headRelayout;
  @BindView(R.id.activity_resetpswd_leftlayout)
  LinearLayout leftlayout;
  private LoadingDialog.Builder loadingDialog;
  /**
   * Status bar height in pixels, read in initViews and used as the header's top margin.
   */
  private int marginTop = 0;
  @BindView(R.id.activity_resetpswd_phoneEditTxt)
  EditText phoneEditTxt;
  @BindView(R.id.activity_resetpswd_pswEdtxt)
  EditText pswEdtxt;
  @BindView(R.id.activity_resetpswd_resetPswdTxt)
  TextView resetPswdTxt;
  private TimeCount timeCount;
  @BindView(R.id.activity_resetpswd_titleTxt)
  TextView titleTxt;
  
  /**
   * Checks run in a fixed order and only the first failure is shown as a toast: empty phone, bad
   * phone format, empty password, trimmed length outside 8 to 16, then empty code. For example, a
   * 7-character password is rejected before the code is even looked at.
   */
  private void getForgetPassWord()
  {
    // Declared final because the success callback saves this trimmed, lowercased value.
    final String loginPhone = phoneEditTxt.getText().toString().trim().toLowerCase();
    String password = pswEdtxt.getText().toString().trim();
    String code = codeEditTxt.getText().toString().trim();
    if (TextUtils.isEmpty(loginPhone))
    {
      SmallFeatureUtils.Toast("请输入手机号");
    }
    else if (!CommonUtils.isPhoneNumber(loginPhone))
    {
      SmallFeatureUtils.Toast("请输入正确的手机号");
    }
    else if (TextUtils.isEmpty(password))
    {
      SmallFeatureUtils.Toast("请输入密码");
    }
    else if (password.length() < 8)
    {
      SmallFeatureUtils.Toast("最少输入8位密码");
    }
    else if (password.length() > 16)
    {
      SmallFeatureUtils.Toast("最多输入16位密码");
    }
    else if (TextUtils.isEmpty(code))
    {
      SmallFeatureUtils.Toast("请输入验证码");
    }
    else
    {
      // Set before the request so that a second tap cannot start a parallel reset.
      canClick = false;
      showLoadingDialog();
      HashMap params = new HashMap();
      params.put("phone", loginPhone);
      params.put("newspwd", password);
      params.put("code", code);
      // Tagged with the activity so its requests can be found as a group; NO_CACHE makes every
      // attempt reach the server instead of reusing an earlier answer.
      OkGo.post(HttpUtils.getForgetPassUrl).tag(this).cacheMode(CacheMode.NO_CACHE).cacheKey("getForgetPassWord").params(params).execute(new StringCallback()
      {
        @Override
        public void onError(Response<String> response)
        {
          super.onError(response);
          setDialogDissmis();
          canClick = true;
          SmallFeatureUtils.Toast("请求失败,请重试...");
        }
        
        @Override
        public void onSuccess(Response<String> response)
        {
          // Re-enabled as soon as any response arrives, before the body is parsed.
          canClick = true;
          String body = response.body();
          Logger.json(body);
          Logger.d("登录本地服务器");
          try
          {
            JSONObject object = new JSONObject(body);
            if (object != null)
            {
              String status = object.optString("status");
              String info = object.optString("info");
              // A status of "1" means the reset succeeded; the loading dialog that is already open
              // is turned into the success message rather than a new one being shown.
              if (status.equals("1"))
              {
                loadingDialog.setTitle("密码修改成功");
                loadingDialog.setLoadImg(R.drawable.success_icon);
                // Stores the phone in preferences under the "loginPhone" key.
                preferenceUtil.putString("loginPhone", loginPhone);
                // show the result briefly, then close the dialog and the screen
                new Thread(new Runnable()
                {
                  @Override
                  public void run()
                  {
                    try
                    {
                      Thread.sleep(1000L);
                      setDialogDissmis();
                      AppManager.getAppManager().finishActivity(ResetPasswordActivity.this);
                      return;
                    }
                    catch (Exception ex)
                    {
                      ex.printStackTrace();
                    }
                  }
                }).start();
              }
              else
              {
                // Status "0" shows the server's info text with an error icon for one second; any
                // other status leaves the dialog as it is.
                if (status.equals("0"))
                {
                  loadingDialog.setTitle(info);
                  loadingDialog.setLoadImg(R.drawable.error_icon);
                  new Thread(new Runnable()
                  {
                    @Override
                    public void run()
                    {
                      try
                      {
                        Thread.sleep(1000L);
                        setDialogDissmis();
                        return;
                      }
                      catch (Exception ex)
                      {
                        ex.printStackTrace();
                      }
                    }
                  }).start();
                }
              }
            }
          }
          catch (JSONException ex)
          {
            // A body that is not JSON closes the dialog and asks the user to try again.
            ex.printStackTrace();
            setDialogDissmis();
            SmallFeatureUtils.Toast("请求失败,请重试...");
          }
        }
      });
    }
  }
  
  /**
   * Validates only the phone, then shows the dialog and starts the countdown before sending, so
   * the code button stays locked for 60 seconds whether or not the request succeeds.
   */
  private void getSmsCode()
  {
    String phone = phoneEditTxt.getText().toString().trim().toLowerCase();
    if (TextUtils.isEmpty(phone))
    {
      SmallFeatureUtils.Toast("请输入手机号");
    }
    else if (!CommonUtils.isPhoneNumber(phone))
    {
      SmallFeatureUtils.Toast("请输入正确的手机号");
    }
    else
    {
      showLoadingDialog();
      timeCount.start();
      HashMap params = new HashMap();
      // This endpoint takes the number under "mobile", whereas the reset request uses "phone".
      params.put("mobile", phone);
      OkGo.post(HttpUtils.getSmsCodeUrl).tag(this).params(params).execute(new StringDialogCallback(this)
      {
        @Override
        public void onError(Response<String> response)
        {
          super.onError(response);
          ResetPasswordActivity.this.setDialogDissmis();
          SmallFeatureUtils.Toast("网络错误,请重试");
        }
        
        @Override
        public void onSuccess(Response<String> response)
        {
          // The dialog closes before parsing, and the server's info text is shown whatever the
          // status is.
          ResetPasswordActivity.this.setDialogDissmis();
          String body = response.body();
          Logger.json(body);
          try
          {
            JSONObject object = new JSONObject(body);
            if (object != null) {
              SmallFeatureUtils.Toast(object.optString("info"));
            }
          }
          catch (JSONException ex)
          {
            ex.printStackTrace();
          }
        }
      });
    }
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.activity_reset_password;
  }
  
  @Override
  public void initData() {}
  
  @Override
  protected void onDestroy()
  {
    // Stops the countdown so no further tick updates getCodeTxt after the activity is gone.
    timeCount.cancel();
    super.onDestroy();
  }
  
  @Override
  public void initListener()
  {
    leftlayout.setOnClickListener(this);
    getCodeTxt.setOnClickListener(this);
    resetPswdTxt.setOnClickListener(this);
  }
  
  @Override
  public void initViews()
  {
    // Binding comes first because every following line reads a bound view.
    ButterKnife.bind(this);
    marginTop = SmallFeatureUtils.getStatusBarHeight(this);
    // The cast relies on the header's parent being a LinearLayout; the top margin makes room for
    // the status bar.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)headRelayout.getLayoutParams();
    layoutParams.setMargins(0, marginTop, 0, 0);
    headRelayout.setLayoutParams(layoutParams);
    // 60000 ms in 1000 ms steps, so the label counts down in seconds for one minute.
    timeCount = new TimeCount(60000L, 1000L);
    // Selected marks the button as available; onTick clears this state and onFinish sets it again.
    getCodeTxt.setSelected(true);
    loadingDialog = new LoadingDialog.Builder(this);
    // Built once here and reused: each request shows it, and the reset response changes its title
    // and icon in place.
    loadingDialog.setTitle("获取中...").setLoadImg(R.drawable.loadimg_icon).create();
  }
  
  @Override
  public void processClick(View view)
  {
    // Only the reset button checks canClick; the code button depends on TimeCount making it
    // unclickable instead.
    switch (view.getId())
    {
    default: 
      return;
    case R.id.activity_resetpswd_leftlayout: 
      AppManager.getAppManager().finishActivity(this);
      return;
    case R.id.activity_resetpswd_getCodeTxt: 
      getSmsCode();
      return;
    case R.id.activity_resetpswd_resetPswdTxt: 
      if (canClick)
      {
        getForgetPassWord();
      }
      return;
    }
  }
  
  public void setDialogDissmis()
  {
    loadingDialog.dismiss();
  }
  
  public void showLoadingDialog()
  {
    loadingDialog.show();
  }
  
  /**
   * Drives the code button's lockout: each tick disables the button and shows the seconds left,
   * and onFinish restores the label and re-enables it.
   */
  private class TimeCount
    extends CountDownTimer
  {
    public TimeCount(long millisInFuture, long countDownInterval)
    {
      super(millisInFuture, countDownInterval);
    }
    
    @Override
    public void onFinish()
    {
      getCodeTxt.setText("获取验证码");
      getCodeTxt.setClickable(true);
      getCodeTxt.setSelected(true);
    }
    
    @Override
    public void onTick(long millisUntilFinished)
    {
      getCodeTxt.setSelected(false);
      getCodeTxt.setClickable(false);
      // Integer division truncates, so 59999 ms left is displayed as 59.
      getCodeTxt.setText(millisUntilFinished / 1000L + "秒后重试");
    }
  }
}
