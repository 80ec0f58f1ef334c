/*
 * Runs a search screen where the user picks service projects to book, shows a tag list of hot
 * projects, and returns to the caller with an "isShop" result when the selection may have changed.
 * The shared list linkIds holds the current selection. It is first filled from the server's list
 * of already-reserved projects, then grown or shrunk as result cells or shopping-bag rows are
 * clicked, each change followed by a server request whose response replaces the grid contents.
 * classPid is taken from the selection and, when set, narrows every text search to that category;
 * setBottomStatus clears it once the selection is empty. Typing fires a search on every change,
 * and a response status of "-1" from any request opens LoginActivity, whose return reloads the
 * token and the hot list.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.zhy.autolayout.utils.AutoUtils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.FlowFlowLayout;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagAdapter;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagFlowLayout;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.HotBookingAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.ShoppingBagAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.AlreadyReservationBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.AppointProjectBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HotBookingBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HotPorbjectLstInfo;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.LinkData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarCompat;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

//热门预约
public class HotBookingActivity extends BaseActivity implements HotBookingAdapter.LinkClickInterface {
    @BindView(R.id.activity_hotbook_headLinlayout)
    LinearLayout headLinlayout;
    @BindView(R.id.activity_hotbook_cancleRelayout)
    RelativeLayout cancleRelayout;
    @BindView(R.id.activity_hotbook_searchEdittxt)
    EditText searchEdittxt;
    @BindView(R.id.activity_hotbook_historytagflowlayout)
    TagFlowLayout historytagflowlayout;
    @BindView(R.id.activity_hotbook_hottagflowlayout)
    TagFlowLayout hottagflowlayout;
    @BindView(R.id.activity_hotbook_searchEdtxtLin)
    LinearLayout searchEdtxtLin;
    @BindView(R.id.activity_hotbook_historyNoDataTxt)
    TextView historyNoDataTxt;
    @BindView(R.id.activity_hotbook_hotNoDataTxt)
    TextView hotNoDataTxt;
    /**
     * Two-column result grid fed by hotBookingAdapter; its click callback reaches linkClick
     * because this activity registers itself as the adapter's LinkClickInterface.
     */
    @BindView(R.id.activity_hotbook_searchRecycleview)
    RecyclerView searchRecycleview;
    @BindView(R.id.activity_hotbook_recommendLin)
    LinearLayout recommendLin;
    /**
     * Results panel, shown while the search box has text or after an item is added, and swapped
     * with recommendLin in the text watcher.
     */
    @BindView(R.id.activity_hotbook_searchRootView)
    RelativeLayout searchRootView;
    /**
     * Bag icon and count badge; both are kept in step with linkIds by setBottomStatus.
     */
    @BindView(R.id.activity_hotbook_search_imageNum)
    ImageView search_imageNum;
    @BindView(R.id.activity_hotbook_search_ok)
    TextView search_ok;
    @BindView(R.id.activity_hotbook_search_textNum)
    TextView search_textNum;

    private LayoutInflater layoutInflater;
    private List<String> historyLst;
    private List<String> hotLst;
    private List<LinkData> mDateLst;
    private HotBookingAdapter hotBookingAdapter;
    private GridLayoutManager verlinLayout;
    /**
     * Category id that scopes searches; it is sent as class_pid only when non-empty, and it is set
     * from the first reserved item or the last added item and cleared when the selection empties.
     */
    private String classPid;
    /**
     * Latest result list from a search or delete response, as handed to hotBookingAdapter.
     */
    private List<HotBookingBean.InfoBean> infoBeens;
    /**
     * Created here and only ever replaced when null, so the later null checks always pass; the
     * same list instance is handed to shoppingBagAdapter.
     */
    private List<HotBookingBean.InfoBean> linkIds = new ArrayList<>();   //点击的id集合

    /**
     * Inflated once in initViews and reused, so createShoppingBag looks up the same child views on
     * every opening.
     */
    private View popwindowView;
    private PopupWindow popupWindow;
    private LinearLayoutManager linearLayoutManager;
    private ShoppingBagAdapter shoppingBagAdapter;
    private TextView dialog_hotbook_search_clear, dialog_hotbook_search_num, dialog_hotbook_search_ok;
    private RecyclerView dialog_hotbook_search_recyclerView;
    private ImageView dialog_hotbook_search_imageNum;
    /**
     * Last query text, recorded by both search requests so deletes and the clear-all refresh
     * re-run the same query.
     */
    private String searchText;
    /**
     * Set to true by any selection change or clear; only when true do back and cancel return
     * RESULT_OK.
     */
    private boolean isMore;
    private String locationCity;//城市
    private Dialog cleardialog;//清除确认弹出框
    private Display display;
    /**
     * Raw already-reserved entries; each is copied into an InfoBean and appended to linkIds.
     */
    private List<AlreadyReservationBean.DataBean> dataBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_booking;
    }

    @Override
    public void initViews() {
        // Binding must come first, since every line below touches a bound view.
        ButterKnife.bind(this);
        StatusBarCompat.compat(this, Color.parseColor("#eaeaea"));
        // marginTop and preferenceUtil come from BaseActivity; the header's top margin is set to
        // the status bar height so the header is pushed below it.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headLinlayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headLinlayout.setLayoutParams(layoutParams);

        layoutInflater = LayoutInflater.from(this);
        historyLst = new ArrayList<>();
        mDateLst = new ArrayList<>();

        // Two columns, vertical scrolling, for the search results.
        verlinLayout = new GridLayoutManager(this, 2);
        verlinLayout.setOrientation(LinearLayoutManager.VERTICAL);

        hotBookingAdapter = new HotBookingAdapter(this);
        searchRecycleview.setLayoutManager(verlinLayout);
        searchRecycleview.setAdapter(hotBookingAdapter);

        popwindowView = LayoutInflater.from(this).inflate(R.layout.dialog_shoppingbag, null);
        // The third constructor argument makes the popup focusable, so it takes key and touch
        // focus while shown.
        popupWindow = new PopupWindow(popwindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The stored city is sent as city_id on each search; an empty or missing value falls back
        // to Beijing.
        String city = preferenceUtil.getString("pronviceCity");
        if (TextUtils.isEmpty(city)){ //如果为空则默认北京
            locationCity = "北京";
        }else {
            locationCity = city;
        }
    }

    @Override
    public void initListener() {
        // These views are registered with this activity as their listener, and processClick below
        // handles them by view id.
        searchEdtxtLin.setOnClickListener(this);
        cancleRelayout.setOnClickListener(this);
        search_imageNum.setOnClickListener(this);
        search_ok.setOnClickListener(this);

        // textWatcher is a field initialised at construction, so it already exists when this runs.
        searchEdittxt.addTextChangedListener(textWatcher);
        searchEdittxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search action the box is emptied, which fires the text watcher
                // with empty text and brings back the recommend panel; returning false lets the
                // default action handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchEdittxt.setText("");
                    searchEdittxt.setGravity(Gravity.CENTER);
                }
                return false;
            }
        });

        hotBookingAdapter.setLinkClickInterface(this);
    }

    /**
     * Both requests are asynchronous and independent, so the hot tags and the reserved selection
     * may arrive in either order.
     */
    @Override
    public void initData() {
        //获取热门搜索项目列表
        getProjecthotListUrl();
        //已预约
        getAlreadyReservation();
    }

    @Override
    public void processClick(View view) {
        // One intent serves every branch; only some branches attach it with setResult.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Back in the header: a result is returned only if the selection changed, and since
            // linkIds is never null the "isShop" extra is always attached in that case.
            case R.id.activity_hotbook_cancleRelayout:   //返回按钮
                if (isMore) {
                    if (linkIds != null) {
                        intent.putExtra("isShop", "1");
                    }
                    setResult(Activity.RESULT_OK, intent);
                }
                AppManager.getAppManager().finishActivity(HotBookingActivity.this);
                break;
            case R.id.activity_hotbook_search_ok:   //确认按钮
                // Confirm does nothing with an empty selection.
                if (linkIds == null || linkIds.size() == 0)
                    return;
                //传递是否更新预约列表
                if (linkIds != null) {
                    intent.putExtra("isShop", "1");
                }
                //保存所选的项目
                if (linkIds != null && linkIds.size() != 0) {
                    // TextUtils.join writes the string form of each selected bean,
                    // comma-separated, under the preference key "newlinkId" before the screen
                    // closes.
                    String mnewlinkId = TextUtils.join(",", linkIds);
                    preferenceUtil.putString("newlinkId", mnewlinkId);
                }

                setResult(Activity.RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(HotBookingActivity.this);
                break;
            case R.id.activity_hotbook_search_imageNum:   //购物袋
                // The bag opens only when at least one item is selected.
                if (linkIds == null || linkIds.size() == 0)
                    return;
                createShoppingBag();
                break;
            // The clear and confirm buttons inside the bag popup get this activity as listener in
            // createShoppingBag, so these two cases are reachable only once the bag has been
            // opened.
            case R.id.dialog_hotbook_search_clear:
                clearDialog();
                break;
            case R.id.dialog_hotbook_search_ok:
                // Bag confirm closes the popup and returns the result like the header confirm, but
                // does not write "newlinkId".
                if (linkIds == null || linkIds.size() == 0)
                    return;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                //传递是否更新预约列表
                if (linkIds != null) {
                    intent.putExtra("isShop", "1");
                }
                setResult(Activity.RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(HotBookingActivity.this);
                break;
        }
    }

    /**
     * Mirrors the header cancel button; super is not called, so closing goes only through
     * AppManager.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (isMore) {
            if (linkIds != null) {
                intent.putExtra("isShop", "1");
            }
            setResult(Activity.RESULT_OK, intent);
        }
        AppManager.getAppManager().finishActivity(HotBookingActivity.this);
    }

    //点击预约项目
    @Override
    public void linkClick(int position, Object object) {
        // Toggles one result cell in the selection. Items flagged xuanzhong "0" are refused with a
        // toast naming the category of the first selected item. Otherwise the already flag
        // decides: 1 means remove the item locally and send a delete request, anything else means
        // append it and send an add request. Each request's response refreshes the grid, and the
        // bottom bar is updated right away from the local list.
        HotBookingBean.InfoBean infoBean = (HotBookingBean.InfoBean) object;
        // The toast is only shown when something is already selected, since its text needs
        // linkIds.get(0).
        if (TextUtils.equals(infoBean.getXuanzhong(), "0")) {
            if (linkIds != null && linkIds.size() != 0) {
                SmallFeatureUtils.centerToast("请选择与<font color=\"#f4c7a4\">" + linkIds.get(0).getPname() + "</font>同类的项目");
            }
            return;
        }
        if (linkIds == null)
            linkIds = new ArrayList<>();
        isMore = true;

        if (infoBean.getAlready() == 1) { //先判断是否已经添加，添加删除它、不然添加ID
            //先删除
            for (int i = linkIds.size() - 1; i >= 0; i--) {
                // The scan runs backwards and stops at the first id match, so one entry is removed
                // even if duplicates exist.
                if (linkIds.get(i).getId() == infoBean.getId()) {
                    linkIds.remove(i);
                    break;
                }
            }
            // searchText keeps the grid on the same query once the server has answered.
            deleteLikeSearchListUrlLst(searchText, infoBean.getClass_pid() + "", infoBean.getId() + "");
        } else {
            //再添加
            linkIds.add(infoBean);
            // The newly added item's category becomes the search scope for later typing.
            classPid = infoBean.getClass_pid() + "";
            searchRootView.setVisibility(View.VISIBLE);
            // isHot is false, so a successful response refreshes the grid instead of closing the
            // screen.
            getLikeSearchListUrlLst(searchText, infoBean.getClass_pid() + "", infoBean.getId() + "", false);
        }
        setBottomStatus();
    }

    //设置底部状态
    private void setBottomStatus() {
        // With three items selected, the badge reads "3" and, if the bag has been opened, its
        // label reads "共预约3项服务".
        if (linkIds != null && linkIds.size() != 0) {
            search_ok.setSelected(true);
            search_textNum.setVisibility(View.VISIBLE);
            search_textNum.setText(linkIds.size() + "");
            search_imageNum.setSelected(true);
            if (dialog_hotbook_search_num != null)
                dialog_hotbook_search_num.setText("共预约" + linkIds.size() + "项服务");
        } else {
            // Clearing the scope lets the next text search run across all categories, because a
            // null classPid means class_pid is left out of the request.
            classPid = null;
            search_ok.setSelected(false);
            search_textNum.setVisibility(View.GONE);
            search_imageNum.setSelected(false);
        }
    }

    //热销项目接口
    private void getProjecthotListUrl() {
        // Hot list request: only the token is sent, and the reply's "state" field is checked for
        // "200", unlike the search requests, which check "status".
        Map<String, String> map = new HashMap<>();
        map.put("token", token);

        OkGo.<String>post(HttpUtils.gethotListUrl)
                .tag(this)
                .cacheKey("getProjecthotListUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonStr = response.body();  //这个就是返回来的结果
                        Logger.json(jsonStr);

                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                AppointProjectBean appointProjectBean = JSON.parseObject(jsonStr, AppointProjectBean.class);
                                if (appointProjectBean != null) {
                                    final List<HotPorbjectLstInfo> hotPorbjectLstInfoList = appointProjectBean.getData();
                                    if (hotPorbjectLstInfoList != null) {
                                        setHotSearchValue(hotPorbjectLstInfoList);
                                    } else {
                                        hotNoDataTxt.setVisibility(View.VISIBLE);
                                        hottagflowlayout.setVisibility(View.GONE);
                                    }
                                }
                            } else if (state.equals("-1")) {
                                // Request code 1001; onActivityResult reloads the token and
                                // repeats this request for any returned result.
                                Intent intent = new Intent();
                                intent.setClass(HotBookingActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    //设置热门搜索数据
    private void setHotSearchValue(final List<HotPorbjectLstInfo> hotPorbjectLstInfoList) {
        // An empty list shows the no-data text; the adapter is still set, just with no tags.
        if (hotPorbjectLstInfoList.size() > 0) {
            hotNoDataTxt.setVisibility(View.GONE);
            hottagflowlayout.setVisibility(View.VISIBLE);
        } else {
            hotNoDataTxt.setVisibility(View.VISIBLE);
            hottagflowlayout.setVisibility(View.GONE);
        }
        // Null entries are skipped, so hotLst can be shorter than the source list.
        hotLst = new ArrayList<>();
        for (int i = 0; i < hotPorbjectLstInfoList.size(); i++) {
            HotPorbjectLstInfo hotPorbjectLstInfo = hotPorbjectLstInfoList.get(i);
            if (hotPorbjectLstInfo != null) {
                String probject_name = hotPorbjectLstInfo.getProbject_name();
                hotLst.add(probject_name);
            }
        }
        // At most one tag can be selected at a time.
        hottagflowlayout.setMaxSelectCount(1);
        TagAdapter hotTageAdapter = new TagAdapter<String>(hotLst) {
            @Override
            public View getView(FlowFlowLayout parent, int position, String s) {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.flowlayout_textview, hottagflowlayout, false);
                tv.setText(s);
                AutoUtils.autoSize(tv);
                return tv;
            }
        };
        hottagflowlayout.setAdapter(hotTageAdapter);
        hottagflowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        hottagflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowFlowLayout parent) {
                // Putting the name into the search box fires the text watcher, which runs the
                // search; returning false leaves the click to the default handling.
                HotPorbjectLstInfo hotPorbjectLstInfo = hotPorbjectLstInfoList.get(position);
                searchEdittxt.setText(hotPorbjectLstInfo.getProbject_name());
                return false;
            }
        });
    }

    //获得搜索列表
    private void getLikeSearchListUrlLst(String text, String id, String eachId, final boolean isHot) {
        // Adds an item when eachId is given, and just searches when it is null. The isHot flag
        // picks what a successful reply does: close the screen with "isShop", or put the returned
        // info list in the grid.
        searchText = text;
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("probject_name", text);
        map.put("id", eachId);
        // A null or empty category means no class_pid parameter.
        if (!TextUtils.isEmpty(id)) {
            map.put("class_pid", id);
        }
        // Only Beijing names lose "市": "北京市" is sent as "北京", while "上海市" is sent unchanged.
        map.put("city_id", locationCity.contains("北京") ? locationCity.replace("市", "") : locationCity);//城市id
        Logger.d("locationCity--->" + locationCity);

        OkGo.<String>post(HttpUtils.getLikeSearchListUrl)
                .tag(this)
                .cacheKey("getLikeSearchListUrlLst")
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
                        String jsonStr = response.body();  //这个就是返回来的结果
                        Logger.json(jsonStr);
                        Logger.d("jsonStr = " + jsonStr);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String status = jsonObject.optString("status");
                            Logger.d("isHot--->" + isHot);
                            if (status.equals("1")) {   //如果是点击热点搜索就直接添加完直接返回页面
                                // Only the path from deleteAllUrl passes true here.
                                if (isHot) {
                                    Intent intent = new Intent();
                                    intent.putExtra("isShop", "1");
                                    setResult(Activity.RESULT_OK, intent);
                                    AppManager.getAppManager().finishActivity(HotBookingActivity.this);
                                } else {
                                    HotBookingBean hotBookingBean = JSON.parseObject(jsonStr, HotBookingBean.class);
                                    if (hotBookingBean != null) {
                                        infoBeens = hotBookingBean.getInfo();
                                        // An empty or missing info list shows the toast but is
                                        // still handed to the adapter, so the grid empties.
                                        if (infoBeens == null || infoBeens.size() == 0) {
                                            SmallFeatureUtils.Toast("暂无该项目");
                                        }
                                        hotBookingAdapter.setmDates(infoBeens);
                                    }
                                }
                            } else if (status.equals("-1")) {
                                Intent intent = new Intent();
                                intent.setClass(HotBookingActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            } else {
                                // Any status other than "1" or "-1" clears the grid.
                                hotBookingAdapter.setmDates(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //删除搜索列表
    private void deleteLikeSearchListUrlLst(String text, String id, String eachId) {
        // Same endpoint as the search, with the extra parameter del=1 and no city_id.
        searchText = text;
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("probject_name", text);
        map.put("id", eachId);
        if (!TextUtils.isEmpty(id)) {
            map.put("class_pid", id);
        }
        OkGo.<String>post(HttpUtils.getLikeSearchListUrl)
                .tag(this)
                .cacheKey("getLikeSearchListUrlLst")
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .params("del", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonStr = response.body();  //这个就是返回来的结果
                        Logger.json(jsonStr);

                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String status = jsonObject.optString("status");
                            if (status.equals("1")) {
                                HotBookingBean hotBookingBean = JSON.parseObject(jsonStr, HotBookingBean.class);
                                if (hotBookingBean != null) {
                                    infoBeens = hotBookingBean.getInfo();
                                    // Unlike the search path, a null info list leaves the grid as
                                    // it was.
                                    if (infoBeens != null)
                                        hotBookingAdapter.setmDates(infoBeens);
                                }
                            } else if (status.equals("-1")) {
                                Intent intent = new Intent();
                                intent.setClass(HotBookingActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            } else {
                                hotBookingAdapter.setmDates(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //已预约
    private void getAlreadyReservation() {
        // Reads the projects already reserved and seeds the selection from them.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // getmakeCarUrl is a different endpoint, yet it shares the cache key used by the search
        // requests; caching is off for all of them.
        OkGo.<String>post(HttpUtils.getmakeCarUrl)
                .tag(this)
                .cacheKey("getLikeSearchListUrlLst")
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
                        String jsonStr = response.body();  //这个就是返回来的结果
                        Logger.json(jsonStr);

                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                AlreadyReservationBean alreadyReservationBean = JSON.parseObject(jsonStr, AlreadyReservationBean.class);
                                if (alreadyReservationBean != null) {
                                    dataBeanList = alreadyReservationBean.getData();
                                    if (dataBeanList != null && dataBeanList.size() != 0) {
                                        // The category of the first reserved entry becomes the
                                        // search scope.
                                        classPid = dataBeanList.get(0).getClass_pid() + "";
                                        for (int i = 0; i < dataBeanList.size(); i++) {
                                            // Each reserved entry is mapped to an InfoBean, with
                                            // its probject_id becoming the bean id, so later
                                            // removals by id match result cells.
                                            HotBookingBean.InfoBean bean = new HotBookingBean.InfoBean();
                                            bean.setClass_pid(dataBeanList.get(i).getClass_pid());
                                            bean.setId(dataBeanList.get(i).getProbject_id());
                                            bean.setProbject_name(dataBeanList.get(i).getProbject_name());
                                            bean.setServer_time(dataBeanList.get(i).getServer_time());
                                            bean.setUrl(dataBeanList.get(i).getUrl());
                                            bean.setPname(dataBeanList.get(i).getPname());
                                            // Entries are appended to whatever is already in
                                            // linkIds.
                                            linkIds.add(bean);
                                        }
                                    }
                                    // Runs even when the list is empty, which then resets the
                                    // bottom bar and classPid.
                                    setBottomStatus();
                                }
                            } else if (state.equals("-1")) {
                                Intent intent = new Intent();
                                intent.setClass(HotBookingActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            } else {
                                // A state other than "200" or "-1" clears the result grid.
                                hotBookingAdapter.setmDates(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a new confirmation dialog on each call; one button runs deleteAllUrl(false, null) and
     * closes the dialog, the other only closes it.
     */
    private void clearDialog() {
        display = ((WindowManager) getSystemService(this.WINDOW_SERVICE))
                .getDefaultDisplay();
        View view = LayoutInflater.from(this).inflate(
                R.layout.hint_setpassword_layout, null);
        cleardialog = new Dialog(this, R.style.dialog_style);
        cleardialog.setContentView(view);

        LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        LinearLayout cancleLin = (LinearLayout) view.findViewById(R.id.hintlayout_setpassword_cancleLin);
        LinearLayout goSetLin = (LinearLayout) view.findViewById(R.id.hintlayout_setpassword_gosetLin);
        TextView titleTxt = (TextView) view.findViewById(R.id.hintlayout_setpassword_titleTxt);
        TextView goodTxt = (TextView) view.findViewById(R.id.hintlayout_setpassword_goodTxt);
        TextView conclTxt = (TextView) view.findViewById(R.id.hintlayout_setpassword_conclText);

        // The dialog box is 80% of the display width, for example 864 px on a 1080 px wide screen.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        titleTxt.setText("确认清除吗？");
        goodTxt.setText("取消");
        conclTxt.setText("确定");

        // The list is cleared only after the server confirms it, inside deleteAllUrl, not here.
        cancleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除所有
                deleteAllUrl(false, null);
                if (cleardialog != null) {
                    cleardialog.dismiss();
                }

            }
        });

        goSetLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cleardialog != null) {
                    cleardialog.dismiss();
                }
            }
        });
        cleardialog.show();
    }

    //购物袋
    private void createShoppingBag() {
        // The ids are looked up again on every opening, and they are stored in fields so
        // setBottomStatus can update the bag's count label later.
        dialog_hotbook_search_clear = (TextView) popwindowView.findViewById(R.id.dialog_hotbook_search_clear);
        dialog_hotbook_search_imageNum = (ImageView) popwindowView.findViewById(R.id.dialog_hotbook_search_imageNum);
        dialog_hotbook_search_num = (TextView) popwindowView.findViewById(R.id.dialog_hotbook_search_num);
        dialog_hotbook_search_recyclerView = (RecyclerView) popwindowView.findViewById(R.id.dialog_hotbook_search_recyclerView);
        dialog_hotbook_search_ok = (TextView) popwindowView.findViewById(R.id.dialog_hotbook_search_ok);

        // The list height is one third of the window, for example 640 px for a 1920 px tall
        // window, at full width.
        int windowWith = SmallFeatureUtils.getWindowWith();
        int windowHeight = SmallFeatureUtils.getWindowHeight();
        ViewGroup.LayoutParams layoutParams = dialog_hotbook_search_recyclerView.getLayoutParams();
        layoutParams.height = windowHeight * 1 / 3;
        layoutParams.width = windowWith;
        dialog_hotbook_search_recyclerView.setLayoutParams(layoutParams);

        dialog_hotbook_search_clear.setOnClickListener(this);
        dialog_hotbook_search_ok.setOnClickListener(this);

        dialog_hotbook_search_num.setText("共预约" + linkIds.size() + "项服务");
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new adapter is created on each opening, and it is given the live linkIds list.
        shoppingBagAdapter = new ShoppingBagAdapter(this);
        shoppingBagAdapter.setDeleteClickInterface(new ShoppingBagAdapter.DeleteClickInterface() {
            @Override
            public void deleteClick(int position, Object object) {
                HotBookingBean.InfoBean infoBean = (HotBookingBean.InfoBean) object;
                // Removes the first match by id, scanning from the end, then redraws the bag and
                // the bottom bar.
                for (int i = linkIds.size() - 1; i >= 0; i--) {
                    if (linkIds.get(i).getId() == infoBean.getId()) {
                        linkIds.remove(i);
                        break;
                    }
                }
                shoppingBagAdapter.setmDates(linkIds);
                setBottomStatus();

                //设置文字的颜色以在0的时候
                if (linkIds != null && linkIds.size() != 0) {
                    dialog_hotbook_search_ok.setSelected(true);
                    dialog_hotbook_search_imageNum.setSelected(true);
                    dialog_hotbook_search_ok.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    // Removing the last item closes the bag.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    dialog_hotbook_search_ok.setSelected(false);
                    dialog_hotbook_search_imageNum.setSelected(false);
                    dialog_hotbook_search_ok.setTextColor(Color.parseColor("#000000"));
                }
                isMore = true;
                // The server removal is sent after the local list is updated, and its reply
                // refreshes the result grid.
                deleteLikeSearchListUrlLst(searchText, infoBean.getClass_pid() + "", infoBean.getId() + "");
            }
        });

        //设置文字的颜色以在0的时候
        if (linkIds != null && linkIds.size() != 0) {
            dialog_hotbook_search_ok.setSelected(true);
            dialog_hotbook_search_imageNum.setSelected(true);
            dialog_hotbook_search_ok.setTextColor(Color.parseColor("#ffffff"));
        } else {
            dialog_hotbook_search_ok.setSelected(false);
            dialog_hotbook_search_imageNum.setSelected(false);
            dialog_hotbook_search_ok.setTextColor(Color.parseColor("#000000"));
        }
        dialog_hotbook_search_recyclerView.setLayoutManager(linearLayoutManager);
        dialog_hotbook_search_recyclerView.setAdapter(shoppingBagAdapter);
        shoppingBagAdapter.setmDates(linkIds);

        // Outside touches close the popup; the interceptor returns false, so no touch is consumed.
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Restores full window opacity once the popup closes, undoing the dimming below.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = HotBookingActivity.this.getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                HotBookingActivity.this.getWindow().setAttributes(layoutParams);
            }
        });
        // A fully transparent background is set along with setOutsideTouchable.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#00000000"));
        popupWindow.setBackgroundDrawable(colorDrawable);
        // Shown at the bottom of the activity's root view.
        popupWindow.showAtLocation((View) findViewById(R.id.activity_hotbook_rootView), Gravity.BOTTOM, 0, 0);

        //设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();  //修改Activity窗口属性值，产生背景变暗的效果
        // Dims the activity window to 60% opacity while the bag is shown.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
    }


    //删除全部的URL
    private void deleteAllUrl(final boolean isHot, final HotPorbjectLstInfo hotPorbjectLstInfo) {
        // Asks the server to remove every reserved project at once, with is_all=1 and an empty
        // project_id.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("project_id", "");
        map.put("is_all", "1");
        // Shares its cache key with the hot-list request; caching is off.
        OkGo.<String>post(HttpUtils.getmakeReduceUrl)   //1、接口
                .tag(this)
                .cacheKey("getProjecthotListUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonStr = response.body();  //这个就是返回来的结果
                        Logger.json(jsonStr);

                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                // Local clearing happens only after a "200" reply, so a failed
                                // request leaves the selection unchanged.
                                linkIds.clear();
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                // With linkIds empty this also nulls classPid, so the follow-up
                                // search is unscoped.
                                setBottomStatus();
                                isMore = true;

                                if (isHot) { //热门搜索点击
                                    // The isHot branch re-adds the given hot project, and that
                                    // request's success closes the screen.
                                    getLikeSearchListUrlLst(hotPorbjectLstInfo.getProbject_name(), hotPorbjectLstInfo.getClass_pid() + "", hotPorbjectLstInfo.getId(), true);
                                } else {
                                    // Reached from the bag's clear button, so shoppingBagAdapter
                                    // exists by then; afterwards the current query is searched
                                    // again with no category and no item id.
                                    shoppingBagAdapter.setmDates(linkIds);
                                    getLikeSearchListUrlLst(searchText, null, null, false);
                                }
                            } else if (state.equals("-1")) {
                                Intent intent = new Intent();
                                intent.setClass(HotBookingActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //搜索框文字监听
    private TextWatcher textWatcher = new TextWatcher() {
        // The empty callbacks are required by the TextWatcher interface.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger.d("charSequence--->" + s.toString());
            // A request is sent on every change, including when the text becomes empty, and each
            // search is scoped by the current classPid.
            if (s.length() > 0) {
                searchRootView.setVisibility(View.VISIBLE);
                recommendLin.setVisibility(View.GONE);
            } else {
                searchRootView.setVisibility(View.GONE);
                recommendLin.setVisibility(View.VISIBLE);
            }
            //搜索的文字
            getLikeSearchListUrlLst(s.toString(), classPid, null, false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code, re-reads the token possibly renewed by login, and reloads the
        // hot list.
        token = preferenceUtil.getString("token");
        //获取热门搜索项目列表
        getProjecthotListUrl();
    }
}
