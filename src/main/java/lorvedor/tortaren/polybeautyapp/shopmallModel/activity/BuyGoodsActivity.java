/*
 * Shows an order confirmation screen for one goods item and turns the user's choices into a
 * pay-order request. initViews reads the item from the intent's "bundle" extra, and setStoreValue
 * shows its prices. It picks one of three layouts: shipped goods (goodsType 1, freight added),
 * full payment (payMode "0") or deposit payment, where the balance is the base. initData asks the
 * presenter for the user's points, coupon count and default address, and showSuccessData shows
 * them. Clicks on points and coupon results recompute reallypayaliMoney from totalpayaliMoney.
 * Submitting builds payMap for getPayOrder, and showPaySuccessData reads the JSON reply to start
 * Alipay or WeChat through Pay or to open the order list. initData uses params and the presenter
 * created in initViews, so it must run after it.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.Alipay.Pay;
import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.dialog.LoadingDialog;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyOrderActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.BuyGoodsView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.AddressInfo;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.UserOrderData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.BuyGoodsInfoPresenter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl.BuyGoodsInfoPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br>Description: 购买商品的确认订单界面
 */

public class BuyGoodsActivity extends BaseActivity implements BuyGoodsView{

	@BindView(R.id.base_backleftnoright_headRelayout)
	RelativeLayout headRelayout;
	@BindView(R.id.base_backleftnoright_leftRelayout)
	RelativeLayout leftRelayout;
	@BindView(R.id.base_backleftnoright_titleTxt)
	TextView titleTxt;
	@BindView(R.id.activity_buygoods_personInfoRelayout)
	RelativeLayout personInfoRelayout;
	@BindView(R.id.activity_buygoods_personNameTxt)
	TextView personNameTxt;//名字的控件
	@BindView(R.id.activity_buygoods_personPhoneTxt)
	TextView personPhoneTxt;//手机号的控件
	@BindView(R.id.activity_buygoods_personAdressTxt)
	TextView personAdressTxt;//地址的控件
	@BindView(R.id.activity_buygoods_goodsImg)
	ImageView goodsImg;//商品的图片
	@BindView(R.id.activity_buygoods_goodsNameTxt)
	TextView goodsNameTxt;//商品名字的控件
	@BindView(R.id.activity_buygoods_goodsPriceTxt)
	TextView goodsPriceTxt;//商品价格的控件
	@BindView(R.id.activity_buygoods_goodsNumTxt)
	TextView goodsNumTxt;//商品的个数
	@BindView(R.id.activity_buygoods_goodsOldpriceTxt)
	TextView goodsOldpriceTxt;//商品的原价
	@BindView(R.id.activity_buygoods_goodsStyleTxt)
	TextView goodsStyleTxt;//商品的型号
	@BindView(R.id.activity_buygoods_goodsMoneyTxt)
	TextView goodsMoneyTxt;//商品的金额
	@BindView(R.id.activity_buygoods_integralLin)
	LinearLayout integralLin;//积分的线性布局
	@BindView(R.id.activity_buygoods_integralTxt)
	TextView integralTxt;//积分
	@BindView(R.id.activity_buygoods_setUseIntegralImg)
	ImageView setUseIntegralImg;//积分的图片
	@BindView(R.id.activity_buygoods_noAddressRelayout)
	RelativeLayout noAddressRelayout;
	@BindView(R.id.activity_buygoods_youhui)
	LinearLayout goodsInfoRelayout;
	@BindView(R.id.activity_buygoods_Pay)
	LinearLayout activity_buygoods_Pay;

	@BindView(R.id.activity_buygoods_couponLin)
	LinearLayout couponLin;
	@BindView(R.id.activity_buygoods_reduceMoneyTxt)
	TextView reduceMoneyTxt;//优惠卷的数量  立减多少
	@BindView(R.id.activity_buygoods_selectAliImg)
	ImageView selectAliImg;
	@BindView(R.id.activity_buygoods_selectAliLin)
	LinearLayout selectAliLin;
	@BindView(R.id.activity_buygoods_selectWeiXinImg)
	ImageView selectWeiXinImg;//微信的选中图片
	@BindView(R.id.activity_buygoods_selectWeiXinLin)
	LinearLayout selectWeiXinLin;
	@BindView(R.id.activity_buygoods_submitOrderTxt)
	TextView submitOrderTxt;//提交订单
	@BindView(R.id.activity_buygoods_storepayMoneyTxt)
	TextView storepayMoneyTxt;//需支付的金额
	@BindView(R.id.activity_buygoods_payMoneyTxt)
	TextView payMoneyTxt;

