/*
 * Lets the user pick a city and hands it back to the calling screen. initViews sets up the
 * province list, a search popup and a location lookup that fills the current-city label. initData
 * posts for the full region list, which setAllCityLst groups into a hot-city entry followed by one
 * entry per province. Pressing Enter in the search box posts a search whose results fill and open
 * the popup. Picking a city from the list (setCity) or the popup stores it under "pronviceCity" in
 * preferences, returns it with RESULT_OK and finishes; a "-1" reply from either request opens
 * LoginActivity with request code 1001, and onActivityResult reloads the list.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.HotCitySearchAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.SelectPronvinceAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.CityBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.CityCityInfo;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.CityInfo;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HotCityBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HotCityData;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.SelectCityData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.LocationUtils;
import lorvedor.tortaren.polybeautyapp.utils.LocationUtilsAsyncExtue;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.bean.AddressComponentInfo;
import lorvedor.tortaren.polybeautyapp.utils.bean.LocationCityResult;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements SelectPronvinceAdapter.CityInterface so that the province list adapter can report a
 * tapped city back through setCity.
 */
public class SelectCityActivity extends BaseActivity implements SelectPronvinceAdapter.CityInterface{

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;//标题布局
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;//左侧布局
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;//标题文字

    /**
     * Status bar height, used as the header's top margin so the title bar sits below the status
     * bar.
     */
    private int marginTop;

    @BindView(R.id.activity_selectCity_locAdressTxt)
    TextView locAdressTxt;//定位到当前城市

    @BindView(R.id.activity_selectcity_searchCityEdtxt)
    EditText searchCityEdtxt;//搜索城市edtxt

    @BindView(R.id.activity_selectcity_cityshowbtmLin)
    LinearLayout cityshowbtmLin;
    /**
     * Root of the popup content; it holds cityRecyclerView, which shows search results.
     */
    private View customView;//热门城市布局

    @BindView(R.id.activity_selectCity_myRecycleView)
    RecyclerView myRecycleView;

    /**
     * Rebuilt on every list load: index 0 is always the hot-city entry, followed by one entry per
     * province in server order.
     */
    private List<SelectCityData> totalSelectCityLst;//全部城市集合
    private SelectPronvinceAdapter selectCityAdapter;
    private LinearLayoutManager verlinlayoutManager;
    private LayoutInflater layoutInflater;//弹出view

    private RecyclerView cityRecyclerView;
    private HotCitySearchAdapter citySearchAdapter;//搜索城市adapter
    private LinearLayoutManager searchlinlayoutManager;

    /**
     * Set to null in onDestroy; the touch listener checks for null before dismissing.
     */
    private PopupWindow popupwindow;//弹窗

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        layoutInflater = LayoutInflater.from(this);
        // Inflated with a null parent, so the popup's size comes from the PopupWindow constructor
        // below rather than from the XML root's layout params.
        customView = layoutInflater.inflate(R.layout.popwindow_searchcity_layout, null, false);//热门城市布局
        searchlinlayoutManager=new LinearLayoutManager(this);
        searchlinlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //创建popWindow

        int windowWith= SmallFeatureUtils.getWindowWith();
        int windowHeight=SmallFeatureUtils.getWindowHeight();

