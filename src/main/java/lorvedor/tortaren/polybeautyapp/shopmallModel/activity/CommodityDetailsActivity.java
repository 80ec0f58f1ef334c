/*
 * Shows one shop item with three tab fragments, a bottom bar for collecting, calling, the cart and
 * buying, and a bottom dialog that picks a package, quantity and payment mode before handing an
 * order to BuyGoodsActivity. initViews reads goodsId and inviturl from the intent and installs the
 * first fragment; initData asks GoodsDetailPresenterImpl for the item and separately requests an
 * invitation code. The presenter's reply arrives in showData, which fills shared fields
 * (formatList, goodsIndexData, prices, buyNumInt, the intent* values). initdialogEvent, the dialog
 * cases in processClick and the purchase bundle read those fields later, so the dialog shows real
 * prices only after showData has run. A "-1" state on the cart, collect or invitation request
 * opens LoginActivity for result 1001, and onActivityResult reloads the item on return.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.tortaren.myapp.adapter2.BaseRecyclerAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.GoodsDialogView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.SelectFormatAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsIndexBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsIndexData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsPackage;
import lorvedor.tortaren.polybeautyapp.shopmallModel.fragment.EvaluationlstFragment;
import lorvedor.tortaren.polybeautyapp.shopmallModel.fragment.GoodsDetailFragment;
import lorvedor.tortaren.polybeautyapp.shopmallModel.fragment.ProductDetailsFragment;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.GoodsDetailPresenter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl.GoodsDetailPresenterImpl;
import lorvedor.tortaren.polybeautyapp.shopmallModel.view.ProductViewPager;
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
 * The mLink router annotation registers this activity under the key jmhLinkGoodsKey; the item id
 * is still read from the goodsId intent extra in initViews.
 */
@MLinkRouter(keys = {"jmhLinkGoodsKey"})
public class CommodityDetailsActivity extends BaseActivity implements GoodsDialogView, ProductDetailsFragment.GoodsHeadTitleShow {
    @BindView(R.id.activity_commdetails_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_commdetails_rightRelayout)
    RelativeLayout rightRelayout;
    @BindView(R.id.activity_commdetails_mViewPager)
    ProductViewPager mViewPager;
    @BindView(R.id.activity_commdetails_collectionImg)
    ImageView collectionImg;
    @BindView(R.id.activity_commdetails_addShoppingCartTxt)
    TextView addShoppingCartTxt;
    @BindView(R.id.activity_commdetails_buyTxt)
    TextView buyTxt;
    @BindView(R.id.activity_commdetails_bottom)
    RelativeLayout bottom;
    @BindView(R.id.activity_commdetails_serviceLin)
    LinearLayout serviceLin;
    @BindView(R.id.activity_commdetails_collectionTxt)
    TextView collectionTxt;
    @BindView(R.id.activity_commdetails_collectionLin)
    LinearLayout collectionLin;
    @BindView(R.id.activity_commdetails_shoppingCartLin)
    LinearLayout shoppingCartLin;
    // Holds the three tab buttons below; setCheckPos still checks them by hand when a fragment,
    // not a tap, changes the tab.
    @BindView(R.id.activity_commdetails_commodityRdgroup)
    RadioGroup commodityRdgroup;
    @BindView(R.id.activity_commdetails_commodityRdbtn)
    RadioButton commodityRdbtn;
    @BindView(R.id.activity_commdetails_detailsRdbtn)
    RadioButton detailsRdbtn;
    @BindView(R.id.activity_commdetails_evaluateRdbtn)
    RadioButton evaluateRdbtn;
    // Badge with the cart count; it is hidden when the count is zero and shown again after a
    // successful add.
    @BindView(R.id.activity_commdetails_shoppingCartNumtxt)
    TextView shoppingCartNumtxt;
    // Header row that initViews pushes down by the status-bar height.
    @BindView(R.id.activity_commdetails_headLinlayout)
    LinearLayout headLinlayout;
    // Tab buttons in tab order: index 0 commodity, 1 details, 2 evaluate, matching the indexes
    // passed to setCheckPos and showPos.
    private List<RadioButton> radbtnLst;
    // state holds the collection flag from the server, "1" meaning collected; onBackPressed, the
    // back button and collectionState all test it against "1". goodsId and inviturl come from the
    // intent, and invitstates is copied from the details into the order.
    private String state, goodsId, uid, invitstates, inviturl;
    // Two-decimal formatter used for every money label and for rounding floats: for example
    // 79.899994 formats as "79.90", and Float.valueOf of that text gives 79.9.
    private DecimalFormat dform = new DecimalFormat("######0.00");
    // Quantity in the dialog. It is reset to 1 when details arrive, re-read from the quantity
    // label at the start of each processClick, and kept at 1 or more by the minus button.
    private int buyNumInt = 1;
    // lastStoreMoney is the remaining or full total and lastPreMoney the deposit total for the
    // current quantity; both go into the purchase bundle and into preSaveUtil.
    private float lastPayMoney = 0, lastStoreMoney = 0, lastPreMoney = 0;
    // One Bundle is reused for every purchase launch; each launch puts the same keys again, so the
    // latest values replace the earlier ones.
    private Bundle bundle = new Bundle();
    // Purchase type; starts at 2 and is overwritten from getBuyType each time the dialog is built.
    // Type 1 shows the deposit rows and caps the plus button at stock.
    private int buyType = 2;
    // Float prices for the dialog: oneGoodsPrice is the item price, goodsPrice the unit price of
    // the chosen package, depositpriceDl the unit deposit, surpluspriceDl the unit amount after
    // deposit, and payPrice the amount sent as lastPayMoney. A parse failure sets any of them to
    // 0.
    private Float oneGoodsPrice = Float.valueOf(0), payPrice = Float.valueOf(0), goodsPrice = Float.valueOf(0),
            surpluspriceDl = Float.valueOf(0), depositpriceDl = Float.valueOf(0);
    //弹出框
    private int stockNum;
    // Recreated on every open by commodityStyleDialog; the close and buy-now cases dismiss
    // whichever instance is current.
    private Dialog commodityStyleDialog;
    // Dialog views; all stay null until the dialog is first built, which is why processClick
    // checks buyNumTxt before reading it.
    private LinearLayout dialogLayout, formatStyleLin, selectNumLin, selectPayStyleLin, depositMoneyLin, paidMoneyLin;
    private RadioGroup payTypeRdgroup;
    private RadioButton depositPayRdbtn;
    private ImageView goodsImg, closeDialogImg;
    private TextView payMoneyTxt, haveChosenTxt, haveNumTxt, reduceTxt, buyNumTxt, addTxt, buynowTxt, lastpayMoneyTxt, storeMoneyTxt, stockNumTxt, payTypeTxt, depositMoneyTxt;
    private RecyclerView formatRecyclevieew;
    private GridLayoutManager gridLayoutManager;
    // A single adapter, created in initViews and attached to each new dialog's grid, so the
    // selection that showData marks carries into the dialog.
    private SelectFormatAdapter selectFormatAdapter;
    private GoodsDetailPresenter goodsDetailPresenter;
    // Packages of the item; showData rebuilds the list with entry 0 marked selected, and the
    // grid's item clicks change the marks in place.
    private List<GoodsPackage> formatList;
    private GoodsIndexData goodsIndexData;
    // payTypeStr is "0" for full payment and "1" for deposit; it lives across dialog instances, so
    // a reopened dialog restores the last choice. The share strings are filled by showData.
    private String payTypeStr = "0", shareGoodsDescrip = "", shareGoodsName = "", shareGoodsImg;
    // Values copied from the details into the order bundle; intentStockId is the chosen package
    // id, or "0" when the item has no packages.
    private String intentoldPrice, intentthumbnail, intentgoodsName, intentStockId, intentfreightPrice, intentgoodsPrice;
    // totalGoodsNum is the stock shown and the plus-button cap; showData sets it from the item,
    // and the dialog then replaces it with the selected package's stock. carNum is the local cart
    // badge count.
    private int intentgoodsType, totalGoodsNum = 0, carNum;
    private String stockName, goodsNameDescrip;
    private String depositStr = "0";
    // Chooses what the dialog's buy-now button does: true after the add-to-cart button, false
    // after the buy button.
    private boolean isShoppingCart;
    // callPhoneStr is the service number from the details and stays empty until they load;
    // thumbnail is the item image URL used by the dialog and the share card.
    private String callPhoneStr = "", thumbnail;
    // 邀请页定义
    private UMWeb web;
    // Share link taken from getInvit_url in the details.
    private String withTargetUrl;
    // UMeng 分享监听
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