	@BindView(R.id.before_loading_circleProgress)
	RotationLoadingView mProgressView;
	@BindView(R.id.before_loading_headlayout)
	RelativeLayout headlayout;

	/**
	 * Always gives two decimals and at least one integer digit, e.g. 5 becomes "5.00" and 0.5
	 * becomes "0.50".
	 */
	private DecimalFormat dform = new DecimalFormat("######0.00");
	/**
	 * Sent as "couponId" when the order is submitted. It stays "0" until ChooseCouponsActivity
	 * returns an id for request 10001.
	 */
	private String couponId = "0";//优惠卷的ID
	private String buyType;//购买类型

	@BindView(R.id.activity_buygoods_freightWeightTxt)
	TextView freightWeightTxt;

	@BindView(R.id.activity_buygoods_freightMoneyLin)
	LinearLayout freightMoneyLin; //运费的线性布局
	@BindView(R.id.activity_buygoods_freightMoneyTxt)
	TextView freightMoneyTxt;
	@BindView(R.id.activity_buygoods_freightMoneyView)
	View freightMoneyView;

	@BindView(R.id.activity_buygoods_lastPayMoneyLin)
	LinearLayout lastPayMoneyLin;//最后要支付的总和的线性布局

	@BindView(R.id.activity_buygoods_prepayMoneyLin)
	LinearLayout prepayMoneyLin;  //预支付的线性布局
	@BindView(R.id.activity_buygoods_prepayMoneyTxt)
	TextView prepayMoneyTxt;

	@BindView(R.id.activity_buygoods_storeMoneyLin)
	LinearLayout storeMoneyLin; //店余款的线性布局
	@BindView(R.id.activity_buygoods_storeMoneyTxt)
	TextView storeMoneyTxt;
	@BindView(R.id.activity_buygoods_storeMoneyView)
	View storeMoneyView;  //店余款的分割线

	@BindView(R.id.activity_buygoods_depositMoneyLin)
	LinearLayout depositMoneyLin;  //定金的线性布局
	@BindView(R.id.activity_buygoods_depositMoneyTxt)
	TextView depositMoneyTxt;
	@BindView(R.id.activity_buygoods_depositMoneyView)
	View depositMoneyView;

	@BindView(R.id.activity_buygoods_lastPayMoneyTxt)
	TextView lastPayMoneyTxt;   //最后要支付的金额

	@BindView(R.id.activity_buygoods_lastpayMoneyLin)
	LinearLayout lastpayMoneyLin; //最后要支付的总和的线性布局
	@BindView(R.id.activity_buygoods_adressView)
	View adressView;  //地址显示的view分割线

	@BindView(R.id.activity_buygoods_integerMoneyLin)
	LinearLayout integerMoneyLin; //积分抵扣价格的线性布局
	@BindView(R.id.activity_buygoods_integerMoneyTxt)
	TextView integerMoneyTxt;//积分抵扣价格
	@BindView(R.id.activity_buygoods_integerMoneyView)
	View integerMoneyView;

	@BindView(R.id.activity_buygoods_couponMoneyLin)
	LinearLayout couponMoneyLin; //优惠卷抵扣价格的线性布局
	@BindView(R.id.activity_buygoods_couponMoneyTxt)
	TextView couponMoneyTxt;//优惠卷抵扣价格
	@BindView(R.id.activity_buygoods_couponMoneyView)
	View couponMoneyView;

	private double lastPayMoney;
	private double lastPreMoney;
	private double lastStoreMoney;

	/**
	 * Base amount before freight, points and coupon. It is lastPayMoney for shipped goods and full
	 * payment, and lastStoreMoney in deposit mode.
	 */
	private double totalpayaliMoney = 0;  //支付宝支付或微信支付的金额总和
	/**
	 * Shown payable amount: totalpayaliMoney minus moneyIntegral when points are on, plus
	 * freightPriceFl, minus couponMoneyFl when recomputed after a coupon result.
	 */
	private double reallypayaliMoney = 0;
	private int number; //商品的件数
	private String goodsId; //商品的ID
	private String model;//多个规格的ID
	private String goodsName;// 商品的名字
	private String priceStr;  //商品的价格
	private String oldPrice;  //商品的原价
	private String stockName;// 商品的型号
	private String thumbnail;//商品的图片
	private String intentfreightPrice; //传递过来的运费的字符串
	/**
	 * Only goodsType 1 sets this from the intent; every other type keeps it at 0, so it adds
	 * nothing to the sums.
	 */
	private float freightPriceFl = 0;  // 一个商品的运费
	/**
	 * At submit this becomes "4" when priceStr is "0.00", and showPaySuccessData then skips
	 * payment.
	 */
	private String payment = "2";  // 根据选择的支付方式来支付  支付宝和微信  至少需要选中一个  2 微信  1 支付宝
	private int goodsType;  //商品的类型