        // Full window width, and a height 500 less than the reported window height; for example, a
        // height of 1920 gives a popup 1420 high.
        popupwindow = new PopupWindow(customView, windowWith,windowHeight-500);
        // Outside touches dismiss the popup, and making it focusable lets it take key events, so
        // the back key closes it.
        popupwindow.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸，点击区域外popupwindow消失
        popupwindow.setFocusable(true);
        //内部事件分发消失
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,MotionEvent event) {
                // A touch that reaches the popup's root view closes the popup; returning false
                // leaves the event unconsumed.
                if(popupwindow != null&&popupwindow.isShowing()){
                    popupwindow.dismiss();
                }
                return false;
            }
        });

        Drawable drawable=getResources().getDrawable(R.drawable.select_citybg);
        // The background drawable is set as well, because on older Android versions a PopupWindow
        // only dismisses on outside touches when it has a background.
        popupwindow.setBackgroundDrawable(drawable);

        cityRecyclerView=(RecyclerView)customView.findViewById(R.id.recycleview_searchcity_cityRecyclerView);
        cityRecyclerView.setLayoutManager(searchlinlayoutManager);
        citySearchAdapter=new HotCitySearchAdapter(this);
        cityRecyclerView.setAdapter(citySearchAdapter);

        // Pushes the header down by the status bar height so that it does not sit under the status
        // bar.
        marginTop=SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams headParams=(LinearLayout.LayoutParams)headRelayout.getLayoutParams();
        headParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headParams);
        titleTxt.setText("城市列表");
        headRelayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        titleTxt.setTextColor(Color.parseColor("#333333"));
        totalSelectCityLst=new ArrayList<>();
        selectCityAdapter=new SelectPronvinceAdapter(this);
        verlinlayoutManager=new LinearLayoutManager(this);
        verlinlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecycleView.setLayoutManager(verlinlayoutManager);
        myRecycleView.setAdapter(selectCityAdapter);

        //定位监听
        LocationUtils.initLocation(this, new LocationUtilsAsyncExtue.LocationCityInterface() {
            @Override
            public void locationCity(LocationCityResult cityResult) {
                if(cityResult!=null){
                    AddressComponentInfo addressComponent=cityResult.getAddressComponent();
                    if(addressComponent!=null){
                        String selectOrInfoCity=addressComponent.getCity();
                        selectOrInfoCity= TextUtils.isEmpty(selectOrInfoCity)?"北京市":selectOrInfoCity;
                        locAdressTxt.setText(selectOrInfoCity);
                    }else{
                        locAdressTxt.setText("北京市");
                    }
                }else{
                    locAdressTxt.setText("北京市");
                }

            }
        });
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        // The list adapter calls setCity when a city row is tapped.
        selectCityAdapter.setCityInterface(this);
        searchCityEdtxt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key starts a search; returning false lets the EditText handle the
                // key as well.
                if(keyCode== KeyEvent.KEYCODE_ENTER){
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text is sent even when it is empty; no length check is made
                    // here.
                    String cityStrVal=searchCityEdtxt.getText().toString().trim();
                    //城市搜索网络请求
                    getCitySearchData(cityStrVal);
                }
                return false;
            }


        });

        //弹窗内容适配器接口
        citySearchAdapter.setSearchInterface(new HotCitySearchAdapter.HotCitySearchInterface() {
            @Override
            public void hotCitySearch(HotCityData hotCityData) {
                Intent intent=new Intent();
                String pronvice_name=hotCityData.getRegion_name();
                // A result with an empty region name is ignored, and the activity stays open.
                if(!TextUtils.isEmpty(pronvice_name)){
                    // The city goes both to preferences and to the result Intent, so later screens
                    // can read it without this result.
                    preferenceUtil.put("pronviceCity",pronvice_name);
                    intent.putExtra("pronviceCity",pronvice_name);
                    setResult(RESULT_OK,intent);
                    AppManager.getAppManager().finishActivity(SelectCityActivity.this);
                }
            }
        });
    }

    @Override
    public void initData() {
        //获取全部城市列表
        getHttpCityList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        token=preferenceUtil.get("token");
        getHttpCityList();
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()){
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    //获取全部城市列表
    private void getHttpCityList(){
        Map<String,String> citylistMap=new HashMap<>();
        citylistMap.put("token",token);
        // NO_CACHE means every call goes to the network, so the cache key is never used for reads.
        OkGo.post(HttpUtils.getCityListUrl)
                .tag(this)
                .cacheKey("getHomeLiveLst")
                .cacheMode(CacheMode.NO_CACHE)
                .params(citylistMap)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String str=response.body();
                        Logger.json(str);
                        try {
                            // org.json is used only to read the status field; the full body is
                            // parsed again with fastjson on success.
                            org.json.JSONObject jsonObject=new org.json.JSONObject(str);
                            String state=jsonObject.optString("status");
                            // optString returns an empty string when the field is missing, so
                            // equals never sees null here.
                            if(state.equals("1")){//成功
                                CityBean cityBean= JSON.parseObject(str,CityBean.class);
                                if(cityBean!=null){
                                    CityCityInfo info=cityBean.getInfo();
                                    if(info!=null){
                                        setAllCityLst(info);
                                    }
                                }
                            }else if(state.equals("-1")){//登录过期
                                Intent intent= new Intent();
                                intent.setClass(SelectCityActivity.this, LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    //自定义集合
    private void setAllCityLst(CityCityInfo infoLst){
        // Cleared first because every reload calls this method; otherwise sections would repeat.
        totalSelectCityLst.clear();
        List<CityInfo> shengfenLst=new ArrayList<>();
        if(infoLst!=null){
            List<CityInfo> hotCityLst=infoLst.getHotcity();
            SelectCityData hotSelectCity=new SelectCityData();
            if(hotCityLst!=null&&hotCityLst.size()>0){
                hotSelectCity.setShowCityType("hot");
                hotSelectCity.setCityList(hotCityLst);
            }
            // Added even when there are no hot cities; the entry then has no type or list set, and
            // the adapter must handle that.
            totalSelectCityLst.add(hotSelectCity);
            //全部城市集合
            List<CityInfo> allCityInfo=infoLst.getCitylist();
            //筛选获得省份集合
            if(allCityInfo!=null&&allCityInfo.size()>0){
                for (int m = 0; m < allCityInfo.size(); m++) {
                    CityInfo cityInfo= allCityInfo.get(m);
                    if(cityInfo!=null){
                        String region_type=cityInfo.getRegion_type();
                        if(region_type.equals("1")){//省份
                            shengfenLst.add(cityInfo);
                        }
                    }
                }
            }
            //筛选获得城市集合
            List<CityInfo> shtCityLst=new ArrayList<>();
            if(allCityInfo!=null){
                for (int n= 0; n < allCityInfo.size(); n++) {
                    CityInfo shiCityInfo= allCityInfo.get(n);
                    if(shiCityInfo!=null){
                        String shiRegion_type=shiCityInfo.getRegion_type();
                        if(shiRegion_type.equals("2")){//市
                            shtCityLst.add(shiCityInfo);
                        }
                    }
                }
            }

            if(shengfenLst!=null){
                for (int k=0;k<shengfenLst.size();k++) {
                    CityInfo bigCityInfo = shengfenLst.get(k);
                    // A null province keeps empty id and name, so it collects only cities whose
                    // parent_id is an empty string.
                    String selectCity_name="";
                    String selectCity_id="";
                    if (bigCityInfo != null) {
                        selectCity_id=bigCityInfo.getRegion_id();//例如：110000
                        selectCity_name=bigCityInfo.getRegion_name();//例如：北京
                    }
                    List<CityInfo> shiLst=new ArrayList<>();//每个省份的市集合
                    // Scans all cities once for each province, so the cost is provinces times
                    // cities.
                    for (int i = 0; i < shtCityLst.size(); i++) {
                        CityInfo shiCityInfo=shtCityLst.get(i);
                        String myParent_id="";
                        if(shiCityInfo!=null){
                            myParent_id=shiCityInfo.getParent_id();
                        }
                        if(selectCity_id.equals(myParent_id)){//相等，那就是这个省的城市
                            shiLst.add(shiCityInfo);
                        }
                    }
                    SelectCityData unitSelectCity=new SelectCityData();
                    unitSelectCity.setShowCityType("pu");
                    unitSelectCity.setCharStr(selectCity_name);
                    unitSelectCity.setCityList(shiLst);
                    totalSelectCityLst.add(unitSelectCity);
                }

            }
        }
        // The adapter receives the same list instance, which is cleared and refilled on the next
        // load.
        selectCityAdapter.setmDates(totalSelectCityLst);
    }

    @Override
    public void setCity(String cityName) {
        Intent intent=new Intent();
        if(!TextUtils.isEmpty(cityName)){
            preferenceUtil.put("pronviceCity",cityName);
            intent.putExtra("pronviceCity",cityName);
            setResult(RESULT_OK,intent);
            AppManager.getAppManager().finishActivity(this);
        }
    }

    //搜索城市网络返回的数据
    private void getCitySearchData(String city_name){
        Map<String,String> citySearchMap=new HashMap<>();
        citySearchMap.put("token",token);
        citySearchMap.put("city_name",city_name);
        OkGo.post(HttpUtils.getCitySearchUrl)
                .tag(this)
                .cacheKey("getCitySearchUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(citySearchMap)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String str=response.body();
                        Logger.json(str);
                        try {
                            org.json.JSONObject jsonObject=new org.json.JSONObject(str);
                            String state=jsonObject.optString("state");
                            if(state.equals("200")){//成功
                                HotCityBean modelBean= JSON.parseObject(str, HotCityBean.class);
                                if(modelBean!=null){
                                    List<HotCityData> dataLst=modelBean.getData();
                                    citySearchAdapter.setmDates(dataLst);
                                    initPopWindowView();
                                }
                            }else if(state.equals("-1")){//登录过期
                                Intent intent= new Intent();
                                intent.setClass(SelectCityActivity.this, LoginActivity.class);
                                startActivityForResult(intent,1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 弹窗带筛选条件内容
     */
    public void initPopWindowView() {
        popupwindow.showAsDropDown(cityshowbtmLin,0,5);
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 结束程序之前释放
        if (popupwindow != null) {
            if (popupwindow.isShowing()) {
                popupwindow.dismiss();
            }
        }
        popupwindow = null;
    }
}