            preferenceUtil.getValue("uid");

            web = new UMWeb(withTargetUrl);
            web.setTitle(shareGoodsName);//标题

            UMImage umImage = null;
            // Without a thumbnail URL the card falls back to the app logo decoded from resources.
            if (TextUtils.isEmpty(thumbnail)) {
                Bitmap bitmap = BitmapFactory.decodeResource(CommodityDetailsActivity.this.getResources(), R.mipmap.logo);
                umImage = new UMImage(CommodityDetailsActivity.this, bitmap);
            } else {
                umImage = new UMImage(CommodityDetailsActivity.this, thumbnail);
            }

            web.setThumb(umImage);

            web.setDescription(shareGoodsDescrip);
            // Shares to the chosen platform only; the result goes to umShareListener, which toasts
            // success, failure or cancel.
            new ShareAction(CommodityDetailsActivity.this).setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .withFollow(getString(R.string.app_name))
                    .share();
        }
    };
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            SmallFeatureUtils.Toast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SmallFeatureUtils.Toast("分享失败啦");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SmallFeatureUtils.Toast("分享取消了");
        }

    };
    // Stays empty until getBuildInvitation gets a "200" reply; the share button refuses to open
    // the board while it is empty.
    private String buildInvitationCode = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    // Binds the views, reads the intent, and creates the adapter and presenter that initData and
    // the dialog depend on.
    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // Pushes the header below the status bar; the cast requires the header's parent to be a
        // LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headLinlayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headLinlayout.setLayoutParams(layoutParams);

        // goodsId and inviturl stay null if the extras are absent; both are passed as they are to
        // the fragments and to the detail request.
        if (getIntent() != null) {
            goodsId = getIntent().getStringExtra("goodsId");
            inviturl = getIntent().getStringExtra("inviturl");
            Logger.d("inviturl---->" + inviturl);
        }

        radbtnLst = new ArrayList<RadioButton>();
        radbtnLst.add(commodityRdbtn);
        radbtnLst.add(detailsRdbtn);
        radbtnLst.add(evaluateRdbtn);
        // The commodity tab's fragment is installed at start, matching the tab checked in
        // initListener.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.activity_commdetails_fragment, ProductDetailsFragment.newInstance(goodsId, inviturl));
        ft.commit();

        // The adapter starts empty; showData gives it the package list later.
        selectFormatAdapter = new SelectFormatAdapter(this);

        goodsDetailPresenter = new GoodsDetailPresenterImpl(this);

    }

    @Override
    public void initListener() {
        // Checks the first tab to match the fragment installed in initViews. Each view registered
        // below is handled by a case in processClick.
        commodityRdgroup.check(R.id.activity_commdetails_commodityRdbtn);
        serviceLin.setOnClickListener(this);
        collectionLin.setOnClickListener(this);
        buyTxt.setOnClickListener(this);
        addShoppingCartTxt.setOnClickListener(this);
        shoppingCartLin.setOnClickListener(this);
        leftRelayout.setOnClickListener(this);
        rightRelayout.setOnClickListener(this);
        commodityRdbtn.setOnClickListener(this);
        detailsRdbtn.setOnClickListener(this);
        evaluateRdbtn.setOnClickListener(this);
    }

    // Called by ProductDetailsFragment through GoodsHeadTitleShow. Any index moves the tab
    // highlight, but only index 2 swaps the fragment, to the reviews list for this goodsId; other
    // indexes leave the current fragment in place.
    @Override
    public void showPos(int index) {
        setCheckPos(index);
        if (index == 2) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.activity_commdetails_fragment, EvaluationlstFragment.newInstance(goodsId));
            ft.commit();
        }
    }

    // Checks the button at index and unchecks the rest; an index outside 0 to 2 leaves all three
    // unchecked.
    private void setCheckPos(int index) {

        for (int i = 0; i < radbtnLst.size(); i++) {

            RadioButton radbtn = radbtnLst.get(i);
            if (i == index) {
                radbtn.setChecked(true);
            } else {
                radbtn.setChecked(false);
            }

        }
    }


    // The detail request answers through showData. The invitation request runs on its own and only
    // sets buildInvitationCode, so sharing is refused until it succeeds.
    @Override
    public void initData() {
        //请求商品详情数据
        goodsDetailPresenter.getGoodsDetailData(inviturl, goodsId, token);
        getBuildInvitation();
    }


    // Reports RESULT_OK to the caller unless the item is collected on leaving, then closes through
    // AppManager instead of the default back handling.
    @Override
    public void onBackPressed() {
        if (!TextUtils.equals(state, "1")) {
            setResult(RESULT_OK);
        }
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void showNoInetErrorMsg() {

    }


    @Override
    public void showEmptyView() {

    }

    @Override
    public void hintEmptyView() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    // Receives the presenter's detail reply. It rebuilds formatList, fills the share, collection
    // and bottom-bar state, and copies the fields the order bundle needs; with null data it only
    // gives the package grid an empty list.
    @Override
    public void showData(GoodsIndexBean goodsIndexBean) {
        formatList = new ArrayList<GoodsPackage>();
        goodsIndexData = goodsIndexBean.getData();

        if (goodsIndexData != null) {
            shareGoodsDescrip = goodsIndexData.getF_title();
            shareGoodsName = goodsIndexData.getTitle();
            List<GoodsPackage> goodsPackageList = goodsIndexData.getModel();
            formatList.addAll(goodsPackageList);
            callPhoneStr =   goodsIndexData.getTel();
            selectFormatAdapter.notifyDataSetChanged();
            thumbnail = goodsIndexData.getThumbnail();
            totalGoodsNum = goodsIndexData.getNum();
            // The collection flag drives the icon's selected state and its label; collectionState
            // later flips both.
            state = goodsIndexData.getCollection();
            if (TextUtils.equals(state, "1")) {
                collectionImg.setSelected(true);
                collectionTxt.setText("已收藏");
            } else {
                collectionImg.setSelected(false);
                collectionTxt.setText("收藏");
            }
            withTargetUrl = goodsIndexData.getInvit_url();
            if (TextUtils.isEmpty(goodsIndexData.getInvit_status())) {
            }
            rightRelayout.setVisibility(View.VISIBLE);
            // Type 1 items get the cart entry, the add-to-cart button and the cart badge; other
            // types hide the first two.
            if (goodsIndexData.getBuyType() == 1) {
                shoppingCartLin.setVisibility(View.VISIBLE);
                addShoppingCartTxt.setVisibility(View.VISIBLE);
                buyTxt.setBackgroundColor(Color.parseColor("#AE7F47"));

                // The badge shows the server's cart count and is hidden when that count is 0.
                carNum = goodsIndexData.getCarNum();
                shoppingCartNumtxt.setText("" + carNum);

                if (carNum == 0) {
                    shoppingCartNumtxt.setVisibility(View.GONE);
                }

            } else {
                shoppingCartLin.setVisibility(View.GONE);
                addShoppingCartTxt.setVisibility(View.GONE);
                buyTxt.setBackgroundColor(Color.parseColor("#f4c7a4"));
            }
            bottom.setVisibility(View.VISIBLE);
        }
        // The first package starts selected, so the grid highlights it and the dialog prices from
        // it unless the user picks another.
        if (formatList.size() > 0) {
            GoodsPackage goodsPackage = formatList.get(0);
            goodsPackage.setHasSelect(true);
            formatList.set(0, goodsPackage);
        }
        selectFormatAdapter.setData(formatList);
        // Stops here when the reply had no data, after the adapter has been given the empty list.
        if (goodsIndexData == null) {
            return;
        }
        intentgoodsType = goodsIndexData.getBuyType();
        intentgoodsPrice = goodsIndexData.getPrice();
        intentgoodsName = goodsIndexData.getTitle();
        intentthumbnail = thumbnail;
        intentoldPrice = goodsIndexData.getOriginal_price();
        invitstates = goodsIndexData.getInvit_status();
        // A freight flag of "0" gives a freight of "0.00"; otherwise the freight price string is
        // used.
        intentfreightPrice = TextUtils.equals(goodsIndexData.getFreight(), "0") ? "0.00" : goodsIndexData.getFreight_price();
        intentStockId = formatList.size() > 0 ? formatList.get(0).getId() : "0";
        // Quantity restarts at 1 on every load, including the reloads started by onActivityResult.
        buyNumInt = 1;
        // A price of exactly "0.00" selects the buy path that skips the dialog in processClick. If
        // getIs_buyed is 0 the buy button is greyed and made unclickable; otherwise it gets
        // another colour and stays active.
        if (TextUtils.equals("0.00", goodsIndexData.getPrice())) {
            if (goodsIndexData.getIs_buyed() == 0) {
                buyTxt.setBackgroundColor(Color.parseColor("#999999"));
                buyTxt.setClickable(false);
            } else {

                buyTxt.setBackgroundColor(Color.parseColor("#FF0000"));
            }

        }

    }

    @Override
    public void reLogin() {

    }

    // Presenter hook that opens the package dialog.
    @Override
    public void showDialog() {
        commodityStyleDialog();
    }

    //商品规格弹出框

    private void commodityStyleDialog() {
        commodityStyleDialog = new Dialog(this, R.style.MyDialog);
        commodityStyleDialog.setContentView(R.layout.dialog_commodity_stylelayout);
        viewcommodityStyleDialog(commodityStyleDialog);
        Window dialogWindow = commodityStyleDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutParams.width = dm.widthPixels;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(layoutParams);
        commodityStyleDialog.show();
    }

    // Looks up every dialog view into the activity fields, replacing those of any earlier dialog,
    // then hands over to initdialogEvent, which needs all of them.
    private void viewcommodityStyleDialog(Dialog dialog) {
        dialogLayout = (LinearLayout) dialog.findViewById(R.id.dialog_commoditystyle_dialogLayout);
        SmallFeatureUtils.getWindowHeight();
        goodsImg = (ImageView) dialog.findViewById(R.id.dialog_commoditystyle_goodsImg);
        closeDialogImg = (ImageView) dialog.findViewById(R.id.dialog_commoditystyle_closeDialogImg);
        payTypeTxt = (TextView) dialog.findViewById(R.id.dialog_commoditystyle_payTypeTxt);
        payMoneyTxt = (TextView) dialog.findViewById(R.id.dialog_commoditystyle_payMoneyTxt);
        stockNumTxt = (TextView) dialog.findViewById(R.id.dialog_commoditystyle_stockNumTxt);
        haveChosenTxt = (TextView) dialog.findViewById(R.id.dialog_commoditystyle_haveChosenTxt);
        haveNumTxt = (TextView) dialog.findViewById(R.id.dialog_commoditystyle_haveNumTxt);
        formatStyleLin = (LinearLayout) dialog.findViewById(R.id.dialog_commoditystyle_formatStyleLin);
        formatRecyclevieew = (RecyclerView) dialog.findViewById(R.id.dialog_commoditystyle_formatRecyclevieew);
        selectNumLin = (LinearLayout) dialog.findViewById(R.id.dialog_commoditystyle_selectNumLin);
        reduceTxt = (TextView) dialog.findViewById(R.id.dialog_commoditystyle_reduceTxt);
        buyNumTxt = (TextView) dialog.findViewById(R.id.dialog_commoditystyle_buyNumTxt);
        addTxt = (TextView) dialog.findViewById(R.id.dialog_commoditystyle_addTxt);
        selectPayStyleLin = (LinearLayout) dialog.findViewById(R.id.dialog_commoditystyle_selectPayStyleLin);
        payTypeRdgroup = (RadioGroup) dialog.findViewById(R.id.dialog_commoditystyle_payTypeRdgroup);
        depositPayRdbtn = (RadioButton) dialog.findViewById(R.id.dialog_commoditystyle_depositPayRdbtn);
        buynowTxt = (TextView) dialog.findViewById(R.id.dialog_commoditystyle_buynowTxt);
        depositMoneyLin = (LinearLayout) dialog.findViewById(R.id.dialog_commoditystyle_depositMoneyLin);
        depositMoneyTxt = (TextView) dialog.findViewById(R.id.dialog_commoditystyle_depositMoneyTxt);
        storeMoneyTxt = (TextView) dialog.findViewById(R.id.dialog_commoditystyle_storeMoneyTxt);
        paidMoneyLin = (LinearLayout) dialog.findViewById(R.id.dialog_commoditystyle_paidMoneyLin);
        lastpayMoneyTxt = (TextView) dialog.findViewById(R.id.dialog_commoditystyle_lastpayMoneyTxt);

        initdialogEvent();
    }

    // Fills the dialog from goodsIndexData and the selected package, then wires its controls.
    // Prices are set in up to three passes: a type-1 pass with the deposit, then either a pass
    // over package 0 that overrides unit price and stock, or, with no package, a pass that prices
    // the item with its deposit.
    private void initdialogEvent() {

        // The image is a square of 5/24 of the window width: on a 1080-pixel window, 5 × 1080 / 24
        // = 225 pixels. Multiplying before dividing keeps integer precision.
        int windowWith = SmallFeatureUtils.getWindowWith();
        ViewGroup.LayoutParams goodsImgLayout = goodsImg.getLayoutParams();
        goodsImgLayout.height = 5 * windowWith / 24;
        goodsImgLayout.width = 5 * windowWith / 24;
        goodsImg.setLayoutParams(goodsImgLayout);
        goodsImg.setScaleType(ImageView.ScaleType.FIT_XY);

        // These dialog views route to their own cases in processClick, next to the bar's cases.
        closeDialogImg.setOnClickListener(this);
        reduceTxt.setOnClickListener(this);
        addTxt.setOnClickListener(this);
        buynowTxt.setOnClickListener(this);
        // With no packages the size section is hidden and the order uses package id "0".
        if (formatList == null || formatList.size() == 0) {
            formatStyleLin.setVisibility(View.GONE);
            intentStockId = "0";
        } else {
            formatStyleLin.setVisibility(View.VISIBLE);
        }
        // If details have not arrived, none of the prices below are set; only the listeners and
        // grid are wired.
        if (goodsIndexData != null) {

            invitstates = goodsIndexData.getInvit_status();

            String title = goodsIndexData.getTitle();
            String oldPrice = goodsIndexData.getOriginal_price();
            intentgoodsName = title;
            intentthumbnail = thumbnail;
            intentoldPrice = oldPrice;
            if (goodsIndexData.getFreight().equals("0")) {
                intentfreightPrice = "0.00";
            } else {
                intentfreightPrice = goodsIndexData.getFreight_price();
            }

            String price = goodsIndexData.getPrice();
            int goodsType = goodsIndexData.getBuyType();
            intentgoodsType = goodsType;
            intentgoodsPrice = price;
            // buyType is refreshed here, so the plus and minus limits follow the item loaded last.
            buyType = goodsType;
            // Type 1: deposit rows are shown, the unit deposit is read, and the remainder is
            // computed and rounded. With price "99.90" and deposit "20.00": 99.9 − 20.0 gives
            // 79.899994 as a float, formatted "79.90" and stored as 79.9.
            if (buyType == 1) {
                addTxt.setSelected(true);
                selectPayStyleLin.setVisibility(View.VISIBLE);
                depositMoneyLin.setVisibility(View.VISIBLE);
                try {
                    oneGoodsPrice = Float.valueOf(price);
                } catch (Exception e) {
                    oneGoodsPrice = Float.valueOf(0);
                }

                String depositpriceStr = goodsIndexData.getDeposit_price();
                // An empty deposit string counts as "0.00"; unparsable text also gives 0 through
                // the catch below.
                if (TextUtils.isEmpty(depositpriceStr)) {
                    depositpriceStr = "0.00";
                }
                payMoneyTxt.setText("¥ " + price);
                depositMoneyTxt.setText("¥  " + depositpriceStr);
                lastpayMoneyTxt.setText("¥  " + price);

                //剩余支付金额
                goodsPrice = Float.valueOf(0);
                try {
                    goodsPrice = Float.valueOf(price);
                } catch (Exception e) {
                    goodsPrice = Float.valueOf(0);
                }

                try {
                    depositpriceDl = Float.valueOf(depositpriceStr);
                } catch (Exception e) {
                    depositpriceDl = Float.valueOf(0);
                }

                surpluspriceDl = Float.valueOf(dform.format(goodsPrice - depositpriceDl));
                lastStoreMoney = surpluspriceDl;
                lastPreMoney = depositpriceDl;
                lastpayMoneyTxt.setText("¥  " + dform.format(surpluspriceDl));

                storeMoneyTxt.setText("¥  " + dform.format(surpluspriceDl));

                payTypeTxt.setVisibility(View.VISIBLE);
                stockNumTxt.setVisibility(View.VISIBLE);
                haveChosenTxt.setVisibility(View.VISIBLE);
                haveChosenTxt.setText("");
                // Stock label from the item-wide count; the package pass below replaces it when a
                // package exists.
                stockNumTxt.setText("库存: " + totalGoodsNum + "件");
            } else {
                try {
                    oneGoodsPrice = Float.valueOf(price);
                } catch (Exception e) {
                    oneGoodsPrice = Float.valueOf(0);
                }
                stockNumTxt.setVisibility(View.GONE);
                payTypeTxt.setVisibility(View.GONE);
                selectPayStyleLin.setVisibility(View.GONE);
                depositMoneyLin.setVisibility(View.INVISIBLE);
                haveChosenTxt.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(thumbnail)) {
                GlideUtils.loadImgUtils(this, thumbnail, goodsImg, R.drawable.default_liveimg, R.drawable.default_liveimg);
            }

            // For type 2 the plus button is shown selected only while the quantity is below stock.
            if (buyType == 2) {
                if (buyNumInt >= totalGoodsNum) {
                    addTxt.setSelected(false);
                } else {
                    addTxt.setSelected(true);
                }

            }

            // 是否需要定金
            depositStr = goodsIndexData.getDeposit();
            Logger.d("depositStr--->"+depositStr);
            // A deposit flag of "1" shows the payment-mode selector; either way the paid row shows
            // and the deposit row stays hidden until the deposit radio is checked.
            if (depositStr.equals("1")) {
                payTypeTxt.setVisibility(View.VISIBLE);
                selectPayStyleLin.setVisibility(View.VISIBLE);
                paidMoneyLin.setVisibility(View.VISIBLE);
                depositMoneyLin.setVisibility(View.INVISIBLE);
            } else {
                payTypeTxt.setVisibility(View.GONE);
                selectPayStyleLin.setVisibility(View.GONE);
                paidMoneyLin.setVisibility(View.VISIBLE);
                depositMoneyLin.setVisibility(View.INVISIBLE);
            }

            // Package 0 from the adapter, the one showData marked selected, overrides the stock
            // id, shown price, chosen name and stock. Its price becomes both surpluspriceDl and
            // payPrice with no deposit taken off.
            GoodsPackage goodsPackage = selectFormatAdapter.getGoodsPackage(0);
            if (goodsPackage != null) {

                intentStockId = goodsPackage.getId();
                String priceStr = goodsPackage.getPrice();
                if (TextUtils.isEmpty(priceStr)) {
                    priceStr = "0.00";
                }
                payMoneyTxt.setText("¥ " + priceStr);
                String pakName = goodsPackage.getName();
                if (TextUtils.isEmpty(pakName)) {
                    pakName = "";
                }
                haveChosenTxt.setText("" + pakName);

                // Stock now comes from the package, so the plus cap and stock label follow it.
                totalGoodsNum = goodsPackage.getStock();

                stockNumTxt.setText("库存: " + totalGoodsNum + "件");

                stockName = pakName;
                goodsPackage.getId();
                stockNum = 1;


                //单价
                try {
                    goodsPrice = Float.valueOf(priceStr);
                } catch (Exception e) {
                    goodsPrice = Float.valueOf(0);
                }

                surpluspriceDl = goodsPrice;
                lastStoreMoney = surpluspriceDl;
                payPrice = goodsPrice;
                lastpayMoneyTxt.setText("¥  " + dform.format(surpluspriceDl));
            } else {
                String depositpriceStr = goodsIndexData.getDeposit_price();
                if (TextUtils.isEmpty(depositpriceStr)) {
                    depositpriceStr = "0.00";
                }
                payMoneyTxt.setText("¥ " + price);
                depositMoneyTxt.setText("¥  " + depositpriceStr);
                lastpayMoneyTxt.setText("¥  " + price);

                goodsPrice = Float.valueOf(0);
                try {
                    goodsPrice = Float.valueOf(price);
                } catch (Exception e) {
                    goodsPrice = Float.valueOf(0);
                }

                try {
                    depositpriceDl = Float.valueOf(depositpriceStr);
                } catch (Exception e) {
                    depositpriceDl = Float.valueOf(0);
                }
                surpluspriceDl = goodsPrice - depositpriceDl;
                surpluspriceDl = Float.valueOf(dform.format(surpluspriceDl));

                lastStoreMoney = surpluspriceDl;
                lastPreMoney = depositpriceDl;
                if (payTypeStr.equals("0")) {
                    payPrice = goodsPrice;
                } else {
                    payPrice = surpluspriceDl;
                }
                payPrice = Float.valueOf(dform.format(payPrice));

                lastpayMoneyTxt.setText("¥  " + dform.format(goodsPrice));

                storeMoneyTxt.setText("¥  " + dform.format(surpluspriceDl));
            }

        }


        // Switching mode updates payTypeStr, the visible money row and the mode label. The amounts
        // are not recomputed here; the plus and minus cases recompute payPrice from payTypeStr.
        payTypeRdgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.dialog_commoditystyle_allPayRdbtn://全款支付
                        payTypeStr = "0";
                        depositMoneyLin.setVisibility(View.INVISIBLE);
                        paidMoneyLin.setVisibility(View.VISIBLE);
                        payTypeTxt.setText("付款方式： 全款");

                        break;

                    case R.id.dialog_commoditystyle_depositPayRdbtn://定金支付
                        payTypeStr = "1";
                        depositMoneyLin.setVisibility(View.VISIBLE);
                        paidMoneyLin.setVisibility(View.INVISIBLE);
                        payTypeTxt.setText("付款方式： 定金");

                        break;

                    default:


                }
            }
        });
        // Done after the listener is attached, so a change of check runs the listener and updates
        // the rows and label for the restored choice.
        if (payTypeStr.equals("1")) {
            depositPayRdbtn.setChecked(true);
        }

        // Packages are laid out five per row.
        gridLayoutManager = new GridLayoutManager(this, 5);
        formatRecyclevieew.setLayoutManager(gridLayoutManager);
        formatRecyclevieew.setAdapter(selectFormatAdapter);
        // Item click: clears every selection, marks the tapped position, refreshes the grid, then
        // reprices the order from that package at the current quantity.
        selectFormatAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int pos, Object data) {

                // Selections are reset in place on the shared formatList, so exactly one package
                // is marked after the loop and the next step.
                for (int i = 0; i < formatList.size(); i++) {

                    GoodsPackage goodsPackage1 = formatList.get(i);

                    goodsPackage1.setHasSelect(false);

                    formatList.set(i, goodsPackage1);

                }

                GoodsPackage goodsPackage = formatList.get(pos);
                goodsPackage.setHasSelect(true);
                formatList.set(pos, goodsPackage);
                selectFormatAdapter.setData(formatList);
                selectFormatAdapter.notifyDataSetChanged();


                GoodsPackage goodsPackage2 = formatList.get(pos);
                if (goodsPackage2 != null) {
                    String id = goodsPackage2.getId();
                    intentStockId = id;
                    String price = goodsPackage2.getPrice();
                    if (TextUtils.isEmpty(price)) {
                        price = "0.00";
                    }
                    payMoneyTxt.setText("¥ " + price);
                    String pakName = goodsPackage2.getName();
                    if (TextUtils.isEmpty(pakName)) {
                        pakName = "";
                    }
                    haveChosenTxt.setText(pakName);

                    int stock = goodsPackage2.getStock();
                    totalGoodsNum = stock;

                    stockNumTxt.setText("库存: " + totalGoodsNum + "件");
                    if (buyType == 2) {
                        if (buyNumInt >= totalGoodsNum) {
                            addTxt.setSelected(false);
                        } else {
                            addTxt.setSelected(true);
                        }

                    }
                    stockName = pakName;

                    // 单价
                    try {
                        goodsPrice = Float.valueOf(price);
                    } catch (Exception e) {
                        goodsPrice = Float.valueOf(0);
                    }


                    // Quantity is taken from the label, falling back to 1 if it cannot be parsed,
                    // so the new totals use the quantity the user sees.
                    String stockNumStr = buyNumTxt.getText().toString().trim();
                    try {
                        buyNumInt = Integer.parseInt(stockNumStr);
                    } catch (Exception e) {
                        buyNumInt = 1;
                    }
                    // lastStoreMoney is the package price times quantity, and payPrice and the
                    // order's goodsPrice string take that same value; lastPreMoney is the unit
                    // deposit times quantity. Price 30.50 at quantity 3 gives 91.5, shown as
                    // "91.50", and goodsPrice becomes "91.5".
                    surpluspriceDl = goodsPrice;
                    lastPreMoney = Float.valueOf(dform.format(depositpriceDl * buyNumInt));
                    lastStoreMoney = Float.valueOf(dform.format(surpluspriceDl * buyNumInt));
                    intentgoodsPrice = String.valueOf(lastStoreMoney);
                    payPrice = Float.valueOf(dform.format(lastStoreMoney));
                    lastpayMoneyTxt.setText("¥  " + dform.format(lastStoreMoney));
                }


            }
        });


    }

    // Handles every click registered on the page and in the dialog. Before dispatching, it
    // re-reads the quantity from the dialog label once the dialog exists, so buyNumInt follows
    // what the user sees; unparsable text resets it to 1.
    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        if (buyNumTxt != null) {
            String stockNumStr = buyNumTxt.getText().toString().trim();
            try {
                buyNumInt = Integer.parseInt(stockNumStr);
            } catch (Exception e) {
                buyNumInt = 1;
            }
        }

        switch (v.getId()) {
            //左
            case R.id.activity_commdetails_leftRelayout:
                // Same exit as onBackPressed: RESULT_OK unless the item is collected.
                if (!TextUtils.equals(state, "1")) {
                    setResult(RESULT_OK);
                }
                AppManager.getAppManager().finishActivity(this);
                break;
            // Each tab tap replaces the container with a fresh fragment instance and then moves
            // the highlight.
            case R.id.activity_commdetails_commodityRdbtn:
                FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
                ft1.replace(R.id.activity_commdetails_fragment, ProductDetailsFragment.newInstance(goodsId, inviturl));
                ft1.commit();
                setCheckPos(0);
                break;
            case R.id.activity_commdetails_detailsRdbtn:
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                ft2.replace(R.id.activity_commdetails_fragment, GoodsDetailFragment.newInstance(goodsId));
                ft2.commit();
                setCheckPos(1);
                break;
            case R.id.activity_commdetails_evaluateRdbtn:
                FragmentTransaction ft3 = getSupportFragmentManager().beginTransaction();
                ft3.replace(R.id.activity_commdetails_fragment, EvaluationlstFragment.newInstance(goodsId));
                ft3.commit();
                setCheckPos(2);
                break;
            //右
            case R.id.activity_commdetails_rightRelayout:
                // Sharing needs a successful invitation request first; otherwise only a failure
                // toast is shown.
                if (TextUtils.isEmpty(buildInvitationCode)) {
                    SmallFeatureUtils.Toast("分享失败");
                } else {
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                    config.setCancelButtonVisibility(true);

                    // The board lists four platforms; picking one runs shareBoardlistener.
                    config.setIndicatorColor(Color.rgb(233, 239, 242), Color.rgb(233, 239, 242));

                    new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                            .setShareboardclickCallback(shareBoardlistener).open(config);
                }
                break;
            //客服电话
            case R.id.activity_commdetails_serviceLin:

                // Dials the number from the details; it is an empty string until they load.
                SmallFeatureUtils.callPhone(this, callPhoneStr);
                break;
            //收藏
            case R.id.activity_commdetails_collectionLin:
                collectionState();
                break;
            //购物车
            case R.id.activity_commdetails_shoppingCartLin:
                // The cart opens for result 1002; on return onActivityResult reloads the details,
                // which refreshes the badge count.
                intent.setClass(this, ShoppingCartActivity.class);
                startActivityForResult(intent, 1002);
                break;
            //加入购物车
            case R.id.activity_commdetails_addShoppingCartTxt:
                // Sets the dialog's buy-now to add-to-cart before opening it.
                isShoppingCart = true;

                commodityStyleDialog();


                break;
            //购买
            case R.id.activity_commdetails_buyTxt:
                // Buy path: a "0.00" price skips the dialog and launches the order at once with
                // the values showData prepared; any other price opens the dialog with buy-now set
                // to purchase.
                isShoppingCart = false;
                preSaveUtil.getString("goodsId");
                if (TextUtils.isEmpty("") || !"".equals(goodsId)) {
                    if (TextUtils.equals(goodsIndexData.getPrice(), "0.00")) {
                        // Order values are written to preSaveUtil and to the bundle under the same
                        // keys; BuyGoodsActivity receives the bundle as the "bundle" extra.
                        preSaveUtil.setString("payMode", payTypeStr);
                        preSaveUtil.setString("goodsId", goodsId);
                        preSaveUtil.setInt("number", buyNumInt);
                        preSaveUtil.setString("stockName", stockName);
                        preSaveUtil.setFloat("lastPayMoney", payPrice);
                        preSaveUtil.setFloat("lastStoreMoney", lastStoreMoney);
                        preSaveUtil.setString("model", intentStockId);
                        preSaveUtil.setString("goodsName", intentgoodsName);
                        preSaveUtil.setString("intentfreightPrice", intentfreightPrice);
                        preSaveUtil.setString("thumbnail", intentthumbnail);
                        preSaveUtil.setString("oldPrice", intentoldPrice);
                        preSaveUtil.setFloat("lastPreMoney", lastPreMoney);
                        preSaveUtil.setInt("goodsType", intentgoodsType);
                        preSaveUtil.setString("goodsPrice", intentgoodsPrice);
                        preSaveUtil.setString("invitstates", invitstates);
                        preSaveUtil.setString("inviturl", inviturl);

                        bundle.putString("model", intentStockId);//规格编号
                        bundle.putString("goodsId", goodsId);//商品编号
                        bundle.putInt("number", buyNumInt);
                        bundle.putString("stockName", stockName);//库存名字
                        bundle.putString("payMode", payTypeStr);//付款方式，0全款，1定金
                        bundle.putDouble("lastPayMoney", payPrice);//最后需要支付的金额
                        bundle.putDouble("lastStoreMoney", lastStoreMoney);
                        bundle.putDouble("lastPreMoney", lastPreMoney);//定金
                        bundle.putString("goodsName", intentgoodsName);
                        bundle.putString("thumbnail", intentthumbnail);
                        bundle.putString("oldPrice", intentoldPrice);
                        bundle.putInt("goodsType", intentgoodsType);
                        bundle.putString("goodsPrice", intentgoodsPrice);
                        bundle.putString("intentfreightPrice", intentfreightPrice);
                        bundle.putString("invitstates", invitstates);
                        bundle.putString("inviturl", inviturl);

                        intent.putExtra("bundle", bundle);
                        intent.setClass(this, BuyGoodsActivity.class);
                        startActivity(intent);

                    } else {
                        commodityStyleDialog();
                    }
                } else {
                    if ("".equals(goodsId)) {
                        intentStockId = preSaveUtil.getString("model");
                        buyNumInt = preSaveUtil.getInt("number",0);
                        stockName = preSaveUtil.getString("stockName");
                        payTypeStr = preSaveUtil.getString("payMode");//付款方式，0全款，1定金
                        payPrice = preSaveUtil.getFloat("lastPayMoney",0);//最后需要支付的金额
                        lastStoreMoney = preSaveUtil.getFloat("lastStoreMoney",0);
                        lastPreMoney = preSaveUtil.getFloat("lastPreMoney",0);//定金
                        intentgoodsName = preSaveUtil.getString("goodsName");
                        intentthumbnail = preSaveUtil.getString("thumbnail");
                        intentoldPrice = preSaveUtil.getString("oldPrice");
                        intentgoodsType = preSaveUtil.getInt("goodsType",0);
                        intentgoodsPrice = preSaveUtil.getString("goodsPrice");
                        intentfreightPrice = preSaveUtil.getString("intentfreightPrice");
                        invitstates = preSaveUtil.getString("invitstates");
                        inviturl = preSaveUtil.getString("inviturl");

                        intent.setClass(this, BuyGoodsActivity.class);
                        bundle.putString("model", intentStockId);//规格编号
                        bundle.putString("goodsId", goodsId);//商品编号
                        bundle.putInt("number", buyNumInt);
                        bundle.putString("stockName", stockName);//库存名字
                        bundle.putString("payMode", payTypeStr);//付款方式，0全款，1定金
                        bundle.putDouble("lastPayMoney", payPrice);//最后需要支付的金额
                        bundle.putDouble("lastStoreMoney", lastStoreMoney);
                        bundle.putDouble("lastPreMoney", lastPreMoney);//定金
                        bundle.putString("goodsName", intentgoodsName);
                        bundle.putString("thumbnail", intentthumbnail);
                        bundle.putString("oldPrice", intentoldPrice);
                        bundle.putInt("goodsType", intentgoodsType);
                        bundle.putString("goodsPrice", intentgoodsPrice);
                        bundle.putString("intentfreightPrice", intentfreightPrice);
                        bundle.putString("invitstates", invitstates);
                        bundle.putString("inviturl", inviturl);

                        intent.putExtra("bundle", bundle);
                        startActivity(intent);

                    }

                }



                break;

            //弹出框关闭
            case R.id.dialog_commoditystyle_closeDialogImg:
                // Dismisses only a dialog that is showing; the next open replaces the instance.
                if (commodityStyleDialog != null && commodityStyleDialog.isShowing()) {
                    commodityStyleDialog.dismiss();
                }
                break;
            //弹出框数量减
            case R.id.dialog_commoditystyle_reduceTxt:


                // Minus: floors the quantity at 1 and marks the minus button selected only while
                // another decrement is possible. For type 1 the plus button is shown selected
                // again once the quantity is below stock.
                buyNumInt -= 1;
                if (buyNumInt <= 1) {
                    buyNumInt = 1;
                }
                if (buyNumInt == 1) {
                    reduceTxt.setSelected(false);
                } else {
                    reduceTxt.setSelected(true);
                }

                if (buyType == 1) {
                    if (buyNumInt >= totalGoodsNum) {
                        addTxt.setSelected(false);
                    } else {
                        addTxt.setSelected(true);
                    }
                }
                buyNumTxt.setText(String.valueOf(buyNumInt));
                haveNumTxt.setText("x" + buyNumInt);
                // payPrice starts from oneGoodsPrice, which the dialog sets from the goods price. Full
                // payment below replaces it with goodsPrice times the count.
                payPrice = Float.valueOf(dform.format(oneGoodsPrice * buyNumInt));


                // Labels show unit price, deposit × quantity, price × quantity and remainder ×
                // quantity. With goodsPrice 50, deposit 10, remainder 40 and quantity 2 they read
                // 50.00, 20.00, 100.00 and 80.00.
                String despriceStr = String.valueOf(dform.format(depositpriceDl * buyNumInt));
                String goodsPriceStr = String.valueOf(dform.format(goodsPrice * buyNumInt));

                String sPrice = String.valueOf(dform.format(surpluspriceDl * buyNumInt));
                payMoneyTxt.setText("¥ " + dform.format(goodsPrice));
                depositMoneyTxt.setText("¥  " + despriceStr);
                lastpayMoneyTxt.setText("¥  " + goodsPriceStr);

                storeMoneyTxt.setText("¥  " + sPrice);


                // The deposit and remaining totals for the order scale with the new quantity.
                lastPreMoney = depositpriceDl * buyNumInt;
                lastStoreMoney = surpluspriceDl * buyNumInt;
                if (payTypeStr.equals("0")) {
                    payPrice = Float.valueOf(dform.format(goodsPrice * buyNumInt));
                }

                break;
            //弹出框数量加
            case R.id.dialog_commoditystyle_addTxt:
                // Plus: for type 1 the quantity is clamped to stock, so with stock 3 a tap at
                // quantity 3 keeps it at 3 and deselects the plus button. Other types are not
                // clamped in this case.
                buyNumInt += 1;

                if (buyType == 1) {
                    if (buyNumInt >= totalGoodsNum) {
                        addTxt.setSelected(false);
                        buyNumInt = totalGoodsNum;
                    } else {
                        addTxt.setSelected(true);
                    }

                }

                if (buyNumInt == 1) {
                    reduceTxt.setSelected(false);
                } else {
                    reduceTxt.setSelected(true);
                }
                stockNum = buyNumInt;
                buyNumTxt.setText(String.valueOf(buyNumInt));
                // payPrice first takes oneGoodsPrice × quantity; full payment replaces it below
                // with goodsPrice × quantity, while deposit payment keeps the first value.
                payPrice = Float.valueOf(dform.format(oneGoodsPrice * buyNumInt));
                haveNumTxt.setText("数量 x" + buyNumInt);


                String despriceStrAdd = String.valueOf(dform.format(depositpriceDl * buyNumInt));
                String goodsPriceStrAdd = String.valueOf(dform.format(goodsPrice * buyNumInt));
                String sPriceAdd = String.valueOf(dform.format(surpluspriceDl * buyNumInt));
                payMoneyTxt.setText("¥ " + dform.format(goodsPrice));
                depositMoneyTxt.setText("¥  " + despriceStrAdd);
                lastpayMoneyTxt.setText("¥  " + goodsPriceStrAdd);

                storeMoneyTxt.setText("¥  " + sPriceAdd);

                // Totals are rounded to two decimals through dform before being stored.
                lastStoreMoney = Float.valueOf(dform.format(surpluspriceDl * buyNumInt));
                lastPreMoney = Float.valueOf(dform.format(depositpriceDl * buyNumInt));
                if (payTypeStr.equals("0")) {
                    payPrice = Float.valueOf(dform.format(goodsPrice * buyNumInt));
                }
                break;
            //弹出框购买
            case R.id.dialog_commoditystyle_buynowTxt:
                // Buy-now either adds to the cart or, for a purchase, saves the order, launches
                // BuyGoodsActivity and closes the dialog. On the cart path the dialog stays open
                // until the add succeeds.
                if (isShoppingCart) {
                    addShoppingCart();
                } else {
                    preSaveUtil.setString("payMode", payTypeStr);
                    preSaveUtil.setString("goodsId", goodsId);
                    preSaveUtil.setInt("number", buyNumInt);
                    preSaveUtil.setString("stockName", stockName);
                    preSaveUtil.setFloat("lastPayMoney", payPrice);
                    preSaveUtil.setFloat("lastStoreMoney", lastStoreMoney);
                    preSaveUtil.setString("model", intentStockId);
                    preSaveUtil.setString("goodsName", intentgoodsName);
                    preSaveUtil.setString("intentfreightPrice", intentfreightPrice);
                    preSaveUtil.setString("thumbnail", intentthumbnail);
                    preSaveUtil.setString("oldPrice", intentoldPrice);
                    preSaveUtil.setFloat("lastPreMoney", lastPreMoney);
                    preSaveUtil.setInt("goodsType", intentgoodsType);
                    preSaveUtil.setString("goodsPrice", intentgoodsPrice);
                    preSaveUtil.setString("invitstates", invitstates);
                    preSaveUtil.setString("inviturl", inviturl);

                    bundle.putString("model", intentStockId);//规格编号
                    bundle.putString("goodsId", goodsId);//商品编号
                    bundle.putInt("number", buyNumInt);
                    bundle.putString("stockName", stockName);//库存名字
                    bundle.putString("payMode", payTypeStr);//付款方式，0全款，1定金
                    bundle.putDouble("lastPayMoney", payPrice);//最后需要支付的金额
                    bundle.putDouble("lastStoreMoney", lastStoreMoney);
                    bundle.putDouble("lastPreMoney", lastPreMoney);//定金
                    bundle.putString("goodsName", intentgoodsName);
                    bundle.putString("thumbnail", intentthumbnail);
                    bundle.putString("oldPrice", intentoldPrice);
                    bundle.putInt("goodsType", intentgoodsType);
                    bundle.putString("goodsPrice", intentgoodsPrice);
                    bundle.putString("intentfreightPrice", intentfreightPrice);
                    bundle.putString("invitstates", invitstates);
                    bundle.putString("inviturl", inviturl);

                    intent.putExtra("bundle", bundle);

                    intent.setClass(this, BuyGoodsActivity.class);
                    startActivity(intent);
                    if (commodityStyleDialog != null) {
                        commodityStyleDialog.dismiss();
                    }
                }
                break;

            default:

                break;
        }

    }

    // Runs after the login (1001), cart (1002) and share flows. The share SDK gets the result
    // first; then the token is read again from preferences, since a login may have changed it, and
    // the details reload for every request code. The invitation is requested again only after a
    // login return, and only while no code is held.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data); //友盟

        token = preferenceUtil.getValue("token");
        //请求商品详情数据
        goodsDetailPresenter.getGoodsDetailData(inviturl, goodsId, token);
        if (requestCode == 1001 && TextUtils.isEmpty(buildInvitationCode)) {
            getBuildInvitation();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before super.onDestroy runs.
        if (goodsDetailPresenter != null) {
            goodsDetailPresenter.onDestroy();
        }
        super.onDestroy();
    }
    //添加到购物车

    private void addShoppingCart() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("token", token);
        parameters.put("goodsId", goodsId);
        parameters.put("number", "" + buyNumInt);//数
        parameters.put("model", intentStockId);//标准

        OkGo.<String>post(HttpUtils.getaddCarUrl)
                .tag(this)
                .params(parameters)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Logger.json(result);
                        Intent intent = new Intent();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject != null) {

                                String state = jsonObject.optString("state");
                                String msg = jsonObject.optString("msg");
                                if (TextUtils.equals("200", state)) {
                                    SmallFeatureUtils.Toast(msg);
                                    // For example, a badge of 2 and an added quantity of 3 shows
                                    // 5.
                                    carNum = carNum + buyNumInt;

                                    shoppingCartNumtxt.setVisibility(View.VISIBLE);
                                    shoppingCartNumtxt.setText("" + carNum);

                                    if (commodityStyleDialog != null) {
                                        commodityStyleDialog.dismiss();
                                    }
                                } else if (state.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(CommodityDetailsActivity.this, LoginActivity.class);
                                    intent.putExtra("loginType", "main");
                                    startActivityForResult(intent, 1001);
                                } else {
                                    SmallFeatureUtils.Toast(msg);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // Toggles the collection: type "4" is always sent, and "del" = "1" is added only when the item
    // is currently collected. The reply's data.collection then sets the new state, icon and label.
    private void collectionState() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("token", token);
        parameters.put("id", goodsId);
        parameters.put("type", "4");
        if (TextUtils.equals("1", state)) {
            parameters.put("del", "1");
        }

        OkGo.<String>post(HttpUtils.addCollectionUrl)
                .tag(this)
                .params(parameters)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Logger.json(result);
                        Intent intent = new Intent();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject != null) {

                                // This local state shadows the field, which is why the field is
                                // written as CommodityDetailsActivity.this.state below.
                                String state = jsonObject.optString("state");
                                if (TextUtils.equals("200", state)) {
                                    if (jsonObject != null) {
                                        JSONObject data = jsonObject.optJSONObject("data");
                                        if (data != null) {
                                            String collection = data.optString("collection");
                                            // An empty collection value is treated as "0", not
                                            // collected.
                                            collection = TextUtils.isEmpty(collection) ? "0" : collection;
                                            if (collection.equals("0")) {
                                                CommodityDetailsActivity.this.state = "0";
                                                SmallFeatureUtils.Toast("取消收藏成功");
                                                collectionImg.setSelected(false);
                                                collectionTxt.setText("收藏");
                                            } else {
                                                CommodityDetailsActivity.this.state = "1";
                                                SmallFeatureUtils.Toast("收藏成功");
                                                collectionImg.setSelected(true);
                                                collectionTxt.setText("已收藏");
                                            }
                                        }
                                    }
                                } else if (state.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");

                                    intent.setClass(CommodityDetailsActivity.this, LoginActivity.class);
                                    intent.putExtra("loginType", "main");
                                    startActivityForResult(intent, 1001);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 分销
     */
    private Dialog distributeDialog;

    private void distributeDialog() {
        distributeDialog = new Dialog(this, R.style.MyDialog);
        distributeDialog.setContentView(R.layout.dialog_distributeview_stylelayout);
        initDistributeView(distributeDialog);
        Window dialogWindow = distributeDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutParams.width = dm.widthPixels;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(layoutParams);
        distributeDialog.show();
    }

    private void initDistributeView(Dialog dialog) {

    }

    // Requests an invitation with the current token and skips OkGo's cache. Only a "200" state
    // makes buildInvitationCode non-empty and so enables sharing; "400" toasts a share failure,
    // and network errors toast a request failure.
    private void getBuildInvitation() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("token", token);
        OkGo.<String>post(HttpUtils.getBuildInvitationUrl)
                .tag(this)
                .cacheKey("getBuildInvitationUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(parameters)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        SmallFeatureUtils.Toast("请求失败，请检查网络");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Logger.json(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject != null) {

                                String state = jsonObject.optString("state");
                                if (state.equals("200")) {
                                    buildInvitationCode = "state";

                                } else if (state.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    // This login is started for result 1001, so onActivityResult
                                    // reloads the details and repeats this request afterwards.
                                    Intent intent = new Intent();
                                    intent.setClass(CommodityDetailsActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, 1001);

                                } else if (state.equals("400")) {
                                    SmallFeatureUtils.Toast("分享失败");
                                }


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