	private String invitstates;
	private String inviturl;   //上级推荐 的字符串
	/**
	 * Arrives as "0" for full payment or any other value for deposit. initData rewrites it to "1"
	 * or "2" before it is sent.
	 */
	private String payMode;  //付款模式  0 全款  其他为定金
	/**
	 * Request for "getUserOrder". It is kept so request 1001 can resend it with a fresh token
	 * after login.
	 */
	private Map<String, String> params;  //请求参数
	private BuyGoodsInfoPresenter buyGoodsInfoPresenter;
	private String addressId;  //收货地址的ID
	private LoadingDialog.Builder loadingDialog;

	private boolean useIntegerBl = false;  //积分抵扣标志位
	private boolean selectCouponBl = false; //有可用的优惠卷

	/**
	 * Kept for the whole screen, so each submit overwrites the same keys. "invitUrl" is only
	 * written when inviturl is non-empty.
	 */
	private Map<String, String> payMap = new HashMap<>();

	/**
	 * Point count sent as "integral" when the deduction is on; the money value is moneyIntegral.
	 */
	private int integralInt = 0; //可用积分
	private String couponMoney;

	/**
	 * Index 0 is the WeChat image and index 1 the Alipay image. setSelectPayType's argument
	 * indexes this list.
	 */
	private List<ImageView> paytypes;
	private boolean canUseIntegral = false;  //是否能使用积分
	private int couponNum = 0; //优惠卷的数目
	/**
	 * Money value of the usable points, from the server. showSuccessData sets it to 0 when no
	 * points are usable.
	 */
	private int moneyIntegral;
	private float couponMoneyFl = 0;

	/**
	 * Inline loading overlay used by showProgress. The pay-order request uses loadingDialog
	 * instead, through showPayProgress.
	 */
	private void showDialog(){
		mProgressView.startRotationAnimation();
		headlayout.setVisibility(View.VISIBLE);
	}

	private void hideDialog(){
		mProgressView.stopRotationAnimation();
		headlayout.setVisibility(View.GONE);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_buy_goods;
	}

	@Override
	public void initViews() {
		ButterKnife.bind(this);
		// marginTop is an inherited field; the header is pushed down by the status bar height.
		marginTop = SmallFeatureUtils.getStatusBarHeight(this);
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();
		// 取控件当前的布局参数
		linearParams.setMargins(0, marginTop, 0, 0);
		headRelayout.setLayoutParams(linearParams);
		titleTxt.setText("确认订单");

		//获取传递过来的参数
		if(getIntent() != null){
			// Without a "bundle" extra every item field stays null or 0, and setStoreValue shows
			// empty labels.
			buyType = getIntent().getStringExtra("buyType");
			Bundle arg= getIntent().getBundleExtra("bundle");
			if (arg!=null){
				goodsId = arg.getString("goodsId");
				payMode = arg.getString("payMode");
				model = arg.getString("model");
				goodsName = arg.getString("goodsName");
				thumbnail = arg.getString("thumbnail");
				oldPrice = arg.getString("oldPrice");
				priceStr = arg.getString("goodsPrice");  //商品的价格
				stockName = arg.getString("stockName");
				invitstates = arg.getString("invitstates");
				inviturl = arg.getString("inviturl");
				intentfreightPrice  = arg.getString("intentfreightPrice");
				number =  arg.getInt("number");
				goodsType =  arg.getInt("goodsType");
				lastPayMoney =  arg.getDouble("lastPayMoney");  //商品的定价
				lastStoreMoney =  arg.getDouble("lastStoreMoney");  //商品的余款
				lastPreMoney =  arg.getDouble("lastPreMoney");  //商品的预支付
			}
		}
		// Must come after the extras are read, because it formats and shows those values.
		setStoreValue();
        params = new HashMap<>();
		params.put("goodsId",goodsId);
		buyGoodsInfoPresenter = new BuyGoodsInfoPresenterImpl(this);
		paytypes = new ArrayList<>();
		paytypes.add(selectWeiXinImg);
		paytypes.add(selectAliImg);
		// Index 0 (WeChat) matches the default payment "2".
		setSelectPayType(0);  //默认是微信
		loadingDialog = new LoadingDialog.Builder(this);
	}

