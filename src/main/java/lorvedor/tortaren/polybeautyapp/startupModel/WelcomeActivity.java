/*
 * Shows the first-launch guide. It fetches guide image URLs and builds one ViewPager page and one
 * indicator dot per entry, keeping page index and dot index equal. Reaching the last page shows
 * the start button and, after a 1.5 s sleep on a worker thread, posts to mHandler, which opens
 * login on the main thread. Tapping the button opens login at once. firstEnit stores firstEnter
 * false, which StartUpActivity reads so that later launches skip the guide check.
 */
package lorvedor.tortaren.polybeautyapp.startupModel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.main.bean.GuideImgBean;
import lorvedor.tortaren.polybeautyapp.main.bean.GuideImgInfo;
import lorvedor.tortaren.polybeautyapp.startupModel.adapter.BasePagerAdapter;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarCompat;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 欢迎界面
 *
 *
 * 1.为何要使用handler？
 * 在子线程中不能更新 UI， 如果要更新UI，那么可以通过子线程给主线程发送一个消息，
 * 主线程在handleMessage()方法中更新UI。
 *
 */
public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {

    @BindView(R.id.activity_welcome_mViewPager)
    ViewPager mViewPager;
    //立即体验
    @BindView(R.id.activity_welcome_startButton)
    TextView startButton;
    //indicator
    @BindView(R.id.activity_welcome_indicatorLin)
    LinearLayout indicatorLayout;

    private PagerAdapter pagerAdapter;
    /**
     * Pages in index order; guidViewPageValue appends one page per guide entry.
     */
    private ArrayList<View> viewList;//ViewPage中显示的图片集合

    /**
     * One dot per page. It stays null until the guide list arrives, and onPageSelected uses its
     * length to find the last page.
     */
    private ImageView[] indicators = null;//指示器

    /**
     * Receives what 1 from the worker thread started in onPageSelected. It calls firstEnit on the
     * main thread, unless the screen is already finishing: a tap on the start button, or an earlier
     * message of a second visit to the last page, has then opened the login.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && !isFinishing()){
                firstEnit();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initViews() {
        // Fills the three @BindView fields through WelcomeActivity_ViewBinding.
        ButterKnife.bind(this);
        //设置状态栏颜色
        StatusBarCompat.compat(this, Color.parseColor("#20000000"));
        viewList = new ArrayList<View>(); // 将要分页显示的View装入数组中
    }

    @Override
    public void initListener() {
        startButton.setOnClickListener(this);
    }

    /**
     * The pager stays empty until the request below returns and guidViewPageValue builds the
     * pages.
     */
    @Override
    public void initData() {
        //给ViewPage里的每一个View赋值
        getGuideImgListUrl();

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()){
            //立即体验
            case R.id.activity_welcome_startButton:
                firstEnit();
                break;
            default:break;
        }
    }

    /**
     * 进入登录界面，并记录已不是第一次进入
     */
    private void firstEnit() {
        // Sends loginType start, the same extra as StartUpActivity.gotoLoginAct.
        Intent intent=new Intent();
        intent.setClass(WelcomeActivity.this, LoginActivity.class);
        intent.putExtra("loginType","start");
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        // StartUpActivity reads this flag. Once it is false, launches without a token go straight
        // to login instead of the guide check.
        preferenceUtil.putBoolean("firstEnter",false);
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * Rounds to the nearest pixel. At density 2.75, 10 dp gives 27.5, adding 0.5 gives 28.0, and
     * the cast yields 28.
     */
    public int dp2px(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        System.out.println("position:"+i+":positionOffset:"+v+":positionOffsetPixels:"+i1);
    }

    @Override
    public void onPageSelected(int position) {
        //控制立即体验按钮的显示或隐藏
        if (position == indicators.length - 1){
            // Last page: the button appears, and a new worker thread is started on every visit to
            // this page.
            startButton.setVisibility(View.VISIBLE);
            //实例化Message组件
            final Message msg = new Message();
            //新建一个子线程
            new Thread(new Runnable() {
                //重写run方法
                @Override
                public void run() {
                    try {
                        // Sleeping off the main thread keeps the UI responsive. An interrupt only
                        // cuts the wait short, and the message is still sent.
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //向msg中传递数据
                    msg.what = 1;
                    //向Handler发送消息
                    mHandler.sendMessage(msg);
                }
            }).start();
        }else{
            startButton.setVisibility(View.INVISIBLE);
        }
        //控制圆点显示
        for (int i = 0; i < indicators.length; i++) {
            // Each pass marks the current dot selected and any other dot unselected. With 3 dots
            // and position 2, dots 0 and 1 end unselected and dot 2 selected.
            indicators[position].setBackgroundResource(R.drawable.main_dian_selected);//更新状态
                if (position != i) {
                    indicators[i].setBackgroundResource(R.drawable.main_dian_unselect); //更新状态
                }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 获取导航界面的图片链接
     */
    private void getGuideImgListUrl(){
        // Posts with no parameters, unlike StartUpActivity's call to the same URL, which adds type
        // 1. NO_CACHE sends a fresh request on each visit.
        OkGo.<String>post(HttpUtils.getGuideImgListUrl)
                .tag(this)
                .cacheKey("getGuideImgListUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback(){
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        // On failure no pages or dots are built, and the user sees only the toast.
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Logger.json(data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.optString("status");   //状态码
                            // fastjson maps the body to GuideImgBean. A null bean or a null info
                            // list leaves the pager empty.
                            GuideImgBean guideImgBean = JSON.parseObject(data, GuideImgBean.class);
                            if (guideImgBean!=null){
                                List<GuideImgInfo> info = guideImgBean.getInfo();  //数据
                                if (info!=null){
                                    guidViewPageValue(info);
                                }
                            }
                        } catch (JSONException e) {
                            // Raised when the body is not a JSON object; the pager then stays
                            // empty.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * ViewPage 赋值
     */
    private void guidViewPageValue(List<GuideImgInfo> data){
        // Null entries get no page and no dot, so they are dropped first: page i and dot i then
        // share one index.
        data.removeAll(Collections.singleton(null));
        // Sized after nulls are removed, so every slot gets a dot. An empty list gives no pages
        // and no dots.
        indicators = new ImageView[data.size()];

        for (int i = 0; i < data.size(); i++) {
            GuideImgInfo guideImgInfo = data.get(i);
            if (guideImgInfo!=null){
                ImageView imageView = new ImageView(this);
                String url = guideImgInfo.getUrl();
                // Glide is started only on the main thread. Anywhere else the page stays a blank
                // ImageView.
                if (Util.isOnMainThread()){
                    // The same drawable is shown while loading and as the fallback on error.
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.experience_icon)
                            .error(R.drawable.experience_icon)
                            .diskCacheStrategy(DiskCacheStrategy.b);
                    Glide.with(this)
                            .load(url)
                            .apply(requestOptions)
                            .into(imageView);
                }
                //viewpager中加入小圆点
                int size = dp2px(10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                if (i != 0) {
                    params.leftMargin = size;
                }
                viewList.add(imageView);

                // Dot i matches page i in viewList. Only dot 0 starts selected, matching the
                // pager's first page.
                indicators[i] = new ImageView(this);
                indicators[i].setBackgroundResource(R.drawable.main_dian_unselect);

                if (i == 0){
                    indicators[i].setBackgroundResource(R.drawable.main_dian_selected);
                }      //设置第一个页面为选中状态
                //设置layout里控件的外边距
                LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each dot gets size px of margin on both sides, for example 20 px at density 2,
                // so neighbouring dots sit twice that far apart.
                linearParams.setMargins(size, 0, size, 0);// 通过自定义的LayoutParams来显示间距
                indicators[i].setLayoutParams(linearParams);

                indicatorLayout.addView(indicators[i]);
            }
        }
        //给ViewPage赋值
        pagerAdapter = new BasePagerAdapter(viewList);
        // The listener is added after indicators and all pages are set, so onPageSelected never
        // runs before the dots exist.
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
    }
}
