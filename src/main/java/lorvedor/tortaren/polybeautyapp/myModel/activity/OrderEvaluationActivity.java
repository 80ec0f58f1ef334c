/*
 * Lets a user rate an order's goods with a star score and text, or, when the caller passes
 * canevent "2", shows an existing rating read-only. initViews reads the intent extras, sets
 * view-only or editable mode, loads the goods picture, and builds a three-column photo grid plus a
 * bottom popup that offers camera, album or cancel. Tapping a grid cell opens the popup. Camera
 * and album results return through onActivityResult and are appended to imgpathLst. Publishing
 * posts the score and text through publishRatingUrl. A separate chain, upLoadOnlyImg then
 * upLoadImglst, uploads photos one at a time and posts their returned URLs joined by commas.
 * Leaving the screen returns evaluateType "ha"; a successful publish returns "has".
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.dialog.LoadingDialog;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.ImageAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.utilspackage.UploadImgUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价
 */

public class OrderEvaluationActivity extends BaseActivity
        implements ImageAdapter.ImgViewItemClickListener {

    /**
     * initViews pushes this header down by the status bar height.
     */
    @BindView(R.id.activity_orderevaluation_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_orderevaluation_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_orderevaluation_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_orderevaluation_publishLayout)
    RelativeLayout publishLayout;

    /**
     * orderID is sent by every request. goodsID is sent only by the score submit and the score
     * lookup.
     */
    private String orderID, goodsID;//订单ID,商品ID
    /**
     * A null or empty value leaves the layout's default editability, because neither branch in
     * initViews runs.
     */
    private String canevent;//为"2"时只查看已有评价
    @BindView(R.id.activity_orderevaluation_parentView)
    LinearLayout parentView;
    private LinearLayout ll_popup;
    @BindView(R.id.activity_orderevaluation_evaluateEditTxt)
    EditText evaluateEditTxt;//评价输入
    /**
     * Updated by the rating listener and sent as String.valueOf, so a rating of 4 goes out as
     * "4.0".
     */
    private float orderScordFl = 5.0f;//评分
    @BindView(R.id.activity_orderevaluation_orderScoreRating)
    RatingBar orderScoreRating;
    @BindView(R.id.activity_orderevaluation_mRecycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.activity_orderevaluation_goodsImgView)
    ImageView goodsImgView;
    private ImageAdapter mAdapter;

    private String imgpathUrl;//图片路径

    /**
     * Local file paths of picked photos, in the order they were added. The same instance is handed
     * to the adapter on every refresh.
     */
    private List<String> imgpathLst;
    private android.widget.PopupWindow mPopWindow = null;
    private ImageCaptureManager captureManager;

    /**
     * doMuilityImg reads this as the index of the first path to upload.
     */
    private int uploadImgPos = 0;//要上传的图片位置
    /**
     * Holds the URLs returned by the upload chain; upLoadImglst joins them into content_img.
     */
    private List<String> multipleLst = new ArrayList<>();//设置多张图片的list
    /**
     * The builder is kept so that later steps can retitle and dismiss the dialog.
     */
    private LoadingDialog.Builder loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluation;
    }

    @Override
    public void initViews() {
        // Binding must run before any @BindView field is touched, or headRelayout below would be
        // null.
        ButterKnife.bind(this);
        marginTop = SmallFeatureUtils.getStatusBarHeight(OrderEvaluationActivity.this);
        // The cast requires the header's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        // Any extra that is missing stays null, and that null is then sent as a request parameter.
        if (getIntent() != null) {
            orderID = getIntent().getStringExtra("orderID");
            goodsID = getIntent().getStringExtra("goodsID");
            canevent = getIntent().getStringExtra("canevent");

            imgpathUrl = getIntent().getStringExtra("imgpathUrl");
        }

        if (!TextUtils.isEmpty(canevent)) {
            if (canevent.equals("2")) {
                //隐藏发布按钮
                //设置输入框不可用
                evaluateEditTxt.setFocusable(false);
                evaluateEditTxt.setCursorVisible(false);
                evaluateEditTxt.setFocusableInTouchMode(false);
                // Focus is requested after focusability is switched off, so the text stays visible
                // but cannot be edited.
                evaluateEditTxt.requestFocus();
                orderScoreRating.setClickable(false);
                publishLayout.setVisibility(View.GONE);
            } else {
                publishLayout.setVisibility(View.VISIBLE);
                evaluateEditTxt.setEnabled(true);
                orderScoreRating.setClickable(true);
            }

        }


        // projecticon is passed for both drawable arguments, so a missing imgpathUrl still shows
        // that icon.
        GlideUtils.loadImgUtils(OrderEvaluationActivity.this, imgpathUrl, goodsImgView,
                R.drawable.projecticon, R.drawable.projecticon);

        //初始化图片集合
        imgpathLst = new ArrayList<>(9);
        mRecycleview.setLayoutManager(new GridLayoutManager(OrderEvaluationActivity.this, 3));
        mAdapter = new ImageAdapter(this);
        mRecycleview.setAdapter(mAdapter);
        // The grid starts empty, and later refreshes pass this same list.
        mAdapter.refresh(imgpathLst);
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setTitle("评价上传中...")
                .setCanceledOnTouchOutside(false).create();

        // The popup is built once here and reused on every grid tap.
        initPopwindow();
    }

    @Override
    public void initListener() {
        // The activity itself is the listener; processClick handles these two ids.
        leftRelayout.setOnClickListener(this);
        publishLayout.setOnClickListener(this);
        orderScoreRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                Logger.d("storeScoreRating---》ratingCount" + ratingCount);
                // The latest rating is kept for both submit paths to read.
                orderScordFl = ratingCount;
            }
        });
        mAdapter.setItemClickListener(this);
    }

    @Override
    public void initData() {
        // In edit mode nothing is fetched, so the text starts empty and the score at 5.0.
        if (!TextUtils.isEmpty(canevent) && canevent.equals("2")) {
            //只查看时获取已有评价内容
            getOrderScoreOneUrl();
        }

    }

    @Override
    public void onBackPressed() {
        // Back and the left button both hand "ha" to the caller. Only a successful publish hands
        // back "has".
        Intent intent = new Intent();
        intent.putExtra("evaluateType", "ha");
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.activity_orderevaluation_leftRelayout:
                Intent intent = new Intent();
                intent.putExtra("evaluateType", "ha");
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_orderevaluation_publishLayout:
                //提交评价
                publishRatingUrl();
                break;
        }
    }

    /**
     * 获取弹出窗口
     */
    public void initPopwindow() {
        //填充弹窗内容区域布局
        View popupView = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);
        //屏幕宽度
        int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        //弹出窗口和布局
        mPopWindow = new android.widget.PopupWindow(popupView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The width is the full screen width, and focusable is true, so the popup takes touches
        // while it is shown.
        mPopWindow.setContentView(popupView);
        // ll_popup slides in from imgItemClick, and every dismiss path clears that animation.
        ll_popup = (LinearLayout) popupView.findViewById(R.id.ll_popup);
        //父布局
        RelativeLayout parent = (RelativeLayout) popupView.findViewById(R.id.parent);
        //拍照
        Button wechatBtn = (Button) popupView.findViewById(R.id.item_popupwindows_cameraBtn);
        //从相册选择
        Button alipayBtn = (Button) popupView.findViewById(R.id.item_popupwindows_photoFileBtn);
        //取消
        Button cancelBtn = (Button) popupView.findViewById(R.id.item_popupwindows_cancelBtn);
        // Tapping the backdrop outside the buttons closes the popup.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Despite its name, this is the camera button, bound to item_popupwindows_cameraBtn.
        wechatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开摄像机
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                            2);

                } else {
                    try {
                        // The manager is created lazily and reused; onActivityResult reads its
                        // current photo path.
                        if (captureManager == null)
                            captureManager = new ImageCaptureManager(OrderEvaluationActivity.this);
                        Intent intent = captureManager.dispatchTakePictureIntent();
                        startActivityForResult(intent, 1);
                    } catch (IOException e) {
                        SmallFeatureUtils.Toast("无法启用系统相机");
                        e.printStackTrace();
                    }

                }


                // The popup closes right away on every branch, before any permission or camera
                // result arrives.
                mPopWindow.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // Despite its name, this is the album button, bound to item_popupwindows_photoFileBtn.
        alipayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开相册
                ImageSelectorUtils.openPhoto(OrderEvaluationActivity.this, 1001, false,
                        9 - imgpathLst.size());
                mPopWindow.dismiss();
                ll_popup.clearAnimation();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                ll_popup.clearAnimation();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 matches the storage request made by the camera button.
        switch (requestCode) {
            case 2:
                // Only the first result is checked. An empty array, as after an interrupted
                // request, falls to the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        if (captureManager == null)
                            captureManager = new ImageCaptureManager(OrderEvaluationActivity.this);
                        Intent intent = captureManager.dispatchTakePictureIntent();
                        startActivityForResult(intent, 1);
                    } catch (IOException e) {
                        SmallFeatureUtils.Toast("无法启用系统相机");
                        e.printStackTrace();
                    }

                } else {
                    SmallFeatureUtils.Toast("要打开权限才可以使用");
                }
                break;
            default:
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the camera. Code 1001 is the album, but it is also the code used to start
        // LoginActivity, so a login result lands in the album case.
        switch (requestCode) {
            case 1: //摄影回调
                // Only the camera case checks resultCode. The album case relies on data or its
                // extra being null to skip.
                if (resultCode == RESULT_OK && captureManager != null && captureManager.getCurrentPhotoPath() != null) {
                    // The photo is registered with the gallery before its path is read and added.
                    captureManager.galleryAddPic();
                    String imgPath = captureManager.getCurrentPhotoPath();
                    if (!TextUtils.isEmpty(imgPath)) {
                        imgpathLst.add(imgPath);//刷新图片列表
                        mAdapter.refresh(imgpathLst);
                    }
                }
                break;

            case 1001: //相册回调
                ArrayList<String> selectResults =
                        data == null ? null : data.getStringArrayListExtra("select_result");
                if (selectResults != null) {
                    imgpathLst.addAll(selectResults);
                    mAdapter.refresh(imgpathLst);
                }
                break;

        }
    }

    /**
     * Counts upload callbacks across the chain. It starts at 0 and is not reset in the code shown.
     */
    private int picNum = 0;//上传图片的数量开头

    /**
     * Starts the upload chain with the path at uploadImgPos and the list size as the total. An
     * empty imgpathLst throws IndexOutOfBoundsException here.
     */
    private void doMuilityImg(List<String> arrayList) {
        upLoadOnlyImg(imgpathLst.get(uploadImgPos), arrayList.size());

    }


    /**
     * 单张图片请求
     */
    private void upLoadOnlyImg(String filePath, int picSize) {
        // Each callback either starts the next upload at index picNum and records the returned
        // URL, or, once picNum has reached picSize, posts the evaluation. picNum is incremented
        // after either choice.
        UploadImgUtils.getInstance().uploadSmallFile(filePath, new UploadImgUtils.FilePathUrlInterface() {
            @Override
            public void filePathUrl(String picUrls) {
                if (picNum < picSize) {
                    upLoadOnlyImg(imgpathLst.get(picNum), picSize);
                    // The title shows picNum + 1 out of picSize; for example, it reads 已上传2/3 when
                    // picNum is 1 and picSize is 3.
                    loadingDialog.setTitle("已上传" + (picNum + 1) + "/" + picSize);
                    multipleLst.add(picUrls);
                } else {
                    upLoadImglst();
                }
                picNum++;
            }
        });
    }

    /**
     * Posts the evaluation to getOrderEvaluateUrl with the uploaded image URLs. Its keys differ
     * from publishRatingUrl's: orderId rather than order_id, and no goods id.
     */
    private void upLoadImglst() {
        String orderEvalua = evaluateEditTxt.getText().toString().trim();
        PostRequest postRequest = OkGo.post(HttpUtils.getOrderEvaluateUrl)
                .tag(this);
        //拼装多图
        String picUrl = "";
        // multipleLst is initialized at declaration, so only its size decides whether content_img
        // is sent.
        if (multipleLst != null && multipleLst.size() > 0) {

            // A comma goes between entries but not after the last one, so ["a","b"] becomes "a,b".
            for (int i = 0; i < multipleLst.size(); i++) {
                if (i == multipleLst.size() - 1) {
                    picUrl += multipleLst.get(i);
                } else {
                    picUrl += multipleLst.get(i) + ",";
                }

            }
            postRequest.params("content_img", picUrl);

        }
        postRequest.params("orderId", orderID);
        postRequest.params("score", String.valueOf(orderScordFl));
        postRequest.params("content", orderEvalua);
        postRequest.params("token", token);
        postRequest
                .execute(new StringCallback() {
                    // This only defers to the parent callback; progress is not shown.
                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);

                    }


                    @Override
                    public void onSuccess(Response<String> response) {
                        String bodyStr = response.body();
                        Logger.json(bodyStr);

                        try {
                            JSONObject jsonObject = new JSONObject(bodyStr);
                            String msgStr = jsonObject.optString("msg");
                            String stateStr = jsonObject.optString("state");
                            SmallFeatureUtils.Toast(msgStr);
                            //多图上传完毕
                            if (stateStr.equals("200")) {
                                //开启线程，两秒释放dialog
                                loadingDialog.setTitle(msgStr);
                                // A background thread waits 2 seconds so the message can be read.
                                // It then dismisses the dialog, opens MyOrderActivity and finishes
                                // this screen.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(2000);
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            Intent intent = new Intent();
                                            intent.setClass(OrderEvaluationActivity.this, MyOrderActivity.class);
                                            startActivity(intent);
                                            AppManager.getAppManager().finishActivity(OrderEvaluationActivity.this);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void imgItemClick(int pos) {
        //打开弹窗
        ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
        mPopWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 提交评分
     */
    private void publishRatingUrl() {
        String orderEvalua = evaluateEditTxt.getText().toString().trim();
        // Whitespace-only input counts as empty after trim, so no request is sent.
        if (TextUtils.isEmpty(orderEvalua)) {
            SmallFeatureUtils.Toast("请输入评价内容");
        } else {
            Map<String, String> ebnolMap = new HashMap<>();
            ebnolMap.put("token", token);
            ebnolMap.put("order_id", orderID);
            ebnolMap.put("goods_id", goodsID);
            ebnolMap.put("score", String.valueOf(orderScordFl));
            ebnolMap.put("content", orderEvalua);
            // The express fields are always sent as empty strings.
            ebnolMap.put("express", "");
            ebnolMap.put("express_long", "");
            // NO_CACHE means the reply is neither stored nor served from cache, so the cache key
            // has no effect on the result.
            OkGo.post(HttpUtils.getGoodsScoreUrl)
                    .tag(this)
                    .cacheKey("getGoodsScoreUrl")       //设置当前请求的缓存key
                    .cacheMode(CacheMode.NO_CACHE)
                    .params(ebnolMap)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String proposalBodyStr = response.body();
                            Logger.json(proposalBodyStr);
                            try {
                                JSONObject proposalJsonObject = new JSONObject(proposalBodyStr);
                                String stateStr = proposalJsonObject.optString("state");
                                // State "200" returns "has" and finishes. State "-1" opens login.
                                // Any other state leaves the screen as it is.
                                if (stateStr.equals("200")) {
                                    //成功
                                    Intent intent = new Intent();
                                    intent.putExtra("evaluateType", "has");
                                    setResult(RESULT_OK, intent);
                                    AppManager.getAppManager().finishActivity(OrderEvaluationActivity.this);
                                } else if (stateStr.equals("-1")) {
                                    Intent intent = new Intent();
                                    intent.setClass(OrderEvaluationActivity.this, LoginActivity.class);
                                    // The login result comes back to onActivityResult under
                                    // request code 1001.
                                    OrderEvaluationActivity.this.startActivityForResult(intent, 1001);
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Logger.d(String.valueOf(response.body()));
                            Logger.d("网络什么情况");
                            SmallFeatureUtils.Toast("网络不给力，加载失败");

                        }
                    });

        }
    }

    /**
     * Fetches the saved rating for view-only mode. It uses the keys orderid and goodsid, without
     * underscores.
     */
    private void getOrderScoreOneUrl() {
        Map<String, String> ebnolMap = new HashMap<>();
        ebnolMap.put("token", token);
        ebnolMap.put("orderid", orderID);
        ebnolMap.put("goodsid", goodsID);
        OkGo.post(HttpUtils.getOrderScoreOneUrl)
                .tag(this)
                .cacheKey("getOrderListUrl")       //设置当前请求的缓存key
                .cacheMode(CacheMode.NO_CACHE)
                .params(ebnolMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String proposalBodyStr = response.body();
                        Logger.json(proposalBodyStr);
                        try {
                            JSONObject proposalJsonObject = new JSONObject(proposalBodyStr);
                            String stateStr = proposalJsonObject.optString("state");
                            if (stateStr.equals("200")) {
                                //成功 data里面包含着score和content
                                JSONObject dataObj = proposalJsonObject.optJSONObject("data");
                                if (dataObj != null) {
                                    // optString gives "" for a missing field, so a missing content
                                    // clears the text box.
                                    String scorStr = dataObj.optString("score");
                                    String contentStr = dataObj.optString("content");
                                    // A score that fails to parse keeps 5.0; for example, "4.5"
                                    // gives 4.5, while "" throws and leaves 5.0.
                                    float scoreFl = 5.0f;
                                    try {
                                        scoreFl = Float.parseFloat(scorStr);
                                    } catch (Exception e) {
                                        //解析失败时保持默认评分
                                    }

                                    orderScoreRating.setStar(scoreFl);
                                    evaluateEditTxt.setText(contentStr);

                                }

                            } else if (stateStr.equals("-1")) {
                                Intent intent = new Intent();
                                intent.setClass(OrderEvaluationActivity.this, LoginActivity.class);
                                OrderEvaluationActivity.this.startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，加载失败");

                    }
                });
    }

}