	//设置商品的各种数值
	private void setStoreValue(){

		// Empty name and price become "", so their labels never show "null".
		if (TextUtils.isEmpty(goodsName)){
			goodsName = "";
		}
		if (TextUtils.isEmpty(priceStr)){
			priceStr = "";
		}
		goodsNameTxt.setText(goodsName);
		goodsPriceTxt.setText("¥"+priceStr);
		goodsNumTxt.setText("数量："+number);
		if (TextUtils.isEmpty(stockName)){
			goodsStyleTxt.setText("");
		}else {
			goodsStyleTxt.setText("规格："+stockName);
		}
		goodsOldpriceTxt.setText("¥"+oldPrice);
		// setFlags replaces all paint flags with just anti-aliasing and strike-through, so the
		// original price is crossed out.
		goodsOldpriceTxt.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
		depositMoneyTxt.setText("¥"+dform.format(lastPreMoney));
		storeMoneyTxt.setText("¥"+dform.format(lastStoreMoney));
		goodsMoneyTxt.setText("¥"+dform.format(lastPayMoney));

		// goodsType 1 is goods that need a delivery address, the only type with freight.
		if (goodsType == 1) {
			try {
				// A null or non-numeric freight string throws here and is caught, leaving the
				// freight at 0.
				freightPriceFl = Float.valueOf(intentfreightPrice);
			} catch (Exception e) {
				freightPriceFl = 0;
			}
			freightMoneyTxt.setText("+ ¥" + dform.format(freightPriceFl));
			freightMoneyLin.setVisibility(View.VISIBLE);
			freightMoneyView.setVisibility(View.VISIBLE);
			depositMoneyLin.setVisibility(View.GONE);
			depositMoneyView.setVisibility(View.GONE);
			storeMoneyLin.setVisibility(View.GONE);
			storeMoneyView.setVisibility(View.GONE);
			prepayMoneyLin.setVisibility(View.GONE);
			lastpayMoneyLin.setVisibility(View.VISIBLE);
			lastPayMoneyLin.setVisibility(View.VISIBLE);
			// Freight is added once, not per piece. For example, lastPayMoney 100 and freight 10
			// show "¥110.00" in both total labels.
			totalpayaliMoney = lastPayMoney;
			reallypayaliMoney = totalpayaliMoney + freightPriceFl;
			payMoneyTxt.setText("¥"+dform.format(reallypayaliMoney));
			lastPayMoneyTxt.setText("¥"+dform.format(reallypayaliMoney));
		}else {
			// Other goods carry no freight, so later sums add 0.
			freightPriceFl = 0;
			freightMoneyLin.setVisibility(View.GONE);
			freightMoneyView.setVisibility(View.GONE);

			// Full payment uses the same layout as shipped goods, but with no freight line.
			if (payMode.equals("0")){
				depositMoneyLin.setVisibility(View.GONE);
				depositMoneyView.setVisibility(View.GONE);
				storeMoneyLin.setVisibility(View.GONE);
				storeMoneyView.setVisibility(View.GONE);
				prepayMoneyLin.setVisibility(View.GONE);
				lastpayMoneyLin.setVisibility(View.VISIBLE);
				lastPayMoneyLin.setVisibility(View.VISIBLE);
				totalpayaliMoney = lastPayMoney;
				reallypayaliMoney = totalpayaliMoney + freightPriceFl;
				payMoneyTxt.setText("¥"+dform.format(reallypayaliMoney));
				lastPayMoneyTxt.setText("¥"+dform.format(reallypayaliMoney));
			}else {
				// Deposit mode shows the deposit and balance rows and hides the total rows. The
				// balance becomes the base for the point and coupon sums, and reallypayaliMoney is
				// not set in this branch.
				depositMoneyLin.setVisibility(View.VISIBLE);
				depositMoneyView.setVisibility(View.VISIBLE);
				storeMoneyLin.setVisibility(View.VISIBLE);
				storeMoneyView.setVisibility(View.VISIBLE);
				lastpayMoneyLin.setVisibility(View.GONE);
				lastPayMoneyLin.setVisibility(View.GONE);
				prepayMoneyTxt.setText("¥"+dform.format(lastPreMoney));
				storepayMoneyTxt.setText("¥"+dform.format(lastStoreMoney));
				totalpayaliMoney = lastStoreMoney;
			}
		}

		// Glide must be started on the main thread. The image is a square 5/24 of the window
		// width, e.g. 1080 gives 225.
		if (!TextUtils.isEmpty(thumbnail) && Util.isOnMainThread()){
			int windowWith = SmallFeatureUtils.getWindowWith();
			ViewGroup.LayoutParams para = goodsImg.getLayoutParams();
			para.height = windowWith*5/24;
			para.width = windowWith*5/24;
			goodsImg.setLayoutParams(para);
			goodsImg.setScaleType(ImageView.ScaleType.FIT_XY);
			GlideUtils.loadImgUtils(this, thumbnail, goodsImg,
					R.drawable.default_liveimg, R.drawable.default_liveimg);
		}
		// A free item hides discounts, payment choice and the total. Submit then sends payment
		// "4".
		if (TextUtils.isEmpty(priceStr) || TextUtils.equals(priceStr,"0.00")){
			//没有价格的时候，不显示优惠和支付方式
			goodsInfoRelayout.setVisibility(View.GONE);
			activity_buygoods_Pay.setVisibility(View.GONE);
			lastPayMoneyLin.setVisibility(View.GONE);
		}
	}

