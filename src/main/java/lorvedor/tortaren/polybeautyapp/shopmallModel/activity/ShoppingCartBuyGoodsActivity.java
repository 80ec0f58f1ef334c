/*
 * Shows an order-confirmation screen for goods checked out from the shopping cart, then submits
 * the order and passes the server's payment response to Pay for WeChat or Alipay. initViews reads
 * the intent extras (buyType, carId, goodsId, money and a serialized goods list) and preselects
 * WeChat. initData starts two POST requests; the getcarListUrl response is handed to
 * showSuccessData, which fills in the goods, freight, coupon count, points and default address.
 * The amount due is held in reallypayaliMoney and rebuilt from totalpayaliMoney, freightPriceFl,
 * couponMoneyFl and moneyIntegral whenever the points toggle or the coupon result changes. Address
 * and coupon are picked in other activities under request codes 10002 and 10001, and an order can
 * only be submitted once addressId is non-empty.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.util.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.Alipay.Pay;
import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShoppingBuyBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShoppingCartBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShoppingTempBean;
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
 * Function: 购物车-确认订单界面
 */
public class ShoppingCartBuyGoodsActivity extends BaseActivity {


    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_shoppingcart_buygoods_personInfoRelayout)
    RelativeLayout personInfoRelayout;
    @BindView(R.id.activity_shoppingcart_buygoods_adressView)
    View adressView;
    @BindView(R.id.activity_shoppingcart_buygoods_personNameTxt)
    TextView personNameTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_personPhoneTxt)
    TextView personPhoneTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_personAdressTxt)
    TextView personAdressTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_goodsRel)
    RelativeLayout goodsRel;
    @BindView(R.id.activity_shoppingcart_buygoods_goodsInfoRelayout)
    RelativeLayout goodsInfoRelayout;
    @BindView(R.id.activity_shoppingcart_buygoods_goodsImg)
    ImageView goodsImg;
    @BindView(R.id.activity_shoppingcart_buygoods_goodsNameTxt)
    TextView goodsNameTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_goodsPriceTxt)
    TextView goodsPriceTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_goodsNumTxt)
    TextView goodsNumTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_goodsStyleTxt)
    TextView goodsStyleTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_goodsMoneyTxt)
    TextView goodsMoneyTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_couponLin)
    LinearLayout couponLin;
    @BindView(R.id.activity_shoppingcart_buygoods_reduceMoneyTxt)
    TextView reduceMoneyTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_freightMoneyTxt)
    TextView freightMoneyTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_payMoneyTxt)
    TextView payMoneyTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_submitOrderTxt)
    TextView submitOrderTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_goodsLin)
    LinearLayout goodsLin;
    @BindView(R.id.activity_shoppingcart_buygoods_goodsImg1)
    ImageView goodsImg1;
    @BindView(R.id.activity_shoppingcart_buygoods_goodsImg2)
    ImageView goodsImg2;
    @BindView(R.id.activity_shoppingcart_buygoods_goodsImg3)
    ImageView goodsImg3;
    @BindView(R.id.activity_shoppingcart_buygoods_selectWeiXinImg)
    ImageView selectWeiXinImg;
    @BindView(R.id.activity_shoppingcart_buygoods_selectWeiXinLin)
    LinearLayout selectWeiXinLin;
    @BindView(R.id.activity_shoppingcart_buygoods_selectAliImg)
    ImageView selectAliImg;
    @BindView(R.id.activity_shoppingcart_buygoods_selectAliLin)
    LinearLayout selectAliLin;
    @BindView(R.id.activity_shoppingcart_buygoods_couponMoneyTxt)
    TextView couponMoneyTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_couponMoneyLin)
    LinearLayout couponMoneyLin;
    @BindView(R.id.activity_shoppingcart_buygoods_freightMoneyLin)
    LinearLayout freightMoneyLin;
    @BindView(R.id.activity_shoppingcart_buygoods_lastpayMoneyLin)
    LinearLayout lastpayMoneyLin;
    @BindView(R.id.activity_shoppingcart_buygoods_integralLin)
    LinearLayout integralLin;
    @BindView(R.id.activity_shoppingcart_buygoods_setUseIntegralImg)
    ImageView setUseIntegralImg;
    @BindView(R.id.activity_shoppingcart_buygoods_integralTxt)
    TextView integralTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_integerMoneyLin)
    LinearLayout integerMoneyLin;
    @BindView(R.id.activity_shoppingcart_buygoods_integerMoneyTxt)
    TextView integerMoneyTxt;
    @BindView(R.id.activity_shoppingcart_buygoods_noAddressRelayout)
    RelativeLayout noAddressRelayout;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;


    /**
     * Goods list read from the intent bundle under "goods". A size of 1 shows the single-item row,
     * a larger size shows up to three thumbnails, and element 0 supplies the name, price, quantity
     * and large image.
     */
    private List<ShoppingTempBean> cartBean;
    /**
     * Number of thumbnails filled in showSuccessData, which is the list size capped at 3.
     */
    private int maxImageSize;
    /**
     * Parsed from the "money" extra in showSuccessData. It is the base to which freight is added
     * and from which the coupon and points amounts are subtracted.
     */
    private double totalpayaliMoney = 0;//应付内的金额
    /**
     * Recomputed in showSuccessData, in the points toggle and in the coupon result, always from
     * the same four fields.
     */
    private double reallypayaliMoney = 0;//实际付款的金额

    /**
     * Index 0 is the WeChat image and index 1 is the Alipay image. setSelectPayType indexes into
     * this list, so the add order in initViews must match the indexes used in processClick.
     */
    private List<ImageView> paytypes;//切换底色的支付类型集合

    /**
     * Taken from the intent and sent both to the order-preview request and to the order
     * submission.
     */
    private String carId;

    /**
     * Always prints two decimals with at least one integer digit, for example 85 gives "85.00" and
     * 0.5 gives "0.50".
     */
    private DecimalFormat dform = new DecimalFormat("######0.00");

    /**
     * Null or "" means no delivery address, and submission is refused. It is filled from the
     * server's default address or from the address picker, and it is cleared to "" when the picker
     * returns no data.
     */
    private String addressId;

    /**
     * Set at the start of showSuccessData from the server's freight value and added to every
     * payable total.
     */
    private double freightPriceFl = 0;//获取运费的价格

    /**
     * Sent as payType on submit. The default "2" matches setSelectPayType(0) in initViews, so the
     * highlighted image and the value agree on first display.
     */
    private String payment = "2";//支付方式 1=支付宝 2=微信支付
    //判断是否使用了积分
    private boolean useIntegerBl = false;
    //判断是否选择了优惠券
    private boolean selectCouponBl = false;
    /**
     * This holds the server's usable-point count (kIntegral). It is the value sent as "integral";
     * the amount deducted is moneyIntegral.
     */
    private int integralInt = 0;//获取积分是否够用的条件
    /**
     * money is passed to the coupon picker as goodsPrice, sent to getcarListUrl and parsed with
     * Double.parseDouble in showSuccessData, which throws if it is null or not a number.
     */
    private String buyType, goodsId, money;//buyType购买类型;goodsId要购买的商品的id ,money付款总金额
    /**
     * "0" is sent when no coupon was chosen. It is replaced by the picker's result, which may be
     * null or empty.
     */
    private String couponId = "0";//选择的优惠券的id
    private String couponMoney;//优惠卷的总金额
    private boolean canUseIntegral = false;//判断是否可以使用积分
    /**
     * Monetary value of the usable points as reported by the server. It is forced to 0 when no
     * points are usable, so the deduction formulas cannot subtract a stale amount.
     */
    private int moneyIntegral;//使用积分的可抵钱数
    private int couponNum = 0;//可用优惠券的数量
    /**
     * Coupon deduction in money. It is 0 until a coupon is picked, and it falls back to 0 when the
     * returned amount cannot be parsed or the coupon is cleared.
     */
    private float couponMoneyFl = 0;

    /**
     * 显示拖载数据
     */
    private void showDialog() {
        // Shows the loading overlay. Each request calls this and hides it in both of its
        // callbacks, and because initData starts two requests, whichever answers first hides the
        // overlay.
        mProgressView.startRotationAnimation();
        headlayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏拖载数据
     */
    private void hideDialog() {
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart_buy_goods;
    }

    @Override
    public void initViews() {
        // Must run before any bound view is touched; every @BindView field is null until then.
        ButterKnife.bind(this);

        //解决系统状态栏适配的问题
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams headParams = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();
        headParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headParams);
        titleTxt.setText("确认订单");
        // The goods list must arrive as a Serializable under "goods" inside a bundle extra named
        // "bundle"; the other values are plain string extras.
        if (getIntent() != null) {
            buyType = getIntent().getStringExtra("buyType");
            carId = getIntent().getStringExtra("carId");
            goodsId = getIntent().getStringExtra("goodsId");
            money = getIntent().getStringExtra("money");
            cartBean = (List<ShoppingTempBean>) getIntent().getBundleExtra("bundle").getSerializable("goods");
        }

        // The order of these two adds fixes the indexes used by setSelectPayType: 0 for WeChat and
        // 1 for Alipay.
        paytypes = new ArrayList<>();
        paytypes.add(selectWeiXinImg);
        paytypes.add(selectAliImg);

        // Highlights WeChat to match the default payment "2".
        setSelectPayType(0);
    }

    @Override
    public void initListener() {
        // Every listener is the activity itself, so all clicks are dispatched to processClick by
        // view id.
        leftRelayout.setOnClickListener(this);
        personInfoRelayout.setOnClickListener(this);
        noAddressRelayout.setOnClickListener(this);
        couponLin.setOnClickListener(this);
        selectWeiXinLin.setOnClickListener(this);
        selectAliLin.setOnClickListener(this);
        integralLin.setOnClickListener(this);
        submitOrderTxt.setOnClickListener(this);
        goodsRel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Two requests go out together, and only the second one's response is used to fill the
        // screen through showSuccessData.
        myShoppingCart();
        getUserShoppingCartOrder();
    }

    @Override
    public void processClick(View view) {
        // A fresh Intent is made for each click but is only used by the address and coupon cases.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.base_backleftnoright_leftRelayout://返回
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_shoppingcart_buygoods_personInfoRelayout://选择地址
            case R.id.activity_shoppingcart_buygoods_noAddressRelayout://没有默认地址选择地址
                // The chosen address comes back through onActivityResult under request code 10002.
                intent.setClass(this, DeliveryAddressActivity.class);
                startActivityForResult(intent, 10002);
                break;
            case R.id.activity_shoppingcart_buygoods_couponLin://选择优惠券
                // The picker opens only when the server reported usable coupons. The current
                // couponId is passed so the picker knows the present choice, and buyType is always
                // sent as "shoppingCart" here whatever the buyType field holds.
                if (selectCouponBl) {
                    intent.setClass(this, ShoppingCartChooseCouponsActivity.class);
                    intent.putExtra("goodsPrice", money);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("buyType", "shoppingCart");
                    startActivityForResult(intent, 10001);
                }
                break;
            case R.id.activity_shoppingcart_buygoods_selectWeiXinLin://微信支付
                // Index 0 and payment "2" must change together, as must index 1 and "1" in the
                // next case.
                setSelectPayType(0);
                payment = "2";
                break;
            case R.id.activity_shoppingcart_buygoods_selectAliLin://支付宝
                payment = "1";
                setSelectPayType(1);
                break;
            case R.id.activity_shoppingcart_buygoods_integralLin://判断能否使用积分
                // canUseIntegral is only true when the server reported more than zero usable
                // points, so otherwise the tap does nothing.
                if (canUseIntegral) {
                    useIntegerBl = !useIntegerBl;
                    // The flag flips before this check and is flipped back when total plus freight
                    // does not exceed moneyIntegral. In that branch the checkbox
                    // image and the deduction row are left as they were, and the payable is
                    // computed without points.
                    if (totalpayaliMoney + freightPriceFl > moneyIntegral) {
                        // The checkbox state and the deduction row both mirror useIntegerBl after
                        // the toggle.
                        setUseIntegralImg.setSelected(useIntegerBl);
                        if (useIntegerBl) {
                            integerMoneyLin.setVisibility(View.VISIBLE);
                        } else {
                            integerMoneyLin.setVisibility(View.GONE);
                        }
                        if (!useIntegerBl) {
                            reallypayaliMoney = totalpayaliMoney + freightPriceFl - couponMoneyFl;
                        } else {
                            // Points reduce the amount by moneyIntegral, their money value. For
                            // example, goods 100, freight 10, moneyIntegral 20 and coupon 5 give 100
                            // - 20 + 10 - 5 = 85.00. The same formula is repeated in
                            // onActivityResult, so both places must change together.
                            reallypayaliMoney = totalpayaliMoney - moneyIntegral + freightPriceFl - couponMoneyFl;
                        }
                    } else {
                        // For example, goods 10, freight 5 and moneyIntegral 20 give 15, which is
                        // not greater than 20, so the flag is restored, the user is told points
                        // are not allowed, and the payable stays 10 + 5 minus any coupon.
                        useIntegerBl = !useIntegerBl;
                        reallypayaliMoney = totalpayaliMoney + freightPriceFl - couponMoneyFl;
                        SmallFeatureUtils.Toast("不允许使用积分");
                    }
                    // The total is refreshed after every tap, including a refused one.
                    payMoneyTxt.setText("¥ " + dform.format(reallypayaliMoney));
                }
                break;
            case R.id.activity_shoppingcart_buygoods_submitOrderTxt://提交订单
                //提交订单否则提示选择地址
                if (TextUtils.isEmpty(addressId)) {
                    SmallFeatureUtils.Toast("请选择发货地址");
                } else {
                    showPaySuccessData();
                }
                break;
        }
    }

    /**
     * 切换支付状态
     *
     * @param clickPosi
     */
    private void setSelectPayType(int clickPosi) {
        // Marks exactly the image at clickPosi as selected and unselects the rest. An index
        // outside 0 and 1 leaves none selected.
        for (int i = 0; i < paytypes.size(); i++) {
            ImageView image = paytypes.get(i);
            if (clickPosi == i) {
                image.setSelected(true);
            } else {
                image.setSelected(false);
            }
        }
    }

    /**
     * Fills the goods area from cartBean and the pricing, coupon, points and address areas from
     * the server data. It sets the first payable as goods total plus freight, with no coupon or
     * points applied yet.
     */
    public void showSuccessData(ShoppingBuyBean.DataBean buyData) {
        freightPriceFl = buyData.getFreight();
        if (cartBean != null) {
            if (cartBean.size() == 1) {//如果只获取传来的一个商品，说明是单个商品购买
                goodsInfoRelayout.setVisibility(View.VISIBLE);
                goodsLin.setVisibility(View.GONE);
            } else {
                goodsInfoRelayout.setVisibility(View.GONE);
                goodsLin.setVisibility(View.VISIBLE);
                //判断传入的宫格是否大于3个
                if (cartBean.size() >= 3) {
                    maxImageSize = 3;
                } else {
                    maxImageSize = cartBean.size();
                }
                //循环的最大值
                for (int i = 0; i < maxImageSize; i++) {
                    String url = cartBean.get(i).getGood_pic();
                    //利用Glide框架加载图片
                    if (i == 0) {
                        goodsImg1.setVisibility(View.VISIBLE);
                        GlideUtils.loadImgUtils(this, url, goodsImg1, R.drawable.default_liveimg, R.drawable.default_liveimg);
                    }
                    if (i == 1) {
                        goodsImg2.setVisibility(View.VISIBLE);
                        GlideUtils.loadImgUtils(this, url, goodsImg2, R.drawable.default_liveimg, R.drawable.default_liveimg);
                    }
                    if (i == 2) {
                        goodsImg3.setVisibility(View.VISIBLE);
                        GlideUtils.loadImgUtils(this, url, goodsImg3, R.drawable.default_liveimg, R.drawable.default_liveimg);
                    }
                }

            }
            //传来的商品信息至少为一个
            if (cartBean.size() > 0) {
                // Item 0's details are written in both cases, but their row is only visible when
                // exactly one item was passed.
                goodsNameTxt.setText(cartBean.get(0).getGood_name());
                goodsPriceTxt.setText("¥" + cartBean.get(0).getPrice());
                goodsNumTxt.setText("数量：x" + cartBean.get(0).getNum());
                goodsMoneyTxt.setText("¥" + money);
                freightMoneyLin.setVisibility(View.VISIBLE);
                // The total comes from the money extra, not from summing the items. For example,
                // "99.5" with freight 10 shows 109.50.
                totalpayaliMoney = Double.parseDouble(money);
                reallypayaliMoney = totalpayaliMoney + freightPriceFl;
                payMoneyTxt.setText("¥" + dform.format(reallypayaliMoney));
                //图片地址不能为空
                if (!TextUtils.isEmpty(cartBean.get(0).getGood_pic()) && Util.isOnMainThread()) {
                    goodsImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    //加载该订单的第一个商品的大图信息
                    GlideUtils.loadImgUtils(this, cartBean.get(0).getGood_pic(), goodsImg, R.drawable.default_liveimg, R.drawable.default_liveimg);
                }
            }
        }

        if (buyData != null) {
            // integral is the user's total points, kIntegral the usable points, and moneyIntegral
            // their money value; only kIntegral decides whether points are offered.
            int integral = buyData.getIntegral();
            moneyIntegral = buyData.getMoneyIntegral();
            int kIntegral = buyData.getKIntegral();

            //运费的价格
            freightMoneyTxt.setText("+ ¥" + buyData.getFreight());
            //优惠券的数量
            couponNum = buyData.getK_coupon();
            // The count drives both the label and selectCouponBl, and onActivityResult restores
            // the same label when a coupon is cleared.
            if (couponNum > 0) {
                reduceMoneyTxt.setText(couponNum + "张优惠券可用");
                selectCouponBl = true;
            } else {
                reduceMoneyTxt.setText("无可用优惠券");
                selectCouponBl = false;
            }
            if (kIntegral > 0) {
                integralInt = kIntegral;
                // For example, integral 500, kIntegral 200 and moneyIntegral 2 show
                // "共500积分，可用200积分，抵¥2", and the deduction row reads "- ¥ 2.00".
                integralTxt.setText("共" + integral + "积分，可用" + kIntegral + "积分，抵¥" + moneyIntegral);
                integralTxt.setVisibility(View.VISIBLE);
                setUseIntegralImg.setVisibility(View.VISIBLE);
                integralLin.setVisibility(View.VISIBLE);
                integerMoneyTxt.setText("- ¥ " + dform.format(moneyIntegral));
                canUseIntegral = true;
            } else {
                // Zeroing here together with canUseIntegral = false keeps the toggle inert and the
                // deduction formulas at no points.
                moneyIntegral = 0;
                integralLin.setVisibility(View.GONE);
                setUseIntegralImg.setVisibility(View.GONE);
                integralTxt.setText("无可用积分");
                canUseIntegral = false;
            }

            // When the server says a default address exists, addressId is set only if the address
            // object is present; otherwise it keeps its earlier value, which is null on first
            // load, and submission stays blocked.
            if (buyData.isWAddress()) {
                adressView.setVisibility(View.VISIBLE);
                personInfoRelayout.setVisibility(View.VISIBLE);
                noAddressRelayout.setVisibility(View.GONE);
                ShoppingBuyBean.DataBean.AddressBean addressBean = buyData.getAddress();
                if (addressBean != null) {
                    String nameStr = addressBean.getName();
                    String phoneStr = addressBean.getPhone();
                    String provinceStr = addressBean.getCity();
                    String detailAdress = addressBean.getAddress();
                    addressId = addressBean.getId();
                    // Empty name and phone get visible placeholders, while empty city and detail
                    // become "" so the address line never shows them.
                    nameStr = TextUtils.isEmpty(nameStr) ? "姓名" : nameStr;
                    phoneStr = TextUtils.isEmpty(phoneStr) ? "电话" : phoneStr;
                    provinceStr = TextUtils.isEmpty(provinceStr) ? "" : provinceStr;
                    detailAdress = TextUtils.isEmpty(detailAdress) ? "" : detailAdress;
                    personAdressTxt.setText("地址： " + provinceStr + detailAdress);
                    personPhoneTxt.setText(phoneStr);
                    personNameTxt.setText(nameStr);
                }
            } else {
                // Clearing to "" makes the submit button ask for an address.
                addressId = "";
                adressView.setVisibility(View.VISIBLE);
                personInfoRelayout.setVisibility(View.GONE);
                noAddressRelayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 提交购物车订单并发起支付
     */
    public void showPaySuccessData() {
        // Builds the cart-order request. payMode is always 1. integral is 0 unless the points
        // toggle is on, in which case it is the usable point count integralInt rather than its
        // money value.
        showDialog();
        Map params = new HashMap<>();
        params.put("token", token);
        params.put("payType", payment);//支付方式 1=支付宝 2=微信支付
        params.put("payMode", 1 + "");
        params.put("carId", carId);
        params.put("addressId", addressId);//获取的地址id
        params.put("couponId", couponId);//选择的优惠券的id
        if (!useIntegerBl) {
            params.put("integral", String.valueOf(0));
        } else {
            params.put("integral", String.valueOf(integralInt));
        }
        // On state "200" the server's own payType picks the payment path, not the local payment
        // field. On "-1" the login screen opens, and any other state is ignored without a message.
        OkGo.post(HttpUtils.getbuyCarUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShoppingCartBuyGoodsActivity.this.hideDialog();
                        String responseData = response.body();
                        Logger.json(responseData);
                        Intent intent = new Intent();
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            if (jsonObject != null) {
                                String stateStr = jsonObject.optString("state");
                                if (stateStr.equals("200")) {
                                    JSONObject dataJson = jsonObject.optJSONObject("data");
                                    if (dataJson != null) {
                                        String orderId = dataJson.optString("orderId");
                                        String payType = dataJson.optString("payType");
                                        // optString returns "" for a missing key, so a missing or
                                        // unknown payType matches neither case and nothing is
                                        // launched.
                                        switch (payType) {
                                            case "2"://微信支付
                                                // The WeChat path needs payRes as a JSON object and
                                                // does nothing if it is absent or not an object.
                                                JSONObject payResJson = dataJson.optJSONObject("payRes");
                                                if (payResJson != null) {
                                                    Pay pay = new Pay(new JSONObject(), orderId, "buyGoods");
                                                    pay.wxpay(ShoppingCartBuyGoodsActivity.this, payResJson);
                                                }
                                                break;
                                            case "1"://支付宝支付
                                                // The Alipay path passes payRes on as a plain
                                                // string.
                                                String payRes = dataJson.optString("payRes");
                                                JSONObject jsonObject1 = new JSONObject();
                                                Pay pay = new Pay(jsonObject1, orderId, "buyGoods");
                                                pay.pay(ShoppingCartBuyGoodsActivity.this, payRes);
                                                break;
                                        }
                                    }
                                } else if (stateStr.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.putExtra("loginType", "");
                                    intent.setClass(ShoppingCartBuyGoodsActivity.this, LoginActivity.class);
                                    // Request code 1001 has no branch in onActivityResult, but
                                    // that method rereads the token for every result, so later
                                    // requests use the fresh login.
                                    startActivityForResult(intent, 1001);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed body is only printed; the overlay has already been
                            // hidden above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShoppingCartBuyGoodsActivity.this.hideDialog();
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }
                });
    }

    /**
     * 获取购物车数据
     */
    private void myShoppingCart() {
        // Requests the user's cart with the token. State "200" parses the body as
        // ShoppingCartBean, "-1" opens login with loginType "main", and any other state toasts the
        // server's msg.
        showDialog();
        Map params = new HashMap<>();
        params.put("token", token);
        OkGo.post(HttpUtils.getMyCarUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShoppingCartBuyGoodsActivity.this.hideDialog();
                        String responseData = response.body();
                        Logger.json(responseData);
                        Intent intent = new Intent();
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            if (jsonObject != null) {
                                String stateStr = jsonObject.optString("state");
                                String msgStr = jsonObject.optString("msg");
                                if (TextUtils.equals("200", stateStr)) {
                                    ShoppingCartBean shoppingCartBean = JSON.parseObject(responseData, ShoppingCartBean.class);
                                } else if (stateStr.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(ShoppingCartBuyGoodsActivity.this, LoginActivity.class);
                                    intent.putExtra("loginType", "main");
                                    startActivityForResult(intent, 1001);
                                } else {
                                    SmallFeatureUtils.Toast(msgStr);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShoppingCartBuyGoodsActivity.this.hideDialog();
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }
                });
    }

    /**
     * 回调的接收
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is reloaded from preferences for every returning activity, so a token changed
        // by the login screen is used from then on.
        token = preferenceUtil.getString("token");
        // Only the presence of data is checked; resultCode is not, so any returned Intent is
        // treated as a coupon choice.
        if (requestCode == 10001 && data != null) {
            couponId = data.getStringExtra("couponId");//选中的优惠券的id
            couponMoney = data.getStringExtra("couponMoney");//优惠券的抵扣费用
            try {
                // Float.valueOf throws on null or non-numeric text, and the catch turns that into
                // 0. For example, "5" gives 5.0 and null gives 0.
                couponMoneyFl = Float.valueOf(couponMoney);
            } catch (Exception e) {
                couponMoneyFl = 0;
            }

            // A non-empty id shows the deduction row. An empty one means the coupon was cleared,
            // so the deduction is zeroed and the count label is restored.
            if (!TextUtils.isEmpty(couponId)) {
                reduceMoneyTxt.setText("¥" + couponMoney);
                couponMoneyTxt.setText("- ¥ " + couponMoney);
                couponMoneyLin.setVisibility(View.VISIBLE);
                couponMoneyTxt.setVisibility(View.VISIBLE);
            } else {
                //没有可用
                couponMoneyFl = 0;
                if (couponNum > 0) {
                    reduceMoneyTxt.setText(couponNum + "张优惠券可用");
                    selectCouponBl = true;
                } else {
                    reduceMoneyTxt.setText("无可用优惠券");
                    selectCouponBl = false;
                }

                couponMoneyLin.setVisibility(View.GONE);
                couponMoneyTxt.setVisibility(View.GONE);
            }
            //判断是否使用的积分
            if (!useIntegerBl) {
                reallypayaliMoney = totalpayaliMoney + freightPriceFl - couponMoneyFl;
            } else {
                reallypayaliMoney = totalpayaliMoney - moneyIntegral + freightPriceFl - couponMoneyFl;
            }
            payMoneyTxt.setText("¥" + dform.format(reallypayaliMoney));

        } else if (requestCode == 10002) {
            if (data != null) {
                noAddressRelayout.setVisibility(View.GONE);
                personInfoRelayout.setVisibility(View.VISIBLE);
                // The picker's id is read under the key "adressId"; if that key is missing,
                // addressId becomes null and submission is refused.
                addressId = data.getStringExtra("adressId");
                String nameStr = data.getStringExtra("nameStr");
                String phoneStr = data.getStringExtra("phoneStr");
                String detailAdress = data.getStringExtra("detailAdress");
                nameStr = TextUtils.isEmpty(nameStr) ? "姓名" : nameStr;
                phoneStr = TextUtils.isEmpty(phoneStr) ? "电话" : phoneStr;
                personAdressTxt.setText("地址： " + detailAdress);
                personPhoneTxt.setText(phoneStr);
                personNameTxt.setText(nameStr);
            } else {
                addressId = "";
                noAddressRelayout.setVisibility(View.VISIBLE);
                personInfoRelayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取购物车的订单数据
     */
    private void getUserShoppingCartOrder() {
        // Posts token, carId and money to the order-preview endpoint. On "200" the body is parsed
        // as ShoppingBuyBean and its data is passed to showSuccessData, while "-1" and other
        // states follow the same login and toast handling as myShoppingCart.
        showDialog();
        Map params = new HashMap<>();
        params.put("token", token);
        params.put("carId", carId);
        params.put("money", money);
        OkGo.post(HttpUtils.getcarListUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShoppingCartBuyGoodsActivity.this.hideDialog();
                        String responseData = response.body();
                        Logger.json(responseData);
                        Intent intent = new Intent();
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            if (jsonObject != null) {
                                String stateStr = jsonObject.optString("state");
                                String msgStr = jsonObject.optString("msg");
                                if (TextUtils.equals("200", stateStr)) {
                                    ShoppingBuyBean orderListBean = JSON.parseObject(responseData, ShoppingBuyBean.class);
                                    showSuccessData(orderListBean.getData());
                                } else if (stateStr.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(ShoppingCartBuyGoodsActivity.this, LoginActivity.class);
                                    intent.putExtra("loginType", "main");
                                    startActivityForResult(intent, 1001);
                                } else {
                                    SmallFeatureUtils.Toast(msgStr);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShoppingCartBuyGoodsActivity.this.hideDialog();
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }
                });
    }
}
