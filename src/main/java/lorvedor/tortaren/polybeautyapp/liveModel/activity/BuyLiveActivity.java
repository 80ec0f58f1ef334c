/*
 * Shows a payment screen for buying a live stream and asks the server for payment parameters.
 * startBuyLiveActivity packs the stream's details into Intent extras, and initViews reads them
 * back, fills the header and price views and preselects the first pay option. Clicks on the two
 * option rows change both the highlighted icon and the payment code. The confirm button posts that
 * code with the token, buy type and stream id. A "200" reply hands the returned payRes to Pay for
 * the chosen channel, while "-1" opens LoginActivity.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lzy.okgo.OkGo;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.Alipay.Pay;
import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyLiveActivity extends BaseActivity {
	@BindView(R.id.base_backleftnoright_headRelayout)
	RelativeLayout headRelayout;// 头部rela
	@BindView(R.id.base_backleftnoright_leftRelayout)
	RelativeLayout leftRelayout;// 左边
	@BindView(R.id.base_backleftnoright_titleTxt)
	TextView titleTxt;// 标题

	@BindView(R.id.activity_buylive_liveheadImg)
	ImageView liveheadImg;// 头像
	@BindView(R.id.activity_buylive_liveNameTxt)
	TextView liveNameTxt;// 名字
	@BindView(R.id.activity_buylive_livethemeTxt)
	TextView livethemeTxt;// 主题
	@BindView(R.id.activity_buylive_liveTimeTxt)
	TextView liveTimeTxt;// 时间
	@BindView(R.id.activity_buylive_livemoneyTxt)
	TextView livemoneyTxt;// 金额

	@BindView(R.id.activity_buylive_selectWeiXinLin)
	LinearLayout selectWeiXinLin;
	@BindView(R.id.activity_buylive_selectWeiXinImg)
	ImageView selectWeiXinImg;
	@BindView(R.id.activity_buylive_selectAliLin)
	LinearLayout selectAliLin;
	@BindView(R.id.activity_buylive_selectAliImg)
	ImageView selectAliImg;

	@BindView(R.id.activity_buylive_payMoneyTxt)
	TextView payMoneyTxt;
	@BindView(R.id.activity_buylive_confirmPayTxt)
	TextView confirmPayTxt;///确认支付

	private String buyType;
	private String liveId;// id
	/**
	 * Code sent as payType: "1" for Alipay, "2" for WeChat; it starts at "2" to agree with
	 * setSelectPayType(0) in initViews.
	 */
	private String payment = "2";// 1ali2wx
	private String imageUrl;// 用户头像
	private String nickName;
	private String theme;
	private String time;
	private String money;// 支付金额

	/**
	 * Index 0 holds the WeChat icon and index 1 the Alipay icon; processClick passes these
	 * indexes, so the add order in initViews must not change.
	 */
	private List<ImageView> paytypes;// 支付方式图片

	/**
	 * The extra keys here must match the ones initViews reads; time may be empty or null, which
	 * hides the time row.
	 */
	public static void startBuyLiveActivity(Activity mActivity,
			String buyType, String liveId, String money, String imageUrl,
			String nickName, String theme, String time) {
		Intent intent = new Intent();
		intent.putExtra("buyType", buyType);
		intent.putExtra("liveId", liveId);
		intent.putExtra("money", money);
		intent.putExtra("imageUrl", imageUrl);
		intent.putExtra("nickName", nickName);
		intent.putExtra("theme", theme);
		intent.putExtra("time", time);
		intent.setClass(mActivity, BuyLiveActivity.class);
		mActivity.startActivity(intent);
	}
	@Override
	public int getLayoutId() {
		return R.layout.activity_buy_live;
	}

	@Override
	public void initViews() {
		ButterKnife.bind(this);
		buyType = getIntent().getStringExtra("buyType");
		liveId = getIntent().getStringExtra("liveId");
		imageUrl = getIntent().getStringExtra("imageUrl");
		money = getIntent().getStringExtra("money");
		nickName = getIntent().getStringExtra("nickName");
		theme = getIntent().getStringExtra("theme");
		time = getIntent().getStringExtra("time");

		// Moves the header down by 20 dp, converted to pixels for this screen.
		marginTop = ScreenUtil.dip2px(20);
		LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) headRelayout
				.getLayoutParams();
		layout.setMargins(0, marginTop, 0, 0);
		headRelayout.setLayoutParams(layout);
		titleTxt.setText("支付购买");
		// The icons are added before setSelectPayType(0) runs, so WeChat shows as selected on
		// open, matching the default payment "2".
		paytypes = new ArrayList<>();
		paytypes.add(selectWeiXinImg);
		paytypes.add(selectAliImg);
		setSelectPayType(0);

		GlideUtils.loadImgUtils(this, imageUrl, liveheadImg,
				R.drawable.default_personimg, R.drawable.default_personimg);
		liveNameTxt.setText(nickName);
		livethemeTxt.setText(theme);
		// INVISIBLE hides an empty time but keeps its space, so the rows below do not shift.
		if (TextUtils.isEmpty(time)) {
			liveTimeTxt.setVisibility(View.INVISIBLE);
		} else {
			liveTimeTxt.setText("开播时间" + time);
			liveTimeTxt.setVisibility(View.VISIBLE);
		}
		// The amount is shown as received, with no formatting; for example "9.9" becomes "¥9.9" in
		// both price views.
		livemoneyTxt.setText("¥" + money);
		payMoneyTxt.setText("¥" + money);
	}

	/**
	 * The four views registered here are exactly the ones processClick switches on.
	 */
	@Override
	public void initListener() {
		leftRelayout.setOnClickListener(this);
		selectWeiXinLin.setOnClickListener(this);
		selectAliLin.setOnClickListener(this);
		confirmPayTxt.setOnClickListener(this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void processClick(View v) {
		switch (v.getId()) {
		case R.id.base_backleftnoright_leftRelayout:// 返回
			AppManager.getAppManager().finishActivity(this);
			break;
		// Each pay option sets both the icon index and the payment code, so the highlight and the
		// code sent on confirm stay in step.
		case R.id.activity_buylive_selectWeiXinLin:
			setSelectPayType(0);
			payment = "2";
			break;
		case R.id.activity_buylive_selectAliLin:
			setSelectPayType(1);
			payment = "1";
			break;
		case R.id.activity_buylive_confirmPayTxt:
			if (!TextUtils.isEmpty(payment)) {
				payLookUrl(payment);
			}
			break;
		}
	}

	/**
	 * 设置选择支付方式
	 * @param selectpos 当前选中下标
	 */
	private void setSelectPayType(int selectpos){
		// Selects only the icon at selectpos and clears every other one; an index outside 0 to
		// size-1 leaves all of them cleared.
		for (int i = 0; i < paytypes.size(); i++) {
			ImageView paytype = paytypes.get(i);
			if (selectpos==i) {
				paytype.setSelected(true);
			}else {
				paytype.setSelected(false);
			}
		}
	}

	// 请求支付参数，1 支付宝，2 微信
	private void payLookUrl(String payType) {
		// Form fields for the request: the token, the buy type passed in by the caller, the chosen
		// pay code and the stream id.
		Map<String, String> mapxWx = new HashMap<String, String>();
		mapxWx.put("token", token);
		mapxWx.put("buyType", buyType);
		mapxWx.put("payType", payType);
		mapxWx.put("id", liveId);
		// tag(this) links the request to this activity; with NO_CACHE each confirm goes to the
		// network rather than reusing a stored reply.
		OkGo.post(HttpUtils.getpayLookUrl)//
				.tag(this)//
				.cacheKey("zbbTotal")//
				.cacheMode(CacheMode.NO_CACHE)//
				.params(mapxWx).execute(new StringCallback() {

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						Logger.d(String.valueOf(response.body()));
						Logger.d("网络什么情况");
						SmallFeatureUtils.Toast("网络不给力，加载失败");
					}

					@Override
					public void onSuccess(Response<String> response) {
						String body = response.body();
						Logger.json(body);
						JSONObject bodyobj;
						try {
							bodyobj = new JSONObject(body);
							String state = bodyobj.optString("state");
							// Alipay receives data.payRes as a string, while WeChat receives it as
							// a JSON object, so the server's reply shape depends on payType.
							if (state.equals("200")) {
								if (TextUtils.equals(payType, "1")) {
									Pay pay = new Pay(new JSONObject(),
											liveId, "paylive");
									pay.pay(BuyLiveActivity.this,
											bodyobj.optJSONObject("data")
													.optString("payRes"));
								} else if (TextUtils.equals(payType, "2")) {
									Pay pay = new Pay(new JSONObject(),
											liveId, "paylive");
									pay.wxpay(BuyLiveActivity.this,
											bodyobj.optJSONObject("data")
													.optJSONObject("payRes"));
								}
							}else if (state.equals("-1")) {//需要重新登录
								Intent intent=new Intent();
								intent.putExtra("loginType", "");
								intent.setClass(BuyLiveActivity.this, LoginActivity.class);
								startActivityForResult(intent, 1001);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});
	}

}