	@Override
	public void initListener() {
		// This activity is the listener for each row; processClick switches on the view id.
		leftRelayout.setOnClickListener(this);
		personInfoRelayout.setOnClickListener(this);
		noAddressRelayout.setOnClickListener(this);
		couponLin.setOnClickListener(this);
		selectWeiXinLin.setOnClickListener(this);
		selectAliLin.setOnClickListener(this);
		integralLin.setOnClickListener(this);
		submitOrderTxt.setOnClickListener(this);
	}

	@Override
	public void initData() {

		//最后要支付的价格
		if (payMode.equals("0")){
			//支付全款   模式一
			payMode = "1";
		}else {
			//支付定金   模式二
			payMode = "2";
		}
		// token is an inherited field. payMode, sent as "deposit", has just been remapped from "0"
		// to "1" and from any other value to "2".
		params.put("token",token);
		params.put("goodsId",goodsId);
		params.put("modelId",model);
		params.put("num",String.valueOf(number));
		params.put("deposit",payMode);
		params.put("invit_url",inviturl);
		// String.valueOf on a double sends e.g. "100.0", not the two-decimal text shown on screen.
		params.put("money",String.valueOf(lastPayMoney));

		buyGoodsInfoPresenter.getBuyGoodsInfo(params,"getUserOrder");

	}

