/*
 * Shows one order's details: it posts the login token, order id and order type to the order-info
 * endpoint, parses the reply into OrderinfoData, and lets setViewValue fill the text and switch
 * which button groups are visible for the order status. The same fetch runs again from initData,
 * onResume, onActivityResult and after a confirmed receipt, so the screen is rebuilt from the
 * server reply each time. Taps go through processClick, which opens payment, refund, evaluation,
 * booking or product screens, or posts cancel, pay and confirm-receipt requests. Those taps send
 * the values setViewValue last stored in fields, so a tap before the first successful load sends
 * the initial field values.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.util.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.Alipay.Pay;
import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MakeAppointActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.ProjectRecodeAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.GoodsInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MultiGoods;
import lorvedor.tortaren.polybeautyapp.myModel.bean.OrderinfoBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.OrderinfoData;
import lorvedor.tortaren.polybeautyapp.myModel.bean.ProjectCodeInfo;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;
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

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Title bar container; initViews pushes it down with a top margin equal to the status bar
     * height.
     */
    @BindView(R.id.base_backleftnoright_headRelayout)//插入标题栏布局
            RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)//返回箭头
            RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)//标题
            TextView titleTxt;
    /**
     * Order content container; showDialog and hideDialog swap it with headlayout, so either the
     * loading view or the content is visible, not both.
     */
    @BindView(R.id.activity_orderdetails_headRelayout)//头部布局
            RelativeLayout orderRelayout;
    /**
     * Loading header holding mProgressView; it is visible from showDialog until one of the
     * order-info callbacks calls hideDialog.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.activity_orderdetails_actualPriceTxt)//总计
            TextView actualPriceTxt;
    @BindView(R.id.activity_orderdetails_addressLin)//地址
            LinearLayout addressLin;
    @BindView(R.id.activity_orderdetails_addressTxt)//地址
            TextView addressTxt;
    @BindView(R.id.activity_orderdetails_contactLin)//联系商家
            LinearLayout contactLin;
    @BindView(R.id.activity_orderdetails_nameTxt)//昵称
            TextView nameTxt;
    @BindView(R.id.activity_orderdetails_phoneNumTxt)//手机号
            TextView phoneNumTxt;
    @BindView(R.id.activity_orderdetails_couponStateTxt)//项目使用状态
            TextView couponStateTxt;
    @BindView(R.id.activity_orderdetails_freightPriceTxt)//运费
            TextView freightPriceTxt;
    @BindView(R.id.activity_orderdetails_orderCodeTxt)//订单编号
            TextView orderCodeTxt;
    @BindView(R.id.activity_orderdetails_orderTimeTxt)//下单时间
            TextView orderTimeTxt;
    @BindView(R.id.activity_orderdetails_payTypeTxt)//支付类型
            TextView payTypeTxt;
    @BindView(R.id.activity_orderdetails_orderTotalPriceTxt)//订单金额
            TextView orderTotalPriceTxt;
    @BindView(R.id.activity_orderdetails_projectRelayout)//项目布局
            RelativeLayout projectRelayout;
    @BindView(R.id.activity_orderdetails_projectNameTxt)//项目名称
            TextView projectNameTxt;
    @BindView(R.id.activity_orderdetails_projectNumTxt)//项目编号
            TextView projectNumTxt;
    @BindView(R.id.activity_orderdetails_useCouponNumTxt)//剩余使用次数
            TextView useCouponNumTxt;
    @BindView(R.id.activity_orderdetails_freightTypeTxt)//配送方式
            TextView freightTypeTxt;
    /**
     * A tap opens product details for goodsId, the same as the buy-again buttons, because
     * processClick groups this id with them.
     */
    @BindView(R.id.activity_orderdetails_evaluateBuyagainTxt)//评价晒单
            TextView evaluateBuyagainTxt;
    @BindView(R.id.activity_orderdetails_expressCompanyTxt)//快递公司
            TextView expressCompanyTxt;
    @BindView(R.id.activity_orderdetails_logisticsTxt)//物流单号
            TextView logisticsTxt;
    /**
     * Copies trackingNumber to the clipboard; setViewValue hides it for project orders and when
     * the reply has no courier name.
     */
    @BindView(R.id.activity_orderdetails_copyTxt)//复制
            TextView copyTxt;
    @BindView(R.id.activity_orderdetails_startorderTimeLin)//待支付时间
            LinearLayout startorderTimeLin;
    @BindView(R.id.activity_orderdetails_refundprogressTxt)//退款进度
            TextView refundprogressTxt;
    @BindView(R.id.activity_orderdetails_refundprogressLin)//退款进度
            LinearLayout refundprogressLin;
    @BindView(R.id.activity_orderdetails_moreProjectImg)//更多项目
            ImageView moreProjectImg;
    @BindView(R.id.activity_orderdetails_orderStateTxt)//订单状态
            TextView orderStateTxt;
    @BindView(R.id.activity_orderdetails_orderpayDetailsLayout)//支付布局
            LinearLayout orderpayDetailsLayout;
    /**
     * Shown only when is_refund is "1"; setViewValue sets it twice per load, first VISIBLE or
     * INVISIBLE and then VISIBLE or GONE depending on status.
     */
    @BindView(R.id.activity_orderdetails_refuseOrderTxt)//申请售后 、退款
            TextView refuseOrderTxt;
    @BindView(R.id.activity_orderdetails_refuseOrderLayout)//售后布局
            LinearLayout refuseOrderLayout;
    @BindView(R.id.activity_orderdetails_cancleOrderTxt)//取消订单
            TextView cancleOrderTxt;
    @BindView(R.id.activity_orderdetails_immediatepayTxt)//立即支付
            TextView immediatepayTxt;
    @BindView(R.id.activity_orderdetails_btmorderStateLayout)//底部布局（含去评价等）
            LinearLayout btmorderStateLayout;
    @BindView(R.id.activity_orderdetails_receiptokTxt)//确认收货
            TextView receiptokTxt;
    @BindView(R.id.activity_orderdetails_evaluateTxt)//去评价
            TextView evaluateTxt;
    @BindView(R.id.activity_orderdetails_freightTypeLin)//配送方式，物流单号布局隐藏
            LinearLayout freightTypeLin;
    @BindView(R.id.activity_orderdetails_goodsreceiptLayout)//物流单号以下布局和一个按钮隐藏
            LinearLayout goodsreceiptLayout;
    @BindView(R.id.activity_orderdetails_logisticsLin)//物流单号
            LinearLayout logisticsLin;
    private LinearLayout selectWeiXinLin;//微信支付
    private LinearLayout selectAliLin;//支付宝支付
    @BindView(R.id.activity_orderdetails_appoint_rootViewTop)
    LinearLayout rootViewTop;
    /**
     * The status groups below (for statuses 3, 4/5/11, 8 and 9) and evaluatedLayout are switched
     * in the last block of setViewValue, one branch per status.
     */
    @BindView(R.id.activity_orderdetails3_orderState3Layout)//已支付
            LinearLayout orderState3Layout;
    @BindView(R.id.activity_orderdetails45_orderState45Layout)//退款
            LinearLayout orderState45Layout;
    @BindView(R.id.activity_orderdetails8_orderState8Layout)//已发货
            LinearLayout orderState8Layout;
    @BindView(R.id.activity_orderdetails9_orderState9Layout)//待发货
            LinearLayout orderState9Layout;

    @BindView(R.id.activity_orderdetails_evaluatedLayout)//已评价
            LinearLayout evaluatedLayout;
    @BindView(R.id.activity_orderdetails3_buyagain3Txt)//再次购买按钮
            TextView buyagain3Txt;
    @BindView(R.id.activity_orderdetails3_refuseOrder3Txt)//退款
             TextView refuseOrder3Txt;
    /**
     * Its label, colours and tap action switch between booking and evaluating through
     * orderoperateType, which the status 3 branch of setViewValue sets for project orders.
     */
    @BindView(R.id.activity_orderdetails3_atonceEvaluate3Txt)//立即预约、评价晒单按钮
            TextView atonceEvaluate3Txt;
    @BindView(R.id.activity_orderdetails45_buyagain45Txt)//再次购买按钮
            TextView buyagain45Txt;
    @BindView(R.id.activity_orderdetails9_refuseOrder9Txt)//退款
             TextView refuseOrder9Txt;
    @BindView(R.id.activity_orderdetails9_buyagain9Txt)//再次购买按钮
            TextView buyagain9Txt;
    @BindView(R.id.activity_orderdetails8_refuseOrder8Txt)//退款
             TextView refuseOrder8Txt;
    @BindView(R.id.activity_orderdetails8_buyagain8Txt)//再次购买按钮
            TextView buyagain8Txt;
    @BindView(R.id.activity_orderdetails8_receiptok8Txt)//确认收货
            TextView receiptok8Txt;
    @BindView(R.id.activity_orderdetails_evaluateTheSunTxt)//晒单评价
            TextView evaluateTheSunTxt;

    /**
     * Views of the usage-record dialog, looked up again in setProjectRecode every time that dialog
     * is built.
     */
    private RecyclerView projectRecycleview;
    private RelativeLayout dialogcloseLayout;
    private LinearLayoutManager verLinlayout;
    /**
     * Created once in initViews and shared by every record dialog; setViewValue replaces its data
     * on each load, so a dialog opened later lists the latest projectCodeList.
     */
    private ProjectRecodeAdapter recodeAdapter;
    /**
     * Each is replaced by a new Dialog whenever it is opened; the close and go-pay cases dismiss
     * only the latest instance.
     */
    private Dialog useProjectDialog,selectStyleDialog;

    /**
     * Clipboard service is fetched once in initViews; myClip keeps the clip built on the last copy
     * tap.
     */
    private ClipboardManager myClipboard;
    private ClipData myClip;
    private TextView gopayTxt;
    private ImageView selectWeiXinImg, selectAliImg;//选中图片
    /**
     * Check images of the pay dialog in the order they were added: index 0 is WeChat and index 1
     * is Alipay, matching the payment values "2" and "1" that processClick sets alongside
     * setSelectPayType.
     */
    private List<ImageView> paytypes;

    /**
     * orderId and orderType come from the launching intent; setViewValue stores "1" in orderType
     * when it is empty, which changes what later fetches and pay requests send.
     */
    private String orderId=null;
    private String orderType,projectId,telephone,modeName;
    /**
     * Gate for orderNoPayUrl: it is true at creation and on every onResume, and is set to false as
     * soon as a pay request returns with success or failure, so a second go-pay tap in the same
     * resumed session posts nothing.
     */
    private boolean canClick=true;
    /**
     * Values used until an order loads: payment "2" is WeChat and "1" Alipay; is_express, express
     * and expressLong are overwritten from each reply and passed to the multi-goods evaluation
     * screen; evaluateType changes only for statuses 6, 7 and 10 or a status 3 project without a
     * projectId, and otherwise keeps its last value.
     */
    private String payment="2",is_express="0",express="5.0",expressLong="5.0",evaluateType="0",goodsId;
    /**
     * orderStatus holds the raw server value, unlike the defaulted local in setViewValue, and is
     * what the refund screen receives; trackingNumber is what the copy button copies;
     * orderoperateType "1" makes the status 3 action button book an appointment, any other value
     * makes it open evaluation.
     */
    private String orderStatus,trackingNumber,orderoperateType="1";
    /**
     * Null until the first successful load, during which evaluation taps do nothing; each load
     * replaces it with the reply's non-null goods entries.
     */
    private List<GoodsInfo> goodsinfoLst;//商品信息的集合
    /**
     * Thumbnail of the last non-null goods entry of the last load, or "no" when it was empty; only
     * the single-goods evaluation screen receives it.
     */
    private String imgpathUrl;//图片路径


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Each call in this class is followed by getOrderinfoUrl, whose callbacks call hideDialog, so
     * the spinner never stays up without a request pending.
     */
    private void showDialog() {
        mProgressView.startRotationAnimation();
        headlayout.setVisibility(View.VISIBLE);
        orderRelayout.setVisibility(View.GONE);
    }

    /**
     * Reverse of showDialog; only the order-info success and error callbacks call it.
     */
    private void hideDialog() {
        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
        orderRelayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        // Binding must come first, since every @BindView field used below is null until it runs.
        ButterKnife.bind(this);
        myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        titleTxt.setText("订单详情");//订单详情
        titleTxt.setTextColor(Color.parseColor("#333333"));
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        // marginTop is inherited; setting it as the top margin keeps the title bar below the
        // status bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();
        lp1.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(lp1);

        if (getIntent()!= null){
            orderId=getIntent().getStringExtra("orderId");
            orderType=getIntent().getStringExtra("orderType");
        }
        recodeAdapter = new ProjectRecodeAdapter(this);//项目使用记录
    }

    @Override
    public void initListener() {
        // Every listener is this activity, so taps reach processClick by view id; the dialog
        // buttons register themselves later, each time their dialog is built.
        buyagain3Txt.setOnClickListener(this);//再次购买
        refuseOrder3Txt.setOnClickListener(this);//退款
        buyagain45Txt.setOnClickListener(this);//再次购买
        buyagain9Txt.setOnClickListener(this);//再次购买
        evaluateBuyagainTxt.setOnClickListener(this);//评价晒单
        buyagain8Txt.setOnClickListener(this);//再次购买
        refuseOrder3Txt.setOnClickListener(this);//退款
        refuseOrder8Txt.setOnClickListener(this);//退款
        refuseOrder9Txt.setOnClickListener(this);//退款
        refundprogressLin.setOnClickListener(this);//退款明细
        leftRelayout.setOnClickListener(this);
        copyTxt.setOnClickListener(this);//复制
        contactLin.setOnClickListener(this);//联系商家
        cancleOrderTxt.setOnClickListener(this);//取消订单
        immediatepayTxt.setOnClickListener(this);
        moreProjectImg.setOnClickListener(this);
        refuseOrderTxt.setOnClickListener(this);
        receiptokTxt.setOnClickListener(this);
        receiptok8Txt.setOnClickListener(this);
        evaluateTxt.setOnClickListener(this);
        atonceEvaluate3Txt.setOnClickListener(this);
        evaluateTheSunTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Shows the loading view, then fetches; onResume runs the same pair, so the order is
        // requested again whenever the screen comes back to the foreground.
        showDialog();
        getOrderinfoUrl();
    }

    @Override
    public void processClick(View v) {
        // One Intent is made per tap; only branches that start an activity fill and use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            // Starts booking with the project preselected, passing the projectId from the last
            // load, an empty shopId and this order's id.
            case R.id.about_version_code://立即预约
                intent.putExtra("appointType", "hasproject");//去预约带入项目
                intent.putExtra("projectId", projectId);
                intent.putExtra("shopId", "");
                intent.putExtra("orderId", orderId);
                intent.setClass(this, MakeAppointActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_orderdetails_refundprogressLin://退款
                intent.setClass(this, RefundProcessActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.activity_orderdetails_moreProjectImg://使用记录
                getProjectRecodeDialog();//项目使用记录弹窗
                break;
            case R.id.activity_orderdetails_copyTxt://复制
                // Copies the trackingNumber set by the last load and confirms with a toast.
                myClip = ClipData.newPlainText("text", trackingNumber);//物流单号
                myClipboard.setPrimaryClip(myClip);
                SmallFeatureUtils.Toast("复制成功");
                break;
            case R.id.activity_orderdetails_cancleOrderTxt://取消订单
                cancleOrderUrl();
                break;
            case R.id.activity_orderdetails_immediatepayTxt://支付
                // Only opens the dialog; the pay request is sent from the go-pay button inside it.
                selectPayTypeDialog();//支付弹窗
                break;
            // All five ids open product details for goodsId, the product id taken from the last
            // loaded order.
            case R.id.activity_orderdetails_evaluateBuyagainTxt://评价晒单、再次购买
            case R.id.activity_orderdetails45_buyagain45Txt://评价晒单、再次购买
            case R.id.activity_orderdetails9_buyagain9Txt://评价晒单、再次购买
            case R.id.activity_orderdetails8_buyagain8Txt://再次购买
            case R.id.activity_orderdetails3_buyagain3Txt://评价晒单、再次购买
                intent.setClass(this, CommodityDetailsActivity.class);//跳转到商品详情
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
               break;
            case R.id.activity_orderdetails_evaluateTheSunTxt://晒单评价
            case R.id.activity_orderdetails_evaluateTxt://晒单评价
                /**
                 * 判断商品数量
                 */
                if (goodsinfoLst !=null){
                    // Reached only after a load has built goodsinfoLst. Exactly one goods opens
                    // the single evaluation screen with plain extras; any other size, zero
                    // included, wraps the list in MultiGoods and passes it with the delivery
                    // values in a Bundle under "bundle". Both use request code 1001, and
                    // onActivityResult reloads the order on return.
                    if (goodsinfoLst.size() == 1) {
                        intent.putExtra("orderID", orderId);
                        intent.putExtra("goodsID", goodsId);//评论ID
                        intent.putExtra("canevent", evaluateType);//是否评论：1可评论，2已评论
                        intent.putExtra("imgpathUrl", imgpathUrl);
                        intent.setClass(this, OrderEvaluationActivity.class);//跳转到评价界面
                        startActivityForResult(intent, 1001);
                    }else{
                        MultiGoods multiGoods = new MultiGoods();
                        multiGoods.setGoodsinfoLst(goodsinfoLst);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderID", orderId);
                        bundle.putString("goodsID", goodsId);//评论ID
                        bundle.putString("canevent", evaluateType);//是否评论：1可评论，2已评论
                        bundle.putString("is_express", is_express);//1快递 2同城配送
                        bundle.putString("express", express);//运费 5.0
                        bundle.putString("expressLong", expressLong);//同城配送 5.0
                        // putSerializable needs MultiGoods to be Serializable, and the GoodsInfo
                        // items it holds are carried with it inside the Bundle.
                        bundle.putSerializable("multiGoods",multiGoods);//商品集合
                        intent.putExtra("bundle",bundle);
                        intent.setClass(this, MultigoodsOrderevaluateActivity.class);//跳转到多商品评价界面
                        startActivityForResult(intent, 1001);
                    }
                }
                break;
            case R.id.activity_orderdetails9_refuseOrder9Txt://退款
            case R.id.activity_orderdetails8_refuseOrder8Txt://退款
            case R.id.activity_orderdetails3_refuseOrder3Txt://退款
            case R.id.activity_orderdetails_refuseOrderTxt://退款
                // Sends the raw orderStatus field plus telephone and modeName from the last load;
                // request code 1002, and the return reloads the order like every other result.
                intent.setClass(this, ApplyforRefundActivity.class);//申请退款
                intent.putExtra("orderStatus", orderStatus);
                intent.putExtra("orderId", orderId);
                intent.putExtra("telephone", telephone);
                intent.putExtra("modeName", modeName);
                startActivityForResult(intent, 1002);
                break;
            case R.id.activity_orderdetails8_receiptok8Txt://确认收货
            case R.id.activity_orderdetails_receiptokTxt://确认收货
                // Posts confirm-receipt; on success the callback reloads the order, so the screen
                // is rebuilt from the new reply.
                confirmReceiptUrl();
                break;
            case R.id.activity_orderdetails3_atonceEvaluate3Txt://立即预约、评价晒单
                // orderoperateType is chosen in the status 3 branch of setViewValue: "1" for a
                // project order with a projectId, "2" for one without; for other goods types it
                // keeps its previous value, starting at "1".
                if (orderoperateType.equals("1")){
                    intent.putExtra("appointType", "hasproject");//去预约带入项目
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("shopId", "");
                    intent.putExtra("orderId", orderId);
                    intent.setClass(this, MakeAppointActivity.class);
                    startActivity(intent);
                }else{
                    /**
                     * 判断商品数量
                     */
                    if (goodsinfoLst !=null){
                        // Same single-versus-multi evaluation routing as the evaluate buttons
                        // above, with the same extras and request code 1001.
                        if (goodsinfoLst.size() == 1) {
                            intent.putExtra("orderID", orderId);
                            intent.putExtra("goodsID", goodsId);//评论ID
                            intent.putExtra("canevent", evaluateType);//是否评论：1可评论，2已评论
                            intent.putExtra("imgpathUrl", imgpathUrl);
                            intent.setClass(this, OrderEvaluationActivity.class);//跳转到评价界面
                            startActivityForResult(intent, 1001);
                        }else{
                            MultiGoods multiGoods = new MultiGoods();
                            multiGoods.setGoodsinfoLst(goodsinfoLst);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderID", orderId);
                            bundle.putString("goodsID", goodsId);//评论ID
                            bundle.putString("canevent", evaluateType);//是否评论：1可评论，2已评论
                            bundle.putString("is_express", is_express);//1快递 2同城配送
                            bundle.putString("express", express);//运费 5.0
                            bundle.putString("expressLong", expressLong);//同城配送 5.0
                            bundle.putSerializable("multiGoods",multiGoods);//商品集合
                            intent.putExtra("bundle",bundle);
                            intent.setClass(this, MultigoodsOrderevaluateActivity.class);//跳转到多商品评价界面
                            startActivityForResult(intent, 1001);
                        }
                    }
                }
                break;
            case R.id.base_backleftnoright_leftRelayout:
                // Closes this screen through AppManager.
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.dialog_projectrecord_dialogcloseLayout://取消按钮
                // Dismisses only the most recently built record dialog, and only while it is still
                // showing.
                if (useProjectDialog != null) {
                    if (useProjectDialog.isShowing()) {
                        useProjectDialog.dismiss();
                    }
                }
                break;
            case R.id.dialog_selectpaystyle_selectWeiXinLin://选择微信
                // setSelectPayType(0) selects the WeChat image and clears Alipay; payment must
                // change with it, since orderNoPayUrl reads only payment, not the images.
                setSelectPayType(0);
                payment = "2";
                break;
            case R.id.dialog_selectpaystyle_selectAliLin://选择支付宝
                setSelectPayType(1);
                payment = "1";
                break;
            case R.id.dialog_selectpaystyle_gopayTxt://去支付
                // The request is asynchronous, so the dialog is dismissed at once, before any
                // payment reply arrives.
                orderNoPayUrl();//未支付订单支付
                if (selectStyleDialog != null) {
                    selectStyleDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the pay gate, then reloads; Android calls onActivityResult before onResume, so
        // returning from a screen started for a result runs the fetch twice.
        canClick = true;
        showDialog();
        getOrderinfoUrl();
    }

    //使用记录dialog
    private void getProjectRecodeDialog() {
        // Height comes from SmallFeatureUtils and width from the default display metrics; for
        // example, a window height of 1920 px gives a dialog 640 px tall, pinned to the bottom at
        // full screen width.
        int height = SmallFeatureUtils.getWindowHeight();
        useProjectDialog = new Dialog(this, R.style.MyDialog);
        useProjectDialog.setContentView(R.layout.dialog_projectrecode_recordlayout);
        // Views are wired before show so the list and the close button work from the first frame.
        setProjectRecode(useProjectDialog);
        Window dialogWindow = useProjectDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm); //获取屏幕宽、高用
        lp.width = dm.widthPixels; //宽高可设置具体大小
        lp.height = height / 3;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        useProjectDialog.show();
    }

    private void setProjectRecode(Dialog dialog) {
        dialogcloseLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_projectrecord_dialogcloseLayout);
        projectRecycleview = (RecyclerView) dialog.findViewById(R.id.dialog_projectrecord_projectRecycleview);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        projectRecycleview.setLayoutManager(verLinlayout);
        // Uses the activity's single adapter, so the list shows whatever setmDates received on the
        // last load.
        projectRecycleview.setAdapter(recodeAdapter);
        // Close taps reach the dialog close case in processClick.
        dialogcloseLayout.setOnClickListener(this);
    }

    //选择支付类型
    private void selectPayTypeDialog() {
        // A new dialog per tap; payTypeDialogView resets the choice to WeChat every time, so an
        // earlier Alipay choice is not kept.
        selectStyleDialog = new Dialog(this, R.style.MyDialog);
        selectStyleDialog.setContentView(R.layout.dialog_selectpay_stylelayout);
        payTypeDialogView(selectStyleDialog);
        Window dialogWindow = selectStyleDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm); //获取屏幕宽、高用
        lp.width = dm.widthPixels; //宽高可设置具体大小
        // Only the width is forced, to the screen width; the height is left to the layout and the
        // dialog is pinned to the bottom.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        selectStyleDialog.show();
    }

    /**
     * Selects exactly the image at index i and clears the rest; for example, i = 1 clears WeChat
     * at index 0 and selects Alipay at index 1. paytypes must already be built by
     * payTypeDialogView.
     */
    private void setSelectPayType(int i) {
        for (int j = 0; j < paytypes.size(); j++) {
            ImageView img = paytypes.get(j);
            if (i == j) {
                img.setSelected(true);
            } else {
                img.setSelected(false);
            }
        }
    }

    private void payTypeDialogView(Dialog dialog) {
        selectWeiXinLin = (LinearLayout) dialog.findViewById(R.id.dialog_selectpaystyle_selectWeiXinLin);
        selectWeiXinImg = (ImageView) dialog.findViewById(R.id.dialog_selectpaystyle_selectWeiXinImg);
        selectAliLin = (LinearLayout) dialog.findViewById(R.id.dialog_selectpaystyle_selectAliLin);
        selectAliImg = (ImageView) dialog.findViewById(R.id.dialog_selectpaystyle_selectAliImg);
        gopayTxt = (TextView) dialog.findViewById(R.id.dialog_selectpaystyle_gopayTxt);
        gopayTxt.setOnClickListener(this);
        selectWeiXinLin.setOnClickListener(this);
        selectAliLin.setOnClickListener(this);
        // The order of these adds fixes the indexes setSelectPayType uses.
        paytypes = new ArrayList<>();
        paytypes.add(selectWeiXinImg);
        paytypes.add(selectAliImg);
        setSelectPayType(0);
        payment = "2";
    }

    /**
     * 订单详情接口
     */
    private void getOrderinfoUrl() {
        // token is inherited; onActivityResult reloads it from preferences, so a login on a
        // started screen is picked up by the next fetch.
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        map.put("orderType",orderType);
        map.put("orderId",orderId);
        // NO_CACHE sends every call to the network; the tag ties the request to this activity.
        OkGo.<String>post(HttpUtils.getOrderinfoUrl)
                .tag(this)
                .cacheKey("getOrderinfoUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        // On failure the content is revealed anyway and keeps whatever the
                        // previous load put there.
                        SmallFeatureUtils.Toast("网络不给力，请重试...");
                        hideDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The spinner is hidden before parsing, so a reply that fails to parse
                        // still reveals the content.
                        hideDialog();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jb = new JSONObject(json);
                            String state  = jb.optString("state");
                            // Only state "200" fills the screen; "-1" opens login with request
                            // code 1001, whose return reloads the order; any other state leaves
                            // the screen as it was.
                            if (state.equals("200")){
                                // Removes the trailing space after goodsId and projectId so
                                // fastjson can match those keys to the bean; for example, a key
                                // written "goodsId " becomes "goodsId". The replace runs over the
                                // whole body, values included.
                                json = json.replace("goodsId ", "goodsId").replace("projectId ", "projectId");
                                OrderinfoBean orderinfoBean = JSON.parseObject(json, OrderinfoBean.class);
                                if (orderinfoBean != null){
                                    OrderinfoData data = orderinfoBean.getData();
                                    if (data != null){//设置订单详情数据
                                        setViewValue(data);
                                    }
                                }
                            }else if(state.equals("-1")){
                                Intent intent = new Intent();
                                intent.setClass(OrderDetailsActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            // Only org.json failures are caught here; a body that is not a JSON
                            // object is printed and the screen keeps its previous values.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 取消订单接口
     */
    private void cancleOrderUrl() {
        // Cancelling sends only the token and the order id.
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        map.put("orderId",orderId);
        OkGo.<String>post(HttpUtils.cancleOrderUrl)
                .tag(this)
                .cacheKey("getOrderinfoUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failure only logs; the user sees no message and the screen stays as it
                        // is.
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jb = new JSONObject(json);
                            String state  = jb.optString("state");
                            if (state.equals("200")){
                                SmallFeatureUtils.Toast("订单取消成功");
                                // On success it asks AppManager to finish MyOrderActivity, starts
                                // a new one with appointType "order", then finishes this screen,
                                // so the user lands on a fresh order list.
                                AppManager.getAppManager().finishActivity(MyOrderActivity.class);
                                Intent intent = new Intent();
                                intent.putExtra("appointType", "order");//订单中心
                                intent.setClass(OrderDetailsActivity.this, MyOrderActivity.class);
                                startActivity(intent);
                                AppManager.getAppManager().finishActivity(OrderDetailsActivity.this);
                            }else if(state.equals("-1")){
                                Intent intent = new Intent();
                                // Unlike the other login redirects, this one adds an empty
                                // loginType extra.
                                intent.putExtra("loginType","");
                                intent.setClass(OrderDetailsActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 未支付订单支付
     */
    private void orderNoPayUrl() {
        // The map is built even when canClick blocks the post, using the payment chosen in the
        // dialog.
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        map.put("orderId",orderId);
        map.put("payType",payment);//1:支付宝支付 2:微信支付
        map.put("orderType",orderType);
        // Posts only while the gate is open; onResume is the only place that reopens it.
        if (canClick){
            OkGo.<String>post(HttpUtils.orderNoPayUrl)
                    .tag(this)
                    .cacheKey("orderNoPayUrl")
                    .cacheMode(CacheMode.NO_CACHE)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Logger.d(String.valueOf(response.body()));
                            Logger.d("网络什么情况");
                            SmallFeatureUtils.Toast("网络不给力，请重试...");
                            canClick = false;
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            // Cleared before parsing, so a reply that fails to parse still closes
                            // the gate.
                            canClick = false;
                            String json = response.body();
                            Logger.json(json);
                            try {
                                JSONObject jb = new JSONObject(json);
                                String state  = jb.optString("state");
                                if (state.equals("200")){
                                    JSONObject data = jb.optJSONObject("data");
                                    if (data != null){
                                        // The payRes shape depends on the method: WeChat reads it
                                        // as a JSON object and skips the call when it is absent,
                                        // Alipay reads it as a string; any payment value other
                                        // than "1" or "2" does nothing.
                                        switch (payment) {
                                            case "2": { //微信支付
                                                JSONObject payRes = data.optJSONObject("payRes");
                                                if (payRes != null){
                                                    Pay pay = new Pay(new JSONObject(),"1","orderNo");
                                                    pay.wxpay(OrderDetailsActivity.this,payRes);
                                                }
                                                break;
                                            }
                                            case "1": { //支付宝支付
                                                String alipay = data.optString("payRes");
                                                JSONObject jb2 = new JSONObject();
                                                Pay pay = new Pay(jb2,"1","orderNo");
                                                pay.pay(OrderDetailsActivity.this,alipay);
                                                break;
                                            }
                                        }
                                    }
                                }else if(state.equals("-1")){
                                    Intent intent = new Intent();
                                    intent.setClass(OrderDetailsActivity.this,LoginActivity.class);
                                    startActivityForResult(intent,1001);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads token first, since the started screen may have been login; neither the request
        // code nor the result code is checked, so every return reloads the order.
        token = preferenceUtil.getString("token");
        showDialog();
        getOrderinfoUrl();
    }

    private void setViewValue(OrderinfoData data) {

        // Both the field and a local copy are set; the status 3 branch below reads the local.
        this.projectId = data.getProjectId();
        String projectId = data.getProjectId();
        // A fresh list per load, so evaluation screens get only this reply's goods.
        goodsinfoLst = new ArrayList<>();
        /**
         * 快递方式
         */
        is_express = data.getIs_express();//1快递  2同城配送
        express = data.getExpress();//快递
        expressLong = data.getExpress_long();//同城配送
        goodsId = data.getGoodsId();//商品ID
        String is_refund = data.getIs_refund();//是否可退款：1可退款，2不可退款
        // A missing is_refund becomes "0", which hides every refund button below.
        if (TextUtils.isEmpty(is_refund)){
            is_refund = "0";
        }
        if (is_refund.equals("1")){//1可退款，2不可退款
            refuseOrderTxt.setVisibility(View.VISIBLE);
        }else{
            refuseOrderTxt.setVisibility(View.INVISIBLE);
        }
        modeName = data.getModeName();//项目名称
        telephone = data.getTelephone();//电话
        this.orderStatus = data.getOrderStatus();//订单状态：1待支付 3已支付 4申请退款  5已退款 6已完成
        String orderStatus = data.getOrderStatus();//空时按待支付处理
        // An empty orderType is stored as "1" in the field, so later requests send "1".
        if (TextUtils.isEmpty(orderType)) {
            orderType = "1";
        }
        // An empty status counts as awaiting payment only in this local; the orderStatus field
        // stays empty and is sent that way to the refund screen.
        if (TextUtils.isEmpty(orderStatus)) {
            orderStatus = "1";
        }
        String godosBuyType = data.getGodosBuyType();//1商品 2项目
        if (TextUtils.isEmpty(godosBuyType)) {
            godosBuyType = "1";
        }


        // Sets the status label and, for statuses 6, 7 and 10, evaluateType; other statuses keep
        // the previous evaluateType, and unknown codes keep the previous label.
        switch (orderStatus) {
            case "1":
                orderStateTxt.setText("待支付");
                break;
            case "3":
                orderStateTxt.setText("已支付");
                break;
            case "4":
                orderStateTxt.setText("退款中");
                break;
            case "5":
                orderStateTxt.setText("已退款");
                break;
            case "6":
            case "10":
                evaluateType = "1";//是否评论：1可评论，2已评论
                orderStateTxt.setText("已完成");
                break;
            case "7":
                evaluateType = "2";//是否评论：1可评论，2已评论
                orderStateTxt.setText("已评价");
                break;
            case "8":
                orderStateTxt.setText("已发货");
                break;
            case "9":
                orderStateTxt.setText("待发货");
                break;
            case "11":
                orderStateTxt.setText("已预约");
                break;
            default:
                break;
        }
        String receiver = data.getReceiver();//收货人
        String receiverPhone = data.getReceiverPhone();//收货人电话
        String receiverAddress = data.getReceiverAddress();//收货地址

        // An empty receiver shows a placeholder name and an empty address a placeholder text; the
        // phone is shown as received.
        String name = TextUtils.isEmpty(receiver)?"昵称":receiver;
        nameTxt.setText(name);//收货人
        phoneNumTxt.setText(receiverPhone);//手机号
        String address = TextUtils.isEmpty(receiverAddress)?"无":receiverAddress;
        addressTxt.setText("地址："+address);//地址

        int with = SmallFeatureUtils.getWindowWith();
        // Square thumbnail five twenty-fourths of the window width; for example, a 1080 px wide
        // window gives 225 x 225 px. Every row's image shares this one LayoutParams instance.
        RelativeLayout.LayoutParams imginfoParam = new RelativeLayout.LayoutParams(with*5/24, with*5/24);//图片布局

        List<OrderinfoData.GoodsinfosBean> goodsinfos = data.getGoodsinfos();//多个商品数据
        // Cleared first so repeated loads do not stack duplicate rows.
        rootViewTop.removeAllViews();//清空布局
        GoodsInfo goodsInfo;
        for (int i = 0; i < goodsinfos.size(); i++) {
            goodsInfo = new GoodsInfo();
            // A row is inflated for every entry, but only rows for non-null entries are filled and
            // added.
            ViewGroup headerLayout = (ViewGroup) LayoutInflater.from(this) .inflate(R.layout.layout_order_details_top, null);
            ImageView goodsImg = (ImageView) headerLayout.findViewById(R.id.layout_orderdetails_goodsImg);//商品图片
            TextView goodsNameTxt = (TextView) headerLayout.findViewById(R.id.layout_orderdetails_goodsNameTxt);//商品名称
            TextView goodsOldpriceTxt = (TextView) headerLayout.findViewById(R.id.layout_orderdetails_goodsOldpriceTxt);//商品数量
            TextView goodsPriceTxt = (TextView) headerLayout.findViewById(R.id.layout_orderdetails_goodsPriceTxt);//商品金额
            TextView goodsStyleTxt = (TextView) headerLayout.findViewById(R.id.layout_orderdetails_goodsStyleTxt);//商品规格
            goodsImg.setLayoutParams(imginfoParam);
            OrderinfoData.GoodsinfosBean bean = goodsinfos.get(i);
            if (bean != null) {
                goodsInfo.setId(bean.getId());
                goodsInfo.setIs_evaluate(bean.getIs_evaluate());
                goodsInfo.setTitle(bean.getTitle());
                goodsInfo.setThumbnail(bean.getThumbnail());
                goodsinfoLst.add(goodsInfo);
                int buy_num = bean.getBuy_num();
                String goodsTitle2 = bean.getTitle();
                goodsTitle2 = TextUtils.isEmpty(goodsTitle2)?"标题":goodsTitle2;
                String goodsStyle2 = bean.getName();
                goodsStyle2 = TextUtils.isEmpty(goodsStyle2)?"x1":goodsStyle2;
                String goodsPrice2 = bean.getPrice();//商品金额
                goodsPrice2 = TextUtils.isEmpty(goodsPrice2)?"0.00":goodsPrice2;
                String goodsThumbnail2 = bean.getThumbnail();//商品图片
                goodsThumbnail2 = TextUtils.isEmpty(goodsThumbnail2)?"no":goodsThumbnail2;
                // Overwritten on each row, so after the loop it holds the last non-null entry's
                // thumbnail.
                imgpathUrl = goodsThumbnail2;
                //加载图片
                if (Util.isOnMainThread()) {
                    // Glide loads only on the main thread; otherwise the row keeps the image from
                    // its layout.
                    GlideUtils.loadImgUtils(this, goodsThumbnail2, goodsImg, R.drawable.projecticon, R.drawable.projecticon);
                }
                goodsNameTxt.setText(goodsTitle2);
                goodsOldpriceTxt.setText("x "+buy_num);
                goodsStyleTxt.setText(goodsStyle2);
                goodsPriceTxt.setText("¥"+goodsPrice2);
                rootViewTop.addView(headerLayout);

            }
        }

        String goodsTitle = data.getGoodsTitle();//商品标题
        String goodsThumbnail = data.getGoodsThumbnail();//商品图片
        String goodsOriginalPrice = data.getGoodsOriginalPrice();//商品原金额
        String goodsPrice = data.getGoodsPrice();//商品金额
        goodsTitle = TextUtils.isEmpty(goodsTitle)?"标题":goodsTitle;
        goodsPrice = TextUtils.isEmpty(goodsPrice)?"0.00":goodsPrice;
        goodsOriginalPrice = TextUtils.isEmpty(goodsOriginalPrice)?"0.00":goodsOriginalPrice;
        goodsThumbnail = TextUtils.isEmpty(goodsThumbnail)?"no":goodsThumbnail;

        String shippingStatus = data.getShippingStatus();//发货状态：1待发货，2已发货
        if (TextUtils.isEmpty(shippingStatus)) {
            shippingStatus = "1";
        }
        trackingNumber = data.getTrackingNumber();//物流单号
        String tracking_name = data.getTracking_name();//快递公司名称
        // Pay buttons appear only while awaiting payment, and the refund-progress row only for
        // statuses 4 and 5.
        if (orderStatus.equals("1")) {
            orderpayDetailsLayout.setVisibility(View.VISIBLE);//支付按钮布局
        } else {
            orderpayDetailsLayout.setVisibility(View.GONE);//支付按钮布局
        }
        if (orderStatus.equals("4") || orderStatus.equals("5")) {
            refundprogressLin.setVisibility(View.VISIBLE);//退款
        } else {
            refundprogressLin.setVisibility(View.GONE);//退款
        }

        if (orderStatus.equals("9") || orderStatus.equals("8") || orderStatus.equals("3")|| orderStatus.equals("6")) {
            refuseOrderLayout.setVisibility(View.VISIBLE);//申请退款布局
            if (is_refund.equals("1")) {//1可退款，2不可退款
                refuseOrderTxt.setVisibility(View.VISIBLE);
            } else {
                refuseOrderTxt.setVisibility(View.GONE);
            }
            // evaluateTxt is shown for statuses 3 and 6 and hidden for 8 and 9; other statuses
            // keep its earlier visibility.
            if (orderStatus.equals("3") || orderStatus.equals("6")) {
                evaluateTxt.setVisibility(View.VISIBLE);
            } else {
                evaluateTxt.setVisibility(View.GONE);
            }
        } else {
            refuseOrderLayout.setVisibility(View.GONE);//退款布局
            refuseOrderTxt.setVisibility(View.GONE);//申请退款
        }

        // Physical goods ("1", also the default when the type is empty) show the address, delivery
        // and copy rows; project orders hide all of them.
        if (godosBuyType.equals("1")){
            addressLin.setVisibility(View.VISIBLE);
            copyTxt.setVisibility(View.VISIBLE);
            freightTypeLin.setVisibility(View.VISIBLE);
            // The courier row is first set by status, then overridden by whether a courier name
            // exists: with one it shows the company and tracking number, without one it shows the
            // awaiting-shipment text and hides the copy button.
            if (orderStatus.equals("1")) {//待支付
                expressCompanyTxt.setVisibility(View.GONE);
                logisticsLin.setVisibility(View.GONE);
            } else {
                expressCompanyTxt.setVisibility(View.VISIBLE);
                logisticsLin.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(tracking_name)) {
                expressCompanyTxt.setVisibility(View.VISIBLE);
                expressCompanyTxt.setText("快递公司："+tracking_name);
                logisticsTxt.setText("快递单号："+trackingNumber);//物流单号
            } else {
                expressCompanyTxt.setVisibility(View.GONE);
                logisticsTxt.setText("物流详情：待发货");//物流单号
                copyTxt.setVisibility(View.GONE);
            }
            // The receipt row shows only for shipped goods, status 8.
            if (orderStatus.equals("8")) {//已发货
                goodsreceiptLayout.setVisibility(View.VISIBLE);
            } else {
                goodsreceiptLayout.setVisibility(View.GONE);
            }
        }else{
            freightTypeLin.setVisibility(View.GONE);
            addressLin.setVisibility(View.GONE);
            copyTxt.setVisibility(View.GONE);
            logisticsTxt.setVisibility(View.GONE);
            expressCompanyTxt.setVisibility(View.GONE);
            goodsreceiptLayout.setVisibility(View.GONE);
        }

        String orderCode = data.getOrderCode();//订单号
        orderCodeTxt.setText("订单编号："+orderCode);
        String addTime = data.getAddTime();//添加时间
        orderTimeTxt.setText("下单时间："+addTime);
        String payType = data.getPayType();//1:支付宝 2：微信支付
        if (TextUtils.isEmpty(payType)) {
            payType = "2";
        }
        // The payment method is hidden while the order is unpaid (status 1 or 2); an empty payType
        // is shown as WeChat.
        if (orderStatus.equals("1") || orderStatus.equals("2")) {
            payTypeTxt.setVisibility(View.GONE);
        } else {
            payTypeTxt.setVisibility(View.VISIBLE);
        }
        if (payType.equals("2")) {
            payTypeTxt.setText("支付方式：微信支付");
        } else {
            payTypeTxt.setText("支付方式：支付宝支付");
        }
        // The order amount row shows the original goods price and the bottom total shows
        // orderAmount; empty values show as 0.00.
        goodsOriginalPrice = data.getGoodsOriginalPrice();//商品原价格
        goodsOriginalPrice = TextUtils.isEmpty(goodsOriginalPrice) ? "0.00" : goodsOriginalPrice;
        orderTotalPriceTxt.setText("¥ " + goodsOriginalPrice);//总计
        String f = data.getFreightPrice();//运费
        f = TextUtils.isEmpty(f) ? "0.00" : f;
        freightPriceTxt.setText("¥ " + f);//运费
        String payAmount = data.getPayAmount();
        payAmount = TextUtils.isEmpty(payAmount) ? "0.00" : payAmount;

        String orderAmount = data.getOrderAmount();//实付金额
        orderAmount = TextUtils.isEmpty(orderAmount) ? "0.00" : orderAmount;
        actualPriceTxt.setText("¥ " + orderAmount);//实际支付
        String projectName = data.getProjectName();//项目名称
        String projectCode = data.getProjectCode();//项目编号
        String projectLastNum = data.getProjectLastNum();//剩余次数
        // The project block shows only when the reply has a project name.
        if (TextUtils.isEmpty(projectName)) {//项目名称为空的时候
            projectRelayout.setVisibility(View.GONE);
        } else {
            projectRelayout.setVisibility(View.VISIBLE);
        }
        int num = 0;
        // An absent or non-numeric projectLastNum counts as 0; for example, "3" shows x3 with the
        // not-used label, while null shows x0 with the used label.
        try {
            num = Integer.parseInt(projectLastNum);
        } catch (Exception e) {
        }
        useCouponNumTxt.setText("可使用次数 x" + String.valueOf(num));
        projectNumTxt.setText(projectCode);
        if (num == 0) {
            couponStateTxt.setText("已使用");
        } else {
            couponStateTxt.setText("未使用");
        }

        projectNameTxt.setText("购买项目：" + projectName);
        List<ProjectCodeInfo> projectCodeList = data.getProjectCodeList();
        // The more-records icon shows only for a non-empty list, but the adapter gets the list
        // either way, even when it is null or empty.
        if (projectCodeList != null && projectCodeList.size() > 0) {
            moreProjectImg.setVisibility(View.VISIBLE);
        } else {
            moreProjectImg.setVisibility(View.INVISIBLE);
        }
        recodeAdapter.setmDates(projectCodeList);

        // Always true, since the local orderStatus was defaulted to "1" above. Each branch sets
        // only the layouts it names, and the others keep their visibility from the layout or an
        // earlier load; for example, status 8 with is_refund "1" shows orderState8Layout and its
        // refund button and hides the evaluated, pay and refund layouts.
        if (!TextUtils.isEmpty(orderStatus)) {
            if (orderStatus.equals("7")) {//已评价
                evaluatedLayout.setVisibility(View.VISIBLE);
                orderpayDetailsLayout.setVisibility(View.GONE);
                refuseOrderLayout.setVisibility(View.GONE);
                orderState8Layout.setVisibility(View.GONE);
            } else if (orderStatus.equals("8")) {//已发货
                orderState8Layout.setVisibility(View.VISIBLE);
                if (is_refund.equals("1")){//1可退款，2不可退款
                    refuseOrder8Txt.setVisibility(View.VISIBLE);
                }else{
                    refuseOrder8Txt.setVisibility(View.GONE);
                }

                evaluatedLayout.setVisibility(View.GONE);
                orderpayDetailsLayout.setVisibility(View.GONE);
                refuseOrderLayout.setVisibility(View.GONE);
            } else if (orderStatus.equals("4") || orderStatus.equals("5") || orderStatus.equals("11")) {//退款中、已退款、已预约
                // Refunding, refunded and booked orders share the buy-again group and hide every
                // other button group.
                orderState45Layout.setVisibility(View.VISIBLE);
                orderState8Layout.setVisibility(View.GONE);
                orderState9Layout.setVisibility(View.GONE);
                orderState3Layout.setVisibility(View.GONE);
                evaluatedLayout.setVisibility(View.GONE);
                orderpayDetailsLayout.setVisibility(View.GONE);
                refuseOrderLayout.setVisibility(View.GONE);

            } else if (orderStatus.equals("3")) {
                orderState3Layout.setVisibility(View.VISIBLE);
                if (is_refund.equals("1")){//1可退款，2不可退款
                    refuseOrder3Txt.setVisibility(View.VISIBLE);
                }else{
                    refuseOrder3Txt.setVisibility(View.GONE);
                }
                orderState8Layout.setVisibility(View.GONE);
                evaluatedLayout.setVisibility(View.GONE);
                orderpayDetailsLayout.setVisibility(View.GONE);
                refuseOrderLayout.setVisibility(View.GONE);

                //is_make为1时显示立即预约/评价晒单按钮
                if ("1".equals(data.getIs_make())){
                    // The booking/evaluation button appears only when is_make is "1"; its text and
                    // action change below only for project orders ("2").
                    atonceEvaluate3Txt.setVisibility(View.VISIBLE);
                }else{
                    atonceEvaluate3Txt.setVisibility(View.GONE);
                }
                if (godosBuyType.equals("2")){//1商品 2项目
                    // projectId here is the local read from this reply, so a project without one
                    // gets the evaluation style and evaluateType "1".
                    if (!TextUtils.isEmpty(projectId)){
                        atonceEvaluate3Txt.setText("立即预约");
                        atonceEvaluate3Txt.setBackgroundResource(R.drawable.order_evaluatebg);
                        atonceEvaluate3Txt.setTextColor(Color.parseColor("#f4c7a4"));
                        orderoperateType = "1";
                    }else{//评价晒单
                        orderoperateType = "2";
                        evaluateType = "1";
                        atonceEvaluate3Txt.setBackgroundResource(R.drawable.applyrefuse_bgicon);
                        atonceEvaluate3Txt.setTextColor(Color.parseColor("#666666"));
                        atonceEvaluate3Txt.setText("评价晒单");
                    }
                }

            } else if (orderStatus.equals("1")) {//待支付
                orderpayDetailsLayout.setVisibility(View.VISIBLE);
                refuseOrderLayout.setVisibility(View.GONE);
            } else if (orderStatus.equals("9")) {//待发货
                orderState9Layout.setVisibility(View.VISIBLE);
                if (is_refund.equals("1")){//1可退款，2不可退款
                    refuseOrder9Txt.setVisibility(View.VISIBLE);
                }else{
                    refuseOrder9Txt.setVisibility(View.GONE);
                }
                orderState8Layout.setVisibility(View.GONE);
                evaluatedLayout.setVisibility(View.GONE);
                orderpayDetailsLayout.setVisibility(View.GONE);
                refuseOrderLayout.setVisibility(View.GONE);
            } else {
                // Every other status, including 2, 6 and 10, shows the evaluated layout and hides
                // the pay, refund and status 8 and 9 groups.
                evaluatedLayout.setVisibility(View.VISIBLE);
                orderState9Layout.setVisibility(View.GONE);
                orderState8Layout.setVisibility(View.GONE);
                orderpayDetailsLayout.setVisibility(View.GONE);
                refuseOrderLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 确认收货
     */
    private void confirmReceiptUrl() {
        // Sends only the token and order id; success shows a prompt and reloads the order, and
        // failure only logs.
        Map<String,String> map=new HashMap<>();
        map.put("token",token);
        map.put("orderId",orderId);
        OkGo.<String>post(HttpUtils.getSureOrderUrl)
                .tag(this)
                .cacheKey("confirmReceiptUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jb = new JSONObject(json);
                            String state  = jb.optString("state");
                            // Only state "200" reloads; "-1" opens login with request code 1001,
                            // and other states change nothing.
                            if (state.equals("200")){
                                SmallFeatureUtils.Toast("确认收货成功，评价晒单有机会获得积分哟！");
                                showDialog();
                                getOrderinfoUrl();//刷新订单详情
                            }else if(state.equals("-1")){
                                Intent intent = new Intent();
                                intent.setClass(OrderDetailsActivity.this,LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
