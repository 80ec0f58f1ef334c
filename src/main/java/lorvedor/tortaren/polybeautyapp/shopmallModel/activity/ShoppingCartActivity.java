/*
 * Shows the user's shopping cart. It posts the token to load the cart list, feeds it to
 * ShoppingCarAdapter inside a pull-to-refresh LRecyclerView, and keeps a bottom bar with the
 * selected item count and total price. listBeen is the live list, shared by the adapter callbacks
 * (onChange, onSelect) and the click handler. tempListBeen is a copy taken on entering edit mode,
 * so that cancel can restore it and finishing can send only changed quantities. Edit mode swaps
 * the buy bar for delete and cancel buttons, and deleting or saving goes through
 * deleteShoppingCart. Checkout passes the selected items to ShoppingCartBuyGoodsActivity, and a
 * state of -1 in either server reply opens LoginActivity for result.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.ShoppingCarAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShoppingCartBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShoppingTempBean;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：购物车页面
 */
public class ShoppingCartActivity extends BaseActivity implements OnRefreshListener, ShoppingCarAdapter.onNumberChangeListener {

    @BindView(R.id.base_backleftnoright_leftImgView)
    ImageView baseBackleftnorightLeftImgView;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout baseBackleftnorightHeadRelayout;
    /**
     * Toggles between entering edit mode and finishing it; processClick switches its text between
     * 编辑 and 完成.
     */
    @BindView(R.id.shoppingcar_edit)
    TextView shoppingcarEdit;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView allBaseRecycleview;//刷新
    /**
     * Reports quantity steps and selection toggles back to this activity through onChange and
     * onSelect.
     */
    private ShoppingCarAdapter shoppingCarAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;//装饰者模式，给adapter添加上下拉的功能
    private LinearLayoutManager linearLayoutManager;
    //是否是编辑状态
    private boolean isEdit;
    @BindView(R.id.shoppingcar_cancle)
    TextView shoppingcarCancle;
    @BindView(R.id.shoppingcar_delete)
    TextView shoppingcarDelete;
    @BindView(R.id.shoppingcar_allSelectimg)
    ImageView shoppingcarAllSelectimg;
    @BindView(R.id.shoppingcar_allSelectlin)
    LinearLayout shoppingcarAllSelectlin;
    @BindView(R.id.shoppingcar_money)
    TextView shoppingcarMoney;
    @BindView(R.id.shoppingcar_number)
    TextView shoppingcarNumber;
    @BindView(R.id.shoppingcar_nextStep)
    TextView shoppingcarNextStep;
    @BindView(R.id.shoppingcar_buy)
    RelativeLayout shoppingcarBuy;
    /**
     * Sum of the quantities of selected rows, recomputed from zero by setBottomState.
     */
    int num = 0;
    /**
     * Total price of selected rows (price times quantity), recomputed by setBottomState and passed
     * to checkout as a string.
     */
    double money = 0;
    /**
     * Live cart rows handed to the adapter. Each successful load replaces this reference with the
     * parsed list, so handlers must read the field rather than keep an old reference.
     */
    private List<ShoppingCartBean.DataBean.ListBean> listBeen;
    /**
     * Snapshot of listBeen taken when edit mode starts, built from new bean objects so that edits
     * to listBeen leave it unchanged. Cancel rebuilds listBeen from it, and finishing compares
     * quantities against it index by index.
     */
    private List<ShoppingCartBean.DataBean.ListBean> tempListBeen;
    /**
     * Selected rows copied into ShoppingTempBean for checkout; cleared and rebuilt on each
     * checkout click.
     */
    private List<ShoppingTempBean> tempBeanList;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView baseBackleftnorightTitleTxt;
    @BindView(R.id.activity_shoppingcart_nogoodslinLayout)
    LinearLayout nogoodslinLayout;
    /**
     * Extra key and value passed to LoginActivity when the server answers with state -1.
     */
    private final static String LOGINTYPE = "loginType";
    private final static String MAINLOGIN = "main";
    /**
     * Overlay shown while a request is in flight, toggled by setShowDialog and setDissmisDialog.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout baseBackleftnorightLeftRelayout;

    /**
     * Shows the loading overlay and starts the spinner. Each request calls this before posting,
     * and its callbacks call setDissmisDialog on both success and error.
     */
    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shoppingcart;
    }

    /**
     * Binds the views, pushes the title bar down below the status bar, and wires the adapter so
     * that a pull on the list calls onRefresh.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        //调整头部的marginTop值
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The header's layout params are cast to LinearLayout.LayoutParams, so its parent must be
        // a LinearLayout; only the top margin is set, equal to the status bar height.
        LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams) baseBackleftnorightHeadRelayout.getLayoutParams();
        headParams.setMargins(0, marginTop, 0, 0);
        baseBackleftnorightHeadRelayout.setLayoutParams(headParams);

        shoppingCarAdapter = new ShoppingCarAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // The wrapper, not the raw adapter, is set on the list. Data updates still go through
        // shoppingCarAdapter.setmDates.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(shoppingCarAdapter);
        allBaseRecycleview.setLayoutManager(linearLayoutManager);
        allBaseRecycleview.setAdapter(mLRecyclerViewAdapter);
        allBaseRecycleview.setOnRefreshListener(this);
        allBaseRecycleview.setPullRefreshEnabled(true);
        // Registers this activity for the adapter's onChange and onSelect callbacks.
        shoppingCarAdapter.setonNumberChangeListener(this);
    }

    @Override
    public void initListener() {
        baseBackleftnorightLeftRelayout.setOnClickListener(this);
        shoppingcarCancle.setOnClickListener(this);
        shoppingcarEdit.setOnClickListener(this);
        shoppingcarAllSelectlin.setOnClickListener(this);
        shoppingcarNextStep.setOnClickListener(this);
        shoppingcarDelete.setOnClickListener(this);
    }

    /**
     * Both lists are created before the first load, so the click handlers can use them even if the
     * request fails.
     */
    @Override
    public void initData() {
        listBeen = new ArrayList<>();
        tempListBeen = new ArrayList<>();
        myShoppingCart();

    }

    /**
     * Dispatches by view id over the six views registered in initListener: back, cancel,
     * edit/finish, select all, checkout and delete.
     */
    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                // Returns RESULT_OK with an empty intent, the same result onBackPressed sets.
                setResult(RESULT_OK, new Intent());
                AppManager.getAppManager().finishActivity(this);
                break;
            // Cancel leaves edit mode and discards the edits. listBeen is rebuilt from fresh
            // copies of the snapshot, so quantity changes made while editing are dropped and the
            // snapshot itself stays untouched.
            case R.id.shoppingcar_cancle:
                isEdit = false;
                shoppingcarDelete.setVisibility(View.GONE);
                shoppingcarCancle.setVisibility(View.GONE);
                shoppingcarBuy.setVisibility(View.VISIBLE);
                baseBackleftnorightLeftRelayout.setVisibility(View.VISIBLE);
                shoppingcarEdit.setText("编辑");
                listBeen.clear();
                for (int i = 0; i < tempListBeen.size(); i++) {
                    ShoppingCartBean.DataBean.ListBean bean = new ShoppingCartBean.DataBean.ListBean();
                    bean.setSelect(tempListBeen.get(i).isSelect());
                    bean.setEdit(tempListBeen.get(i).isEdit());
                    bean.setNum(tempListBeen.get(i).getNum());
                    bean.setId(tempListBeen.get(i).getId());
                    bean.setGood_id(tempListBeen.get(i).getGood_id());
                    bean.setGood_name(tempListBeen.get(i).getGood_name());
                    bean.setGood_pic(tempListBeen.get(i).getGood_pic());
                    bean.setModel_name(tempListBeen.get(i).getModel_name());
                    bean.setPrice(tempListBeen.get(i).getPrice());
                    bean.setStock(tempListBeen.get(i).getStock());
                    bean.setUpdate_time(tempListBeen.get(i).getUpdate_time());
                    listBeen.add(bean);
                }
                // Edit flags are cleared explicitly, so every restored row leaves edit mode
                // whatever flag the snapshot held.
                for (int j = 0; j < listBeen.size(); j++) {
                    listBeen.get(j).setEdit(false);
                }
                // Totals are recomputed because quantities may have reverted to their snapshot
                // values.
                setBottomState();
                shoppingCarAdapter.setmDates(listBeen);
                break;
            case R.id.shoppingcar_edit:
                if (isEdit) {
                    //如果是编辑状态，说明点的是完成按钮
                    isEdit = false;
                    shoppingcarDelete.setVisibility(View.GONE);
                    shoppingcarCancle.setVisibility(View.GONE);
                    shoppingcarBuy.setVisibility(View.VISIBLE);
                    baseBackleftnorightLeftRelayout.setVisibility(View.VISIBLE);
                    shoppingcarEdit.setText("编辑");
                    try {
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < listBeen.size(); i++) {
                            // Sends only rows whose quantity differs from the snapshot at the same
                            // index, plus any rows past the snapshot's end. For example, snapshot
                            // quantities [2,1] and current [3,1] send one entry, {id: good_id of
                            // row 0, num: 3}.
                            if (i >= tempListBeen.size() || listBeen.get(i).getNum() != tempListBeen.get(i).getNum()) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("id", listBeen.get(i).getGood_id());
                                jsonObject.put("num", listBeen.get(i).getNum());
                                jsonArray.put(jsonObject);
                            }
                        }
                        // No request is made when nothing changed. The save call is asynchronous,
                        // and the rows leave edit mode locally right away without waiting for the
                        // reply.
                        if (jsonArray.length() > 0) {
                            deleteShoppingCart("save", jsonArray.toString());
                        }
                        for (int i = 0; i < listBeen.size(); i++) {
                            listBeen.get(i).setEdit(false);
                        }
                        shoppingCarAdapter.setmDates(listBeen);
                        // An empty cart clears the all-select icon.
                        if (listBeen.size() <= 0) {
                            shoppingcarAllSelectimg.setSelected(false);
                        }
                    } catch (JSONException e) {
                        SmallFeatureUtils.Toast("保存失败");
                        e.printStackTrace();
                    }
                } else {
                    //不是编辑状态，说明点的是编辑按钮
                    isEdit = true;
                    shoppingcarDelete.setVisibility(View.VISIBLE);
                    shoppingcarCancle.setVisibility(View.VISIBLE);
                    shoppingcarBuy.setVisibility(View.GONE);
                    baseBackleftnorightLeftRelayout.setVisibility(View.GONE);
                    shoppingcarEdit.setText("完成");
                    //底部bar切换;切换至编辑状态
                    if (tempListBeen == null) {
                        tempListBeen = new ArrayList<>();
                    }
                    // The snapshot is cleared and refilled with new bean objects rather than
                    // shared references, so quantity changes made to listBeen during editing leave
                    // it as it was.
                    tempListBeen.clear();
                    for (int i = 0; i < listBeen.size(); i++) {
                        ShoppingCartBean.DataBean.ListBean bean = new ShoppingCartBean.DataBean.ListBean();
                        bean.setSelect(listBeen.get(i).isSelect());
                        bean.setEdit(listBeen.get(i).isEdit());
                        bean.setNum(listBeen.get(i).getNum());
                        bean.setId(listBeen.get(i).getId());
                        bean.setGood_id(listBeen.get(i).getGood_id());
                        bean.setGood_name(listBeen.get(i).getGood_name());
                        bean.setGood_pic(listBeen.get(i).getGood_pic());
                        bean.setModel_name(listBeen.get(i).getModel_name());
                        bean.setPrice(listBeen.get(i).getPrice());
                        bean.setStock(listBeen.get(i).getStock());
                        bean.setUpdate_time(listBeen.get(i).getUpdate_time());
                        tempListBeen.add(bean);
                    }
                    // The flags are set only after the copy is made, so the snapshot keeps the
                    // pre-edit flags.
                    for (int j = 0; j < listBeen.size(); j++) {
                        listBeen.get(j).setEdit(true);
                    }
                    shoppingCarAdapter.setmDates(listBeen);
                }
                break;
            case R.id.shoppingcar_allSelectlin:
                //先判断全选状态
                boolean isAllSelect = true;
                for (int i = 0; i < listBeen.size(); i++) {
                    if (!listBeen.get(i).isSelect()) {
                        isAllSelect = false;
                    }
                }
                if (isAllSelect) {
                    //全部选择，点击则要全部不选中
                    for (int i = 0; i < listBeen.size(); i++) {
                        listBeen.get(i).setSelect(false);
                    }

                    shoppingCarAdapter.setmDates(listBeen);
                    shoppingcarAllSelectimg.setSelected(false);
                } else {
                    //未全部选中则要点击之后全部选中
                    for (int i = 0; i < listBeen.size(); i++) {
                        listBeen.get(i).setSelect(true);
                        shoppingCarAdapter.setmDates(listBeen);
                        shoppingcarAllSelectimg.setSelected(true);
                    }
                }
                // Totals follow the new selection state.
                setBottomState();
                break;
            case R.id.shoppingcar_nextStep:
                // stringBuilder collects cart row ids and stringBuilder1 collects goods ids, each
                // followed by a comma.
                StringBuilder stringBuilder = new StringBuilder();
                //选中商品的id
                StringBuilder stringBuilder1 = new StringBuilder();
                if (tempBeanList == null) {
                    tempBeanList = new ArrayList<>();
                }
                tempBeanList.clear();
                for (int i = 0; i < listBeen.size(); i++) {
                    if (listBeen.get(i).isSelect()) {
                        stringBuilder.append(listBeen.get(i).getId());
                        stringBuilder.append(",");
                        stringBuilder1.append(listBeen.get(i).getGood_id());
                        stringBuilder1.append(",");
                        ShoppingTempBean bean = new ShoppingTempBean();
                        bean.setSelect(listBeen.get(i).isSelect());
                        bean.setEdit(listBeen.get(i).isEdit());
                        bean.setNum(listBeen.get(i).getNum());
                        bean.setId(listBeen.get(i).getId());
                        bean.setGood_id(listBeen.get(i).getGood_id());
                        bean.setGood_name(listBeen.get(i).getGood_name());
                        bean.setGood_pic(listBeen.get(i).getGood_pic());
                        bean.setModel_name(listBeen.get(i).getModel_name());
                        bean.setPrice(listBeen.get(i).getPrice());
                        bean.setStock(listBeen.get(i).getStock());
                        bean.setUpdate_time(listBeen.get(i).getUpdate_time());
                        tempBeanList.add(bean);
                    }
                }
                //没有选中的商品
                if(tempBeanList.size()==0){
                    SmallFeatureUtils.Toast("请选择商品");
                    return;
                }

                // Drops the trailing comma. For example, selected cart ids 5 and 9 build "5,9,"
                // and give "5,9".
                String goodIDs = stringBuilder.substring(0, stringBuilder.length() - 1);//购物车对应的ID
                String goodsID = stringBuilder1.substring(0, stringBuilder1.length() - 1);//商品对应的ID

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // tempBeanList is an ArrayList, which implements Serializable.
                bundle.putSerializable("goods", (Serializable) tempBeanList);
                intent.putExtra("buyType", "shoppingCart");//购物车传入
                intent.putExtra("carId", goodIDs);
                intent.putExtra("goodsId", goodsID);
                // Sends money from the last setBottomState call as a plain double string, not the
                // two-decimal text shown in the bar.
                intent.putExtra("money", money + "");
                intent.putExtra("bundle", bundle);
                intent.setClass(this, ShoppingCartBuyGoodsActivity.class);
                startActivity(intent);
                break;
            // Deletes the selected rows by cart id. With nothing selected no request is made, and
            // rows are removed locally only after the server answers 200.
            case R.id.shoppingcar_delete:
                StringBuilder stringBuilder2 = new StringBuilder();
                for (int i = 0; i < listBeen.size(); i++) {
                    if (listBeen.get(i).isSelect()) {
                        stringBuilder2.append(listBeen.get(i).getId());
                        stringBuilder2.append(",");
                    }
                }
                if (stringBuilder2.length() > 0) {
                    String stringBuilder3 = stringBuilder2.substring(0, stringBuilder2.length() - 1);
                    Logger.d("stringBuilder------------" + stringBuilder3);
                    deleteShoppingCart("del", stringBuilder3);
                }

                break;
        }
    }

    /**
     * Applies a quantity step from the adapter: "+" adds one, and "-" subtracts one but never goes
     * below 1, so a row at 1 stays at 1. Any other string changes nothing but still refreshes the
     * row and the totals. position must be a valid index into listBeen.
     */
    @Override
    public void onChange(String operation, int position) {
        if (listBeen != null && listBeen.size() != 0) {
            int chicunum = listBeen.get(position).getNum();
            if (TextUtils.equals("+", operation)) {
                listBeen.get(position).setNum(chicunum + 1);
            } else if (TextUtils.equals("-", operation)) {
                chicunum--;
                if (chicunum == 0) {
                    chicunum = 1;
                }
                listBeen.get(position).setNum(chicunum);
            }
            shoppingCarAdapter.notifyItemChanged(position);
            setBottomState();
        }
    }

    /**
     * 设置选择商品的数量和金额
     */
    private void setBottomState() {
        // Both totals restart from zero on each call, so it can follow any change. For example,
        // selected rows priced "12.5" x2 and "3" x1 give num 3 and money 28.0, shown as 28.00.
        num = 0;
        money = 0;
        for (int i = 0; i < listBeen.size(); i++) {
            if (listBeen.get(i).isSelect()) {
                num += listBeen.get(i).getNum();
                // Price arrives as a string and is parsed here; a non-numeric price throws
                // NumberFormatException.
                money += Double.parseDouble(listBeen.get(i).getPrice()) * listBeen.get(i).getNum();
            }
        }
        shoppingcarNumber.setText(num + "");
        DecimalFormat format = new DecimalFormat("0.00");
        shoppingcarMoney.setText(format.format(money));
    }

    /**
     * Flips the selection of the row at position, then rescans the whole list, so the all-select
     * icon also turns off as soon as any row is unselected.
     */
    @Override
    public void onSelect(int position) {
        //判断是否该订单中的商品全部被选中，如果是，则将总的全选状态改为被选中状态
        if (listBeen != null && listBeen.size() != 0) {
            listBeen.get(position).setSelect(!listBeen.get(position).isSelect());
            shoppingCarAdapter.notifyItemChanged(position);
            //判断是否全部被选中
            boolean isSelect = true;
            for (int i = 0; i < listBeen.size(); i++) {
                if (!listBeen.get(i).isSelect()) {
                    isSelect = false;
                }
            }
            if (isSelect) {
                shoppingcarAllSelectimg.setSelected(true);
            } else {
                shoppingcarAllSelectimg.setSelected(false);
            }
            //底部数据部分
            setBottomState();
        }
    }

    /**
     * 购物车
     */
    private void myShoppingCart() {
        // Loads the whole cart; onRefresh calls it for pull-to-refresh.
        setShowDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // The request is tagged with this activity.
        PostRequest request = OkGo.post(HttpUtils.getMyCarUrl).tag(this);
        request.params(params).execute(
                new StringDialogCallback(ShoppingCartActivity.this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        setDissmisDialog();
                        // Both callbacks end the pull-to-refresh animation. On error the lists are
                        // left as they were and the empty-cart view is shown.
                        allBaseRecycleview.setPullRefreshEnabled(true);
                        allBaseRecycleview.refreshComplete(10);
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                        nogoodslinLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        setDissmisDialog();
                        allBaseRecycleview.setPullRefreshEnabled(true);
                        allBaseRecycleview.refreshComplete(10);
                        String result = response.body();//这个就是返回来的结果
                        Logger.json(result);
                        // Both lists are emptied before parsing, so any reply other than a parsed
                        // 200 leaves listBeen and the snapshot empty.
                        if (listBeen != null)
                            listBeen.clear();
                        if (tempListBeen != null)
                            tempListBeen.clear();
                        Intent intent = new Intent();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            if (jsonObject != null) {
                                String state = jsonObject.optString("state");
                                String msg = jsonObject.optString("msg");
                                // state is compared as a string: "200" loads the list, "-1" asks
                                // for login, and anything else shows msg together with the empty
                                // view.
                                if (TextUtils.equals("200", state)) {
                                    ShoppingCartBean shoppingCartBean = JSON.parseObject(result, ShoppingCartBean.class);
                                    // The body is parsed a second time with fastjson into the
                                    // bean. listBeen now points at the parsed list, and a null
                                    // list becomes an empty one before it reaches the adapter.
                                    listBeen = shoppingCartBean.getData().getList();
                                    if (listBeen == null) {
                                        listBeen = new ArrayList<>();
                                    }
                                    shoppingCarAdapter.setmDates(listBeen);
                                    // An empty cart greys the checkout button and makes both it
                                    // and the edit button unclickable. A non-empty cart restores
                                    // both buttons and hides the empty view.
                                    if (listBeen == null || listBeen.size() == 0) {
                                        nogoodslinLayout.setVisibility(View.VISIBLE);
                                        shoppingcarNextStep.setBackgroundColor(Color.parseColor("#cccccc"));//设置背景颜色
                                        shoppingcarNextStep.setClickable(false);
                                        shoppingcarEdit.setClickable(false);
                                    } else {
                                        shoppingcarNextStep.setBackgroundColor(Color.parseColor("#f4c7a4"));
                                        shoppingcarNextStep.setClickable(true);
                                        shoppingcarEdit.setClickable(true);
                                        nogoodslinLayout.setVisibility(View.GONE);
                                    }
                                } else if (state.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(ShoppingCartActivity.this, LoginActivity.class);
                                    intent.putExtra(LOGINTYPE, MAINLOGIN);
                                    // Opens login with request code 1001.
                                    startActivityForResult(intent, 1001);
                                } else {
                                    SmallFeatureUtils.Toast(msg);
                                    nogoodslinLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            // On malformed JSON the adapter receives the emptied list and the
                            // empty-cart view is shown.
                            shoppingCarAdapter.setmDates(listBeen);
                            nogoodslinLayout.setVisibility(View.VISIBLE);
                            SmallFeatureUtils.Toast("加载失败");
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 从购物车中删除或保存修改后的数量
     *
     * @param type        (del:删除操作,save:编辑确认操作)
     * @param goodsidnums del时为购物车id,以逗号分隔;save时为商品和数量的json字符串 格式：[{"id":-1, "num":-1}]
     */
    private void deleteShoppingCart(final String type, String goodsidnums) {
        // Posts a delete or a quantity save to the cart endpoint. The payload goes under goods_id
        // when type is "del" and under goods_info for any other type.
        setShowDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        if (TextUtils.equals("del", type)) {
            params.put("goods_id", goodsidnums);
        } else {
            params.put("goods_info", goodsidnums);
        }
        PostRequest request = OkGo.post(HttpUtils.getsaveCarUrl).tag(this);
        request
                .params(params)
                .execute(
                        new StringDialogCallback(ShoppingCartActivity.this) {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                setDissmisDialog();
                                SmallFeatureUtils.Toast("网络不给力，加载失败");
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                setDissmisDialog();
                                String result = response.body();//这个就是返回来的结果
                                Logger.json(result);
                                Intent intent = new Intent();
                                JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(result);
                                    if (jsonObject != null) {
                                        String state = jsonObject.optString("state");
                                        String msg = jsonObject.optString("msg");
                                        if (TextUtils.equals("200", state)) {
                                            // A successful save changes nothing locally, because
                                            // the new quantities are already in listBeen.
                                            if (TextUtils.equals("del", type)) {
                                                // Walks backwards so that removing an index does not
                                                // shift rows still to be checked. Each selected row
                                                // is removed from both listBeen and the snapshot at
                                                // the same index.
                                                for (int i = listBeen.size() - 1; i >= 0; i--) {
                                                    if (listBeen.get(i).isSelect()) {
                                                        listBeen.remove(i);
                                                        tempListBeen.remove(i);
                                                    }
                                                }
                                                // Removing every row also clears the all-select
                                                // icon.
                                                if (listBeen.size() <= 0) {
                                                    shoppingcarAllSelectimg.setSelected(false);
                                                }
                                                shoppingCarAdapter.setmDates(listBeen);
                                                setBottomState();
                                            }
                                        } else if (state.equals("-1")) {
                                            SmallFeatureUtils.Toast("请重新登录");
                                            intent.setClass(ShoppingCartActivity.this, LoginActivity.class);
                                            intent.putExtra(LOGINTYPE, MAINLOGIN);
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

    /**
     * Pull-to-refresh reloads the whole cart, which also empties the edit snapshot.
     */
    @Override
    public void onRefresh() {
        myShoppingCart();
    }

    /**
     * Sets the same RESULT_OK as the on-screen back button before the default back handling
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }
}