	@Override
	public void processClick(View v) {
		// One intent per click; each branch sets its own target and extras.
		Intent intent = new Intent();
		switch (v.getId()){
			// Falls through, so both the empty-address row and the address row open
			// DeliveryAddressActivity with request 10002.
			case R.id.activity_buygoods_noAddressRelayout:  //没有地址
				//进入添加地址的列表 然后刷新此界面
			case R.id.activity_buygoods_personInfoRelayout:
				//进入收货地址列表   然后刷新此界面
				intent.setClass(BuyGoodsActivity.this,DeliveryAddressActivity.class);
				startActivityForResult(intent,10002);
				break;
			case R.id.activity_buygoods_couponLin:
				// Only true when the server reported coupons. The current couponId is passed so
				// the list gets the selection in effect.
				if (selectCouponBl){
					//进入优惠卷列表
					intent.setClass(BuyGoodsActivity.this,ChooseCouponsActivity.class);
					intent.putExtra("goodsPrice",String.valueOf(lastPayMoney));
					intent.putExtra("goodsId",goodsId);
					intent.putExtra("couponId",couponId);
					startActivityForResult(intent,10001);
				}

				break;
			case R.id.activity_buygoods_selectWeiXinLin:
				//微信选中
				setSelectPayType(0);
				payment = "2";
				break;
			case R.id.activity_buygoods_selectAliLin:
				//支付宝被选中
				payment = "1";
				setSelectPayType(1);
				break;
			case R.id.activity_buygoods_integralLin:
				// canUseIntegral is set only in showSuccessData, when the server reports usable
				// points.
				if (canUseIntegral){
					useIntegerBl = !useIntegerBl;
					// The toggle flips before this check and is flipped back when the check
					// fails. The deduction applies only when goods plus freight
					// exceed moneyIntegral, the money value of the usable points. For example,
					// 100 + 10 against a value of 30 gives 80.
					if (totalpayaliMoney+freightPriceFl > moneyIntegral){
						// The point image and the deduction row change only when the deduction
						// passes the amount check.
						setUseIntegralImg.setSelected(useIntegerBl);
						if (useIntegerBl){
							integerMoneyLin.setVisibility(View.VISIBLE);
							integerMoneyView.setVisibility(View.VISIBLE);
						}else {
							integerMoneyLin.setVisibility(View.GONE);
							integerMoneyView.setVisibility(View.GONE);
						}
						// Turning the deduction off clears the point count in payMap; submit
						// writes it again anyway.
						if (!useIntegerBl){
							payMap.put("integral",String.valueOf(0));
						}
						// moneyIntegral, the money value of the points, is subtracted from the
						// money total only while the deduction is on.
						reallypayaliMoney = totalpayaliMoney - (useIntegerBl ? moneyIntegral : 0) +freightPriceFl;
					}else {
						//金额 比 积分少  只需要支付微信或支付宝
						useIntegerBl = !useIntegerBl;
						reallypayaliMoney  = totalpayaliMoney+freightPriceFl;
						SmallFeatureUtils.Toast("不允许使用积分");
					}
					// The same text goes to four labels, including the deposit-mode balance
					// labels. This spaced "¥ " form differs from the unspaced one used elsewhere.
					String money = String.valueOf( dform.format(reallypayaliMoney));
					lastPayMoneyTxt.setText("¥ " + money);
					payMoneyTxt.setText("¥ " +money);
					storepayMoneyTxt.setText("¥ " +money);
					storeMoneyTxt.setText("¥ " +money);
				}
				break;
			case R.id.activity_buygoods_submitOrderTxt: //提交订单前
				// addressId is null until showSuccessData runs and "" when the user has no
				// address, so submit stays blocked. Goods without shipping get "0", which passes.
				if (TextUtils.isEmpty(addressId)) {
					SmallFeatureUtils.Toast("请选择发货地址");
				}else {
					// A zero-price order uses pay type "4", which showPaySuccessData treats as
					// needing no payment.
					if (TextUtils.equals(priceStr,"0.00")){
						payment = "4";
					}
					payMap.put("addressId",addressId);
					payMap.put("couponId",couponId);
					// Sends the point count, not its money value, and only while the deduction is
					// on.
					if (!useIntegerBl){
						payMap.put("integral",String.valueOf(0));
					}else {
						payMap.put("integral",String.valueOf(integralInt));
					}
					if (!TextUtils.isEmpty(inviturl)){
						payMap.put("invitUrl",inviturl);
					}
					payMap.put("payType",payment);
					payMap.put("token",token);
					payMap.put("goodsId",goodsId);
					payMap.put("number",String.valueOf(number));
					payMap.put("model",model);
					// payMode here is already "1" or "2" after initData.
					payMap.put("payMode",payMode);
					buyGoodsInfoPresenter.getPayOrder(payMap);
				}
				break;
			case R.id.base_backleftnoright_leftRelayout:
				//回退
				AppManager.getAppManager().finishActivity(BuyGoodsActivity.this);
				break;
		}
	}
	/**
	 * Selects only the image at index type and clears the others. A type outside 0..1 clears both.
	 */
	private void setSelectPayType(int type){
		for (int i = 0; i < paytypes.size(); i++) {
			ImageView imageView = paytypes.get(i);
			if (type == i){
				imageView.setSelected(true);
			}else {
				imageView.setSelected(false);
			}
		}
	}

	@Override
	public void showProgress() {
		showDialog();
	}

	@Override
	public void hideProgress() {
		hideDialog();
	}

	@Override
	public void showNoInetErrorMsg() {
		SmallFeatureUtils.Toast("网络不给力，加载失败");
	}

	@Override
	public void reLogin() {
		// Request 1001 makes onActivityResult resend the order-info request with the token stored
		// after login.
		Intent intent = new Intent();
		intent.putExtra("loginType", "");
		intent.setClass(BuyGoodsActivity.this, LoginActivity.class);
		startActivityForResult(intent, 1001);
	}

