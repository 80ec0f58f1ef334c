/*
 * Shows the guide screens at start-up: a POST asks the server for guide images, and each usable
 * image becomes a page in the ViewPager with a matching indicator dot below it. If the request
 * fails or the reply is not valid JSON, the guide is skipped and the login screen opens instead.
 * setImgLstValue needs the lists that initListener creates. Back presses are ignored, so leaving
 * the guide goes only through the pages or skipGuide.
 */
package lorvedor.tortaren.polybeautyapp.startupModel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.autoviewpager.AutoViewPager;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.startupModel.adapter.MyPageChangeListener;
import lorvedor.tortaren.polybeautyapp.startupModel.adapter.VideoPageAdapter;
import lorvedor.tortaren.polybeautyapp.startupModel.bean.GuideImgListBean;
import lorvedor.tortaren.polybeautyapp.startupModel.bean.GuideImgListInfo;
import lorvedor.tortaren.polybeautyapp.startupModel.fragment.GuildFragment;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.DensityUtil;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @BindView(R.id.activity_splash_viewpager)
    ViewPager viewpager;
    @BindView(R.id.activity_splash_doutsLin)
    LinearLayout doutsLin;
    @BindView(R.id.activity_splash_titlesTxt)
    TextView titlesTxt;
    private List<Fragment> fragmentList;

    private int currentItem = 0; //当前的item项
    private VideoPageAdapter videoPageAdapter;
    private List<String> titleLst;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        fragmentList = new ArrayList<>();
        titleLst = new ArrayList<>();
    }

    @Override
    public void initData() {
        getGuideImgListUrl();
    }

    @Override
    public void processClick(View v) {

    }

    /**
     * Empty, so back cannot leave the guide.
     */
    @Override
    public void onBackPressed() {
    }

    private void configVP(AutoViewPager autoVP, int itemR) {
        autoVP.setSpeed(itemR);//设置轮播速度
        autoVP.setTime(6000);//设置轮播的时间间隔
        autoVP.startTurn();//开始轮播
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.d("读取权限");

    }

    /**
     * 获取引导页图片列表
     */
    private void getGuideImgListUrl() {
        // The request asks for type "1" entries; the tag ties it to this activity in OkGo, and
        // NO_CACHE makes every start fetch from the network.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        PostRequest httpPost = OkGo.post(HttpUtils.getGuideImgListUrl)
                .tag(this).cacheKey("getGuideImgListUrl").cacheMode(CacheMode.NO_CACHE)
                .params(params);
        httpPost.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
                // A failed request goes straight to the login screen instead of leaving the user
                // on an empty pager.
                skipGuide();
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.d(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("status");
                    // Only status "1" fills the pager. Any other status, a null bean or a null info
                    // list leaves the pager with no adapter; JSON that fails to parse skips the
                    // guide.
                    if (status.equals("1")) {

                        // The body is parsed twice: org.json reads only status, and fastjson maps
                        // the whole reply into the bean.
                        GuideImgListBean bean = JSON.parseObject(result, GuideImgListBean.class);
                        if (bean != null) {
                            List<GuideImgListInfo> infoLst = bean.getInfo();
                            if (infoLst != null) {
                                setImgLstValue(infoLst);
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    skipGuide();
                }
            }
        });
    }

    /**
     * With no guide images to page through, and back disabled, goes on to the login as the last
     * page's start button does. firstEnter stays, so the guide is offered again on the next start.
     */
    private void skipGuide() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("loginType", "start");
        startActivity(intent);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Keeps entries whose type is "1" or empty and skips null entries, then makes one
     * GuildFragment per kept URL with its index and the last index. For types "1", "" and "2", two
     * pages result, built as (url0, 0, 1) and (url1, 1, 1).
     */
    private void setImgLstValue(List<GuideImgListInfo> infoLst) {
        List<String> imgLst = new ArrayList<>();

        for (int i = 0; i < infoLst.size(); i++) {
            GuideImgListInfo info = infoLst.get(i);
            if (info == null) continue;
            String type = info.getType();
            String imgUrl = info.getUrl();
            if (TextUtils.isEmpty(type)) type = "1";
            if (type.equals("1")) {
                imgLst.add(imgUrl);
            }

        }
        for (int i = 0; i < imgLst.size(); i++) {
            String imgUrl = imgLst.get(i);
            // A null or empty URL is passed on as "no", so the fragment still gets a non-empty
            // string.
            imgUrl = TextUtils.isEmpty(imgUrl) ? "no" : imgUrl;
            fragmentList.add(GuildFragment.newInstance(imgUrl, i, imgLst.size() - 1));
        }


        // Dots are 20 dp by 4 dp; the left margin of 20 is in raw pixels and is not converted.
        int pointWidth = DensityUtil.dip2px(20);
        int pointHeight = DensityUtil.dip2px(4);
        List<View> viewList = new ArrayList<>();//点
        LinearLayout.LayoutParams params = null;//点的布局参数

        //配置滑动状态的小点
        for (int i = 0; i < fragmentList.size(); i++) {
            View doutsView = new View(this);
            params = new LinearLayout.LayoutParams(pointWidth, pointHeight);
            params.leftMargin = 20;
            doutsView.setBackgroundResource(R.drawable.banner_check);
            doutsLin.addView(doutsView, params);
            viewList.add(doutsView);
        }
        videoPageAdapter = new VideoPageAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(videoPageAdapter);
        // The listener starts from currentItem, which is 0, the page shown first.
        viewpager.addOnPageChangeListener(new MyPageChangeListener(viewList, currentItem));


    }

}
