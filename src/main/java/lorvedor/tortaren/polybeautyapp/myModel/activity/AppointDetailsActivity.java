/*
 * Loads one appointment's details from the server and fills the page with them: project rows,
 * time, store, the three staff cards and, once rated, the scores and review text. initViews reads
 * makeId and orderId from the intent, and initData then posts makeId with the token to the details
 * endpoint. A successful reply goes through setViewValue, which also records the appointment
 * status in appointState. processClick checks appointState and either shows a toast or opens the
 * evaluation screen. When that screen or the login screen returns, onActivityResult reloads the
 * details, so the page always shows the latest state.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MakeinfoBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MakeinfoData;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MakeinfoScore;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MakeinfoStaff;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout comes from getLayoutId. The init hooks and processClick are overrides of methods
 * declared in BaseActivity.
 */
public class AppointDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_appoint_details;
    }

    /**
     * headRelayout is the header bar that initViews pushes down below the status bar, and
     * leftRelayout is its back button.
     */
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;

    /**
     * Holds one inflated row per project; setViewValue empties it and refills it on every load.
     */
    @BindView(R.id.activity_appointdetails_appoint_rootViewTop)
    LinearLayout rootViewTop;//预约项目列表

    @BindView(R.id.activity_appointdetails_appointTimeTxt)
    TextView appointTimeTxt;//预约时间
    @BindView(R.id.activity_appointdetails_appointStoreTxt)
    TextView appointStoreTxt;//门店
    @BindView(R.id.activity_appointdetails_appointAdressTxt)
    TextView appointAdressTxt;//地址
    @BindView(R.id.activity_appointdetails_appointPhoneTxt)
    TextView appointPhoneTxt;//电话

    /**
     * The three staff cards keep their layout defaults whenever the matching staff entry in the
     * reply is null.
     */
    @BindView(R.id.activity_appointdetails_firstImg)
    ImageView firstImg;//设计师
    @BindView(R.id.activity_appointdetails_firstNameTxt)
    TextView firstNameTxt;
    @BindView(R.id.activity_appointdetails_firstpositionTxt)
    TextView firstpositionTxt;
    @BindView(R.id.activity_appointdetails_secondImg)
    ImageView secondImg;//执行师
    @BindView(R.id.activity_appointdetails_secondNameTxt)
    TextView secondNameTxt;
    @BindView(R.id.activity_appointdetails_secondpositionTxt)
    TextView secondpositionTxt;
    @BindView(R.id.activity_appointdetails_thirdImg)
    ImageView thirdImg;//技术员
    @BindView(R.id.activity_appointdetails_thirdNameTxt)
    TextView thirdNameTxt;
    @BindView(R.id.activity_appointdetails_thirdpositionTxt)
    TextView thirdpositionTxt;

    /**
     * setViewValue writes this text only for status "1" or "4"; for any other status it keeps its
     * previous text.
     */
    @BindView(R.id.activity_appointdetails_evaluateStateTxt)
    TextView evaluateStateTxt;//预约状态文字说明
    /**
     * Shown and clickable for every status other than "3"; hascommentLinlayout is shown only for
     * "3".
     */
    @BindView(R.id.activity_appointdetails_nocommentLinlayout)
    LinearLayout nocommentLinlayout;//无评价时评价的按钮布局
    @BindView(R.id.activity_appointdetails_hascommentLinlayout)
    LinearLayout hascommentLinlayout;//已经评价时显示评价的布局

    //评价
    @BindView(R.id.activity_appointdetails_storeScoreRating)
    RatingBar storeScoreRating;//门店环境
    @BindView(R.id.activity_appointdetails_serviceScoreRating)
    RatingBar serviceScoreRating;//服务环节
    @BindView(R.id.activity_appointdetails_appearanceScoreRating)
    RatingBar appearanceScoreRating;//服务形象（外在形象）
    @BindView(R.id.activity_appointdetails_serviceattitudeScoreRating)
    RatingBar serviceattitudeScoreRating;//服务态度（内在表现）
    @BindView(R.id.activity_appointdetails_saySomeLin)
    LinearLayout saySomeLin;//说几句
    @BindView(R.id.activity_appointdetails_saySomeTxt)
    TextView saySomeTxt;//说几句内容


    /**
     * The loading overlay is made visible in initData and hidden again in the success callback.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;//加载头布局
    @BindView(R.id.before_loading_circleProgress)//360度加载圆圈
    RotationLoadingView mProgressView;

    /**
     * Read from the intent, sent with every details request and passed on to the evaluation
     * screen; when it is empty, evaluation is refused.
     */
    private String makeId;
    /**
     * Not used for loading; it is only passed on to the evaluation screen.
     */
    private String orderId;


    @Override
    public void initViews() {
        // Binding must come before any of the annotated fields below are touched, or they are
        // still null.
        ButterKnife.bind(this);
        titleTxt.setText("详情");

        // The rating bars only show scores, so they are made non-clickable.
        storeScoreRating.setClickable(false);
        serviceScoreRating.setClickable(false);
        appearanceScoreRating.setClickable(false);
        serviceattitudeScoreRating.setClickable(false);

        //***状态栏区***
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));//设置头部布局背景色
        // marginTop is inherited; using the status bar height as the header's top margin keeps the
        // header below the status bar.
        marginTop=SmallFeatureUtils.getStatusBarHeight(this);
        // The cast assumes the header's parent is a LinearLayout; any other parent makes this line
        // throw ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        lp.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(lp);


        // A missing extra leaves the field null, which processClick later treats as empty.
        if (getIntent()!=null){
            makeId=getIntent().getStringExtra("makeId");
            orderId=getIntent().getStringExtra("orderId");
        }



    }

    @Override
    public void initListener() {
        // Both listeners are the activity itself, so clicks on either view go to processClick.
        leftRelayout.setOnClickListener(this);
        nocommentLinlayout.setOnClickListener(this);

    }

    @Override
    public void initData() {

        // The overlay and spinner stay up until a reply arrives in onSuccess.
        mProgressView.startRotationAnimation();
        headlayout.setVisibility(View.VISIBLE);

        getMakeinfoUrl();//获取预约详情+评价
    }


    @Override
    public void processClick(View view) {
        switch (view.getId()){
            // The checks run in this order: empty makeId, then no status yet, then "1" (in
            // progress), then "4" (cancelled). Any other value opens evaluation; for example,
            // status "2" passes all checks.
            case R.id.activity_appointdetails_nocommentLinlayout://立即评价
                Intent intent = new Intent();
                intent.putExtra("makeId",makeId);
                intent.putExtra("orderId",orderId);
                if (TextUtils.isEmpty(makeId)){//无预约信息
                    SmallFeatureUtils.Toast("不存在该预约");
                }else{
                    if (TextUtils.isEmpty(appointState)){//预约状态为空时
                        SmallFeatureUtils.Toast("该预约不可评价");
                    }else{
                        if (appointState.equals("1")){//如果该预约未完成
                            SmallFeatureUtils.Toast("预约中不可评价");
                        }else if (appointState.equals("4")){//如果该预约已经取消
                            SmallFeatureUtils.Toast("预约已取消");
                        }else{//其他状态
                            intent.setClass(AppointDetailsActivity.this,OrderAppointEvaluateActivity.class);
                            // Request code 1003. When this returns, onActivityResult reloads the
                            // details, so a fresh rating switches the page to the rated layout.
                            startActivityForResult(intent,1003);
                        }
                    }

                }

                break;
            case R.id.base_backleftnoright_leftRelayout://返回
                // Closes the page through AppManager rather than calling finish directly.
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    /**
     * Stays null until a reply with a status other than "3" arrives; a status of "3" leaves it
     * unchanged.
     */
    private String appointState;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts the same way to every request code and result: it re-reads the token, which a
        // login may have replaced, and then refetches.
        super.onActivityResult(requestCode, resultCode, data);
        token=preferenceUtil.getString("token");
        getMakeinfoUrl();
    }


    /**
     * 获取预约信息
     */
    private void getMakeinfoUrl(){
        // The token may be null before a login; it is sent as it is.
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("makeId",makeId);

        // tag(this) links the request to this activity, so it can be cancelled by tag.
        OkGo.post(HttpUtils.getMakeinfoUrl)
                .tag(this)
                .params(map)
                .execute(new StringDialogCallback(AppointDetailsActivity.this){
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The overlay is hidden before the body is parsed, so it goes away even
                        // when the state is neither "200" nor "-1".
                        headlayout.setVisibility(View.GONE);
                        mProgressView.stopRotationAnimation();

                        String data = response.body();
                        Logger.d(data);
                        Logger.json(data);

                        Gson gson = new Gson();
                        Intent intent = new Intent();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject!=null){
                                // The state is compared as a string. "200" fills the views, "-1"
                                // opens the login screen, and any other state leaves the page as
                                // it was.
                                if (TextUtils.equals(jsonObject.optString("state"),"200")){
                                    MakeinfoBean makeinfoBean = gson.fromJson(data,MakeinfoBean.class);
                                    if (makeinfoBean!=null){
                                        String state = makeinfoBean.getState();
                                        MakeinfoData makeinfoData = makeinfoBean.getData();

                                        if (makeinfoData!=null){
                                            setViewValue(makeinfoData);
                                        }


                                    }

                                }else if (TextUtils.equals(jsonObject.optString("state"),"-1")){//登录失效
                                    // Request code 1001; after login, onActivityResult fetches the
                                    // details again with the new token.
                                    intent.setClass(AppointDetailsActivity.this, LoginActivity.class);
                                    intent.putExtra("logintype", "");
                                    startActivityForResult(intent, 1001);
                                    SmallFeatureUtils.Toast("请重新登录");
                                }
                            }
                        } catch (JSONException e1) {
                            // A body that is not JSON only prints a stack trace, and the views
                            // keep their earlier values.
                            e1.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 设置预约详情各控件的值
     *
     * @param makeinfoData 预约详情数据
     */
    private void setViewValue(MakeinfoData makeinfoData) {
        String appointProjectname = makeinfoData.getProjectName();//预约项目名称
        String appointProjectImgurl = makeinfoData.getProjectImg();//预约项目图片
        String appointTime = makeinfoData.getMakeTime();//预约时间
        String appointStore = makeinfoData.getStoreName();//预约店铺
        String appointAdress = makeinfoData.getStoreAddress();//预约门店地址
        String appointPhone = makeinfoData.getStorephone();//预约门店电话





        if (TextUtils.isEmpty(appointProjectname)) {
        }
        if (TextUtils.isEmpty(appointProjectImgurl)) {
        }
        // An empty time falls back to the current moment, formatted by TimeUtil.
        if (TextUtils.isEmpty(appointTime)) {
            appointTime = TimeUtil.timeStampToDate(System.currentTimeMillis());
        }
        // Empty store name, address and phone are replaced by fixed fallback strings, so the text
        // views never get empty text.
        if (TextUtils.isEmpty(appointStore)) {
            appointStore = "店名";
        }
        if (TextUtils.isEmpty(appointAdress)) {
            appointAdress = "地址";
        }
        if (TextUtils.isEmpty(appointPhone)) {
            appointPhone = "010-55501234";
        }


        String makeStatus = makeinfoData.getMakeStatus();
        // An empty status counts as "1", so the page shows it as in progress and refuses
        // evaluation.
        if (TextUtils.isEmpty(makeStatus)){
            makeStatus="1";
        }
        if (makeStatus.equals("3")){//已经评价
            hascommentLinlayout.setVisibility(View.VISIBLE);
            nocommentLinlayout.setVisibility(View.GONE);
        }else{//未评价
            nocommentLinlayout.setVisibility(View.VISIBLE);
            hascommentLinlayout.setVisibility(View.GONE);
            // Only "1" and "4" have text; other non-"3" values, for example "2", set no text.
            switch (makeStatus){
                case "1":
                    evaluateStateTxt.setText("预约中");
                    break;
                case "4":
                    evaluateStateTxt.setText("预约已取消");
                    break;
            }

            // Saved for processClick, which decides from it whether evaluation may start.
            appointState=makeStatus;
        }

        int screenWith= SmallFeatureUtils.getWindowWith();
        // The image is 5/24 of the screen width, in integer math: 1080 px gives 1080*5/24 = 225 px
        // square. One params object is shared by every row's image.
        RelativeLayout.LayoutParams projectImgLP=new RelativeLayout.LayoutParams(screenWith*5/24,screenWith*5/24);
        //添加预约项目
        List<MakeinfoData.ProjectInfoBean> info = makeinfoData.getProject_info();
        // info must not be null here. Old rows are cleared first, then each entry inflates one
        // row and appends it to rootViewTop.
        rootViewTop.removeAllViews();
        for (int i = 0; i < info.size(); i++) {
            ViewGroup item= (ViewGroup) LayoutInflater.from(AppointDetailsActivity.this).inflate(R.layout.layout_appoint_details_top,null);
            ImageView appointProjectImg = (ImageView) item.findViewById(R.id.activity_appointdetails_projectImg);//项目图片
            TextView appointProjectNameTxt = (TextView) item.findViewById(R.id.activity_appointdetails_projectNameTxt);//项目名称
            TextView appointProjectNumTxt = (TextView) item.findViewById(R.id.activity_appointdetails_appointNumTxt);//项目时长

            appointProjectImg.setLayoutParams(projectImgLP);

            String projectImgUrl=info.get(i).getUrl();
            // Images load only on the main thread; otherwise the row keeps whatever image its
            // layout gives it.
            if(Util.isOnMainThread()){
                GlideUtils.loadImgUtils(AppointDetailsActivity.this,projectImgUrl,appointProjectImg,R.drawable.projecticon,R.drawable.projecticon);
            }
            appointProjectNameTxt.setText(info.get(i).getProbject_name());
            // For example, a server_time of 30 reads "时长约 30分钟".
            appointProjectNumTxt.setText("时长约 "+info.get(i).getServer_time()+"分钟");

            rootViewTop.addView(item);
        }

        appointTimeTxt.setText(appointTime);
        appointStoreTxt.setText(appointStore);
        appointAdressTxt.setText(appointAdress);
        appointPhoneTxt.setText(appointPhone);

        MakeinfoStaff staff01 = makeinfoData.getStaff01();//设计师
        MakeinfoStaff staff02 = makeinfoData.getStaff02();//执行师
        MakeinfoStaff staff03 = makeinfoData.getStaff03();//技术员

        // getName fills the position label and getUserName the name label. Each empty field gets
        // its own fallback.
        if (staff01!=null) {
            String firstposition = staff01.getName();
            String firstname = staff01.getUserName();
            String firstUrl = staff01.getUserImg();

            if (TextUtils.isEmpty(firstposition)) {
                firstposition = "职位";
            }
            if (TextUtils.isEmpty(firstname)) {
                firstname = "姓名";
            }
            if (TextUtils.isEmpty(firstUrl)) {
                // An empty image URL becomes the non-empty string "no" before it reaches the
                // loader; the same drawable is passed for both image arguments.
                firstUrl = "no";
            }
            firstNameTxt.setText(firstname);
            firstpositionTxt.setText(firstposition);
            if (Util.isOnMainThread()) {
                GlideUtils.loadImgUtils(AppointDetailsActivity.this, firstUrl, firstImg, R.drawable.projecticon, R.drawable.projecticon);
            }
        }

        if (staff02!=null){
            String secondposition = staff02.getName();
            String secondname = staff02.getUserName();
            String secondUrl = staff02.getUserImg();

            if (TextUtils.isEmpty(secondposition)) {
                secondposition = "职位";
            }
            if (TextUtils.isEmpty(secondname)) {
                // The second and third cards use "-" as the fallback name, where the first card
                // uses "姓名".
                secondname = "-";
            }
            if (TextUtils.isEmpty(secondUrl)) {
                secondUrl = "no";
            }
            secondNameTxt.setText(secondname);
            secondpositionTxt.setText(secondposition);
            if (Util.isOnMainThread()) {
                GlideUtils.loadImgUtils(AppointDetailsActivity.this, secondUrl, secondImg, R.drawable.default_personimg, R.drawable.default_personimg);
            }
        }

        if (staff03!=null){
            String thirdposition = staff03.getName();
            String thirdname = staff03.getUserName();
            String thirdUrl = staff03.getUserImg();

            if (TextUtils.isEmpty(thirdposition)) {
                thirdposition = "职位";
            }
            if (TextUtils.isEmpty(thirdname)){
                thirdname="-";
            }
            if (TextUtils.isEmpty(thirdUrl)){
                thirdUrl="no";
            }

            thirdNameTxt.setText(thirdname);
            thirdpositionTxt.setText(thirdposition);
            if (Util.isOnMainThread()){
                GlideUtils.loadImgUtils(AppointDetailsActivity.this,thirdUrl,thirdImg,R.drawable.default_personimg,R.drawable.default_personimg);
            }
        }



        // A null score hides the review text; the rating bars then keep their layout values.
        MakeinfoScore score = makeinfoData.getScore();
        if (score!= null){

            String store=score.getStore_milieu();//门店环境
            String server=score.getProject_effect();//服务环节
            String face=score.getStaff_face();//服务形象（外在形象）
            String attitude=score.getStaff_attitude();//服务态度（内在表现）

            // Each score defaults to 5.0. An empty value becomes "5.0", and text that fails to
            // parse keeps the 5.0 start value; "4.5" gives 4.5f, and "abc" gives 5.0f.
            if (TextUtils.isEmpty(store)){
                store="5.0";
            }
            float storeScore=(float)5.0;
            try {
                storeScore=Float.parseFloat(store);
            }catch (Exception e){}

            if (TextUtils.isEmpty(server)){
                server="5.0";
            }
            float serviceScore=(float)5.0;
            try {
                serviceScore=Float.parseFloat(server);
            }catch (Exception e){}

            if (TextUtils.isEmpty(face)){
                face="5.0";
            }
            float appearanceScore=(float)5.0;
            try {
                appearanceScore=Float.parseFloat(face);
            }catch (Exception e){}

            if (TextUtils.isEmpty(attitude)){
                attitude="5.0";
            }
            float serviceattitudeScore=(float)5.0;
            try {
                serviceattitudeScore=Float.parseFloat(attitude);
            }catch (Exception e){}

            storeScoreRating.setStar(storeScore);
            serviceScoreRating.setStar(serviceScore);
            serviceattitudeScoreRating.setStar(serviceattitudeScore);
            appearanceScoreRating.setStar(appearanceScore);

            String saySomeText = score.getStaff_txt();
            // The review row shows only when there is text. Whether the rated section itself shows
            // is decided by makeStatus above, not here.
            if (TextUtils.isEmpty(saySomeText)){
                saySomeLin.setVisibility(View.GONE);
            }else{
                saySomeLin.setVisibility(View.VISIBLE);
                saySomeTxt.setVisibility(View.VISIBLE);
                saySomeTxt.setText(saySomeText);
            }

        }else{
            // No score object at all also hides the review row.
            saySomeLin.setVisibility(View.GONE);
        }




    }


}
