/*
 * Screen that either adds a delivery address or edits one, depending on whether the launching
 * intent carries a "bundle" extra. initViews reads that bundle and sets the title, and initData
 * then fills the inputs from it, so initData relies on initViews having run first. Taps on the
 * region row open a three-level picker that writes personCity, and taps on the save text validate
 * the form and post it to baseUrl plus "addAddress" or "editAddress". canClick lets only one post
 * be in flight at a time. A "200" reply finishes the screen with RESULT_OK; a "-1" reply opens
 * login, and the token is reloaded when that returns.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.prefs.CommonUtils;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditDeliveryAddressActivity extends BaseActivity {
  //标题栏控件
  @BindView(R.id.base_backleftnoright_headRelayout)
  RelativeLayout headRelayout;
  @BindView(R.id.base_backleftnoright_leftRelayout)
  RelativeLayout leftRelayout;
  @BindView(R.id.base_backleftnoright_titleTxt)
  TextView titleTxt;

  //控件
  @BindView(R.id.activity_editadress_addnewAdressTxt)
  TextView addnewAdressTxt;
  @BindView(R.id.activity_editadress_personNameTxt)
  EditText personNameTxt;
  @BindView(R.id.activity_editadress_personPhoneTxt)
  EditText personPhoneTxt;
  @BindView(R.id.activity_editadress_personCityLin)
  LinearLayout personCityLin;
  @BindView(R.id.activity_editadress_personCityTxt)
  TextView personCityTxt;
  @BindView(R.id.activity_editadress_personAdressTxt)
  EditText personAdressTxt;
  @BindView(R.id.activity_editadress_rotationLoadView)
  RotationLoadingView rotationLoadView;

  //数据
  private Bundle bundle;
  private String addressId;
  /**
   * Region as "province city district" separated by single spaces; an empty value means none
   * chosen, and saving is blocked.
   */
  private String personCity = "";
  /**
   * True while no save request is in flight; it is reset in both callbacks.
   */
  private boolean canClick = true;

  /**
   * 弹出加载中的Dialog
   */
  public void showLoadingDialog(){
    rotationLoadView.setVisibility(View.VISIBLE);
    rotationLoadView.startRotationAnimation();
  }

  /**
   * 取消加载中的Dialog
   */
  public void setDialogDissmis(){
    rotationLoadView.stopRotationAnimation();
    rotationLoadView.setVisibility(View.GONE);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_editdelivery_address;
  }

  @Override
  public void initViews() {
    ButterKnife.bind(this);
    // Moves the title bar down by the status bar height. The cast requires headRelayout's parent
    // to be a LinearLayout, or it throws ClassCastException.
    marginTop = SmallFeatureUtils.getStatusBarHeight(this);
    LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
    layoutparams.setMargins(0, marginTop, 0, 0);
    headRelayout.setLayoutParams(layoutparams);
    if (getIntent() != null){
      // With no "bundle" extra, bundle stays null and the screen is in add mode.
      bundle = getIntent().getBundleExtra("bundle");
    }
    if (bundle == null){
      titleTxt.setText("填写收货地址");
    }else{
      titleTxt.setText("编辑收货地址");
    }
  }

  @Override
  public void initListener() {
    // The activity itself listens on all three views; processClick tells them apart by id.
    addnewAdressTxt.setOnClickListener(this);
    leftRelayout.setOnClickListener(this);
    personCityLin.setOnClickListener(this);
  }

  @Override
  public void initData() {
    if (bundle != null){
      String name = bundle.getString("name");
      String phone = bundle.getString("phone");
      String city = bundle.getString("city");
      String address = bundle.getString("address");
      // Null or empty extras become "", so the inputs never get null and personCity stays empty
      // when no region was stored.
      name = TextUtils.isEmpty(name) ? "" : name;
      phone = TextUtils.isEmpty(phone) ? "" : phone;
      city = TextUtils.isEmpty(city) ? "" : city;
      address = TextUtils.isEmpty(address) ? "" : address;
      personNameTxt.setText(name);
      personPhoneTxt.setText(phone);
      personCityTxt.setText(city);
      // The stored region counts as chosen until the picker replaces it.
      personCity = city;
      personAdressTxt.setText(address);
    }
  }

  @Override
  public void processClick(View v) {
    // The empty intent is the result sent back when the title-bar back is tapped.
    Intent mIntent = new Intent();
    switch (v.getId()){
      case R.id.activity_editadress_personCityLin:  //选择城市
        initProviceSelectView();                    //三级联动
        break;
      case R.id.activity_editadress_addnewAdressTxt:   //保存或提交
        if (bundle == null){
          setEditAddressUrl("addAddress");
        }else{
          setEditAddressUrl("editAddress");
        }
        break;
      case R.id.base_backleftnoright_leftRelayout:  //标题栏返回
        setResult(RESULT_OK, mIntent);
        AppManager.getAppManager().finishActivity(this);
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // Returns RESULT_OK with an empty intent, the same as the title-bar back button.
    setResult(RESULT_OK, new Intent());
    AppManager.getAppManager().finishActivity(this);
    super.onBackPressed();
  }

  /**
   * 三级联动，选择城市
   */
  private void initProviceSelectView(){
    CityPicker pickerView;
    // In add mode the picker opens at a fixed default province, city and district.
    if (bundle == null){
      pickerView = new CityPicker.Builder(this)
              .textSize(16)
              .title("地址选择")
              .backgroundPop(0xa0000000)
              .titleBackgroundColor("#f5f5f5")
              .titleTextColor("#000000")
              .backgroundPop(0xa0000000)
              .confirTextColor("#000000")
              .cancelTextColor("#000000")
              .province("北京市")
              .city("北京市")
              .district("昌平区")
              .textColor(Color.parseColor("#333333"))
              .provinceCyclic(true)
              .cityCyclic(false)
              .districtCyclic(false)
              .visibleItemsCount(7)
              .itemPadding(10)
              .onlyShowProvinceAndCity(false)
              .build();
    }else{
      String city = bundle.getString("city");
      // The stored region is split on single spaces. For example, "A B C" gives province A, city B
      // and district C. "A B" keeps A and B, and the district falls back to its default. A null or
      // empty value splits to one empty item, so all three parts fall back to their defaults.
      String[] cityArr = (city == null ? "" : city).split(" ");
      String province = "";
      String pro_city = "";
      String distric = "";
      // A string of only spaces splits to an empty array, which skips this block, so the picker
      // gets empty strings.
      if (cityArr != null && cityArr.length > 0){
        province = cityArr[0];
        pro_city = cityArr.length > 1 ? cityArr[1] : "";
        distric = cityArr.length > 2 ? cityArr[2] : "";
        province = TextUtils.isEmpty(province) ? "北京市" : province;
        pro_city = TextUtils.isEmpty(pro_city) ? "北京市" : pro_city;
        distric = TextUtils.isEmpty(distric) ? "昌平区" : distric;
      }
      pickerView = new CityPicker.Builder(this)
              .textSize(16)
              .title("地址选择")
              .backgroundPop(0xa0000000)
              .titleBackgroundColor("#f5f5f5")
              .titleTextColor("#000000")
              .backgroundPop(0xa0000000)
              .confirTextColor("#000000")
              .cancelTextColor("#000000")
              .province(province)
              .city(pro_city)
              .district(distric)
              .textColor(Color.parseColor("#333333"))
              .provinceCyclic(true)
              .cityCyclic(false)
              .districtCyclic(false)
              .visibleItemsCount(7)
              .itemPadding(10)
              .onlyShowProvinceAndCity(false)
              .build();
    }

    pickerView.show();
    pickerView.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
      @Override
      public void onSelected(String... citySelected) {
        // Reads three entries, which matches onlyShowProvinceAndCity(false). They are joined with
        // single spaces, so a later edit can split them the same way.
        String province = citySelected[0];
        String city = citySelected[1];
        String area = citySelected[2];
        personCity = province + " " + city + " " + area;
        personCityTxt.setText(province + " " + city + " " + area);
      }
      @Override
      public void onCancel() {}
    });
  }

  //新增或编辑地址
  private void setEditAddressUrl(String url){
    // The values are trimmed, so input made only of spaces counts as empty.
    String personname = personNameTxt.getText().toString().trim();
    String phonenumber = personPhoneTxt.getText().toString().trim();
    String personAdress = personAdressTxt.getText().toString().trim();
    // The checks run in order and stop at the first failure with one toast and no request. For
    // example, an empty name together with a bad phone shows only the name message.
    if (TextUtils.isEmpty(personname)){
      SmallFeatureUtils.Toast("请输入收货人姓名");
    }else if (TextUtils.isEmpty(phonenumber)){
      SmallFeatureUtils.Toast("请输入收货人手机号码");
    }else if (!CommonUtils.isPhoneNumber(phonenumber)){
      SmallFeatureUtils.Toast("请输入正确的手机号");
    }else if (TextUtils.isEmpty(personCity)){
      SmallFeatureUtils.Toast("请选择收货地区");
    }else if (TextUtils.isEmpty(personAdress)){
      SmallFeatureUtils.Toast("请输入详细地址");
    }else{
      Map<String, String> params = new HashMap<>();
      params.put("name", personname);
      params.put("phone", phonenumber);
      params.put("city", personCity);
      params.put("address", personAdress);
      params.put("token", token);
      if (bundle != null){
        // The id is read from the bundle key "adressId" and sent as the "addressId" parameter.
        params.put("addressId", bundle.getString("adressId"));
      }
      // While a post is pending, further taps pass validation but send nothing and show nothing.
      if (canClick) {
        showLoadingDialog();
        canClick = false;
        OkGo.<String>post(HttpUtils.baseUrl + url)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                  @Override
                  public void onError(Response<String> response) {
                    super.onError(response);
                    SmallFeatureUtils.Toast("网络不给力，加载失败");
                    canClick = true;
                    setDialogDissmis();
                  }
                  @Override
                  public void onSuccess(Response<String> response) {
                    // The button is re-enabled and the spinner hidden before parsing, so a
                    // JSONException still leaves the form usable.
                    canClick = true;
                    setDialogDissmis();
                    String json = response.body();
                    Logger.json(json);
                    Intent intent = new Intent();
                    try {
                      JSONObject jsonObject = new JSONObject(json);
                      String resultCode = jsonObject.optString("state");
                      // optString returns "" when "state" is missing. Only "200" and "-1" lead to
                      // any action; any other state leaves the screen open with no message.
                      if (resultCode.equals("200")){
                        if (bundle != null){
                          SmallFeatureUtils.Toast("修改成功");
                        }else{
                          SmallFeatureUtils.Toast("新增成功");
                        }
                        setResult(RESULT_OK, intent);
                        AppManager.getAppManager().finishActivity(EditDeliveryAddressActivity.this);
                      }else if (resultCode.equals("-1")){
                        SmallFeatureUtils.Toast("请重新登录");
                        intent.putExtra("loginType", "");
                        intent.setClass(EditDeliveryAddressActivity.this, LoginActivity.class);
                        // The result of request code 1001 is not checked; onActivityResult only
                        // reloads the token.
                        startActivityForResult(intent, 1001);
                      }
                    } catch (JSONException e) {
                      e.printStackTrace();
                    }
                  }
                });
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The token is reloaded from preferences for every returning result, so a retried save after
    // login sends the new token.
    token = preferenceUtil.getString("token");
  }
}