	//获取到订单信息：优惠卷的数量、积分、地址
	@Override
	public void showSuccessData(Object o) {
		// Any non-UserOrderData result fails the cast, is caught, and leaves the screen unchanged.
		UserOrderData userOrderData = null;
		try {
			userOrderData = (UserOrderData) o;
		} catch (Exception e) {

		}
		if (userOrderData != null){

			int integral = userOrderData.getIntegral();
			// Read before the point check; the else branch below sets it to 0 when no points are
			// usable.
			moneyIntegral = userOrderData.getMoneyIntegral();

			int kintegral = userOrderData.getKintegral();
			couponNum = userOrderData.getCouponNum();
			//优惠卷
			if (couponNum > 0){
				reduceMoneyTxt.setText(couponNum+"张优惠券可用");
				selectCouponBl = true;
			}else {
				reduceMoneyTxt.setText("无可用优惠券");
				selectCouponBl = false;
			}

			//积分
			if (kintegral > 0){
				// integralInt holds the usable points, not the money value (moneyIntegral). The
				// payable amounts subtract moneyIntegral.
				integralInt = kintegral;
				integralTxt.setText("共"+integral+"积分，可用"+kintegral+"积分，抵¥"+moneyIntegral);
				integralTxt.setVisibility(View.VISIBLE);
				setUseIntegralImg.setVisibility(View.VISIBLE);
				integralLin.setVisibility(View.VISIBLE);
				integerMoneyTxt.setText("- ¥ "+dform.format(moneyIntegral));
				canUseIntegral = true;
			}else {
				moneyIntegral = 0;
				integralLin.setVisibility(View.GONE);
				setUseIntegralImg.setVisibility(View.GONE);
				integralTxt.setText("无可用积分");
				canUseIntegral = false;
			}
			Logger.d("userOrderData---->"+userOrderData.toString());
			// Only goods that need shipping show and require an address.
			if (goodsType == 1){  //需要收货地址的商品
				//地址
				if(userOrderData.isHasAddress()){
					//有收货的地址
					adressView.setVisibility(View.VISIBLE);
					personInfoRelayout.setVisibility(View.VISIBLE);
					noAddressRelayout.setVisibility(View.GONE);
					AddressInfo address = userOrderData.getAddress();
					if (address != null){
						String name = address.getName();
						String phone = address.getPhone();
						String city = address.getCity();
						String address1 = address.getAddress();
						// If the server flags an address but sends none, addressId keeps its
						// earlier value.
						addressId = address.getId();

						// Placeholders replace an empty name or phone; empty city or street become
						// "".
						if (TextUtils.isEmpty(name)){
							name = "姓名";
						}
						if (TextUtils.isEmpty(phone)){
							phone = "电话";
						}
						if (TextUtils.isEmpty(city)){
							city = "";
						}
						if (TextUtils.isEmpty(address1)){
							address1 = "";
						}
						personAdressTxt.setText("地址： "+city+address1);
						personPhoneTxt.setText(phone);
						personNameTxt.setText(name);
					}
				}else {
					// An empty id keeps submit blocked until the user picks an address via request
					// 10002.
					addressId = "";
					adressView.setVisibility(View.VISIBLE);
					personInfoRelayout.setVisibility(View.GONE);
					noAddressRelayout.setVisibility(View.VISIBLE);
				}
			}else {
				// Goods without shipping get a fixed id, so the submit check passes with no
				// address shown.
				addressId = "0";
				noAddressRelayout.setVisibility(View.GONE);
				personInfoRelayout.setVisibility(View.GONE);
				adressView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void showEmpty() {

	}


	@Override
	public void showPayProgress() {
		// Pay-order progress is a dialog built from loadingDialog, separate from the inline
		// overlay.
		loadingDialog.create().show();
	}

	@Override
	public void hidePayProgress() {
		loadingDialog.dismiss();

	}

	//下单之后需要做的操作  支付宝或微信
	@Override
	public void showPaySuccessData(Object result) {

		// The pay-order result is expected as a JSON string with "state" and "data".
		String string = (String) result;
		Logger.json(string);

		Intent intent = new Intent();
		JSONObject jsonObject;

		//根据返回的状态 200、300、-1 处理
		try {
			jsonObject = new JSONObject(string);
			if (jsonObject!= null){
				String state = jsonObject.optString("state");
				// "200" means the order was created, "300" goes to the order list, and "-1" asks
				// for login again. Any other state does nothing.
				if (state.equals("200")){
					//订单生成成功  判断  支付宝或是微信
					JSONObject data = jsonObject.optJSONObject("data");
					if (data != null) {
						String orderId = data.optString("orderId");
						String payType = data.optString("payType");
						//无需支付的订单
						if (TextUtils.equals(payment,"4")){
							intent.setClass(BuyGoodsActivity.this, MyOrderActivity.class);
							intent.putExtra("appointType","order");
							startActivity(intent);
						}else {
							// The server's payType picks the channel: "1" gives an Alipay string,
							// "2" a WeChat JSON object. Other values do nothing.
							switch (payType){
								case "1":
									//支付宝
									String payRes = data.optString("payRes");
									JSONObject object = new JSONObject();
									new Pay(object,orderId,"buyGoods").pay(this,payRes);
									break;
								case "2":
									//微信
									JSONObject payRes2 = data.optJSONObject("payRes");
									if (payRes2 != null) {
										new Pay(new JSONObject(),orderId,"buyGoods").wxpay(this,payRes2);
									}
									break;
							}
						}

					}

				}else if (state.equals("300")){
					//跳转到我的订单
					intent.setClass(BuyGoodsActivity.this, MyOrderActivity.class);
					intent.putExtra("appointType","order");
					startActivity(intent);
					// Closes the goods detail screen and this one, so Back returns behind them.
					AppManager.getAppManager().finishActivity(CommodityDetailsActivity.class);
					AppManager.getAppManager().finishActivity(BuyGoodsActivity.this);
				}else if (state.equals("-1")){
					SmallFeatureUtils.Toast("请重新登录");
					intent.putExtra("loginType", "");
					intent.setClass(BuyGoodsActivity.this, LoginActivity.class);
					startActivityForResult(intent, 1001);
				}
			}

		} catch (JSONException e) {
			// A reply that is not valid JSON is only logged, and the user stays on this screen.
			e.printStackTrace();
		}
	}

	@Override
	public void showPayError() {

	}

	// 回调操作
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The token is read again after every returned result, so a login through request 1001
		// takes effect before the resend below.
		token = preferenceUtil.getString("token");
		if (requestCode == 10001 && data != null){
			//优惠卷的ID  和金额
			couponId = data.getStringExtra("couponId");
			couponMoney = data.getStringExtra("couponMoney");

			try {
				// A null or non-numeric amount is caught and counts as 0.
				couponMoneyFl = Float.valueOf(couponMoney);
			} catch (Exception e) {
				couponMoneyFl = 0;
			}

			// An empty coupon id means no coupon is selected. The coupon-count text comes back and
			// the discount row is hidden.
			if (!TextUtils.isEmpty(couponId)){
				if (TextUtils.isEmpty(couponMoney)){
					couponMoney = "0.00";
				}
				reduceMoneyTxt.setText("¥"+couponMoney);
				couponMoneyTxt.setText("- ¥ "+couponMoney);
				couponMoneyLin.setVisibility(View.VISIBLE);
				couponMoneyTxt.setVisibility(View.VISIBLE);
				couponMoneyView.setVisibility(View.VISIBLE);
			}else {
				couponMoneyFl = 0;
				if (couponNum > 0){
					reduceMoneyTxt.setText(couponNum+"张优惠券可用");
					selectCouponBl = true;
				}else {
					reduceMoneyTxt.setText("无可用优惠券");
					selectCouponBl = false;
				}
				couponMoneyLin.setVisibility(View.GONE);
				couponMoneyTxt.setVisibility(View.GONE);
				couponMoneyView.setVisibility(View.GONE);
			}
			//重新计算支付金额
			reallypayaliMoney  = totalpayaliMoney-(useIntegerBl ? moneyIntegral : 0)+freightPriceFl-couponMoneyFl;
			payMoneyTxt.setText("¥"+dform.format(reallypayaliMoney));
			lastPayMoneyTxt.setText("¥"+dform.format(reallypayaliMoney));
			storepayMoneyTxt.setText("¥"+dform.format(reallypayaliMoney));
		}else if (requestCode == 10002){
			//数据处理  地址显示
			if (data != null){
				noAddressRelayout.setVisibility(View.GONE);
				personInfoRelayout.setVisibility(View.VISIBLE);
				addressId = data.getStringExtra("adressId");
				String nameStr = data.getStringExtra("nameStr");
				String phoneStr = data.getStringExtra("phoneStr");
				String detailAdress =data.getStringExtra("detailAdress");

				if (TextUtils.isEmpty(nameStr)){
					nameStr = "姓名";
				}
				if (TextUtils.isEmpty(phoneStr)){
					phoneStr = "电话";
				}
				personAdressTxt.setText("地址： "+detailAdress);
				personPhoneTxt.setText(phoneStr);
				personNameTxt.setText(nameStr);
			}else {
				noAddressRelayout.setVisibility(View.VISIBLE);
				personInfoRelayout.setVisibility(View.GONE);
			}
		}else if (requestCode == 1001){
			//登录后，重新获取订单数据
			params.put("token",token);
			buyGoodsInfoPresenter.getBuyGoodsInfo(params,"getUserOrder");
		}
	}

	@Override
	protected void onDestroy() {
		// Lets the presenter release its reference to this view before the activity goes away.
		if (buyGoodsInfoPresenter != null){
			buyGoodsInfoPresenter.onDestroy();
		}
		super.onDestroy();
	}
}
