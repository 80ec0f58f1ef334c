/*
 * Shows one of the user's own experience notes and lets the user swap its pictures. initViews
 * builds a vertical list whose header holds the author, store, service staff, project tags and a
 * three-column picture grid; initData shows the loading overlay and posts the note id to fetch the
 * note, and setViewValue fills the header and appends the note rows. In edit mode, tapping a grid
 * picture runs a chain: permission request, camera or album, crop, save as JPEG, upload, and the
 * returned URL replaces that grid slot. Leaving edit mode with the edit button posts the current
 * picture list back to the server. The fields canEditorBl, selectImgpos, pojectItemList and file
 * carry state between these steps.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.util.Util;
import com.tortaren.myapp.adapter2.BaseRecyclerAdapter;
import com.tortaren.myapp.prefs.CommonUtils;
import com.tortaren.myapp.widget.alertview.AlertView;
import com.tortaren.myapp.widget.alertview.OnAlertItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.DividerGridItemDecoration;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.findModel.activity.ExperienceDetailsActivity;
import lorvedor.tortaren.polybeautyapp.findModel.activity.SelectProjectPublishActivity;
import lorvedor.tortaren.polybeautyapp.findModel.adapter.SquareLstItemAdapter;
import lorvedor.tortaren.polybeautyapp.findModel.bean.OtherListData;
import lorvedor.tortaren.polybeautyapp.findModel.bean.OtherNoteBean;
import lorvedor.tortaren.polybeautyapp.findModel.bean.OtherNoteData;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.StoreDetailsActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.ExperienceLstitemAdapter;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的心得
 */
public class MyExperienceDetailActivity extends BaseActivity implements OnItemClickListener {
    /**
     * ButterKnife fills these bound views in initViews, so they are null until
     * ButterKnife.bind(this) has run there.
     */
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;

    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;

    @BindView(R.id.activity_experiencelist_editorTxt)
    TextView editorTxt;

    @BindView(R.id.activity_experiencelist_editorRelayout)
    RelativeLayout editorRelayout;

    @BindView(R.id.activity_experiencelist_cancleRelayout)
    RelativeLayout cancleRelayout;

    @BindView(R.id.activity_experiencelist_publishExperienceTxt)
    TextView publishExperienceTxt;

    /**
     * Main list; its first row is the inflated header view added in initViews, and the rows below
     * it come from experienceLstitemAdapter.
     */
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    /**
     * Loading overlay that setShowDialog shows and setDissmisDialog hides; the spinner below runs
     * inside the same flow.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;



    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    /**
     * Header widgets found in initLstHeadView on the inflated header view, not on the activity
     * layout.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayout horsortLinlayout, storeDetailsLin;
    private RecyclerView recycleviewImgLst;
    private LinearLayoutManager verLinlayout;

    /**
     * Adapter for the note rows under the header; setViewValue hands it mDateLst.
     */
    private ExperienceLstitemAdapter experienceLstitemAdapter;

    /**
     * Adapter for the picture grid; its data is always pojectItemList, reset on load and patched
     * after each upload.
     */
    private SquareLstItemAdapter lstItemAdapter;

    private TextView storeTxt, doutorsTxt, photoEditorTxt, dayTxt, sexTxt, addressTxt, userNicknameTxt;
    private ImageView userImg;

    /**
     * Wraps experienceLstitemAdapter so the header can be added; its item clicks go to
     * onItemClick.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Note rows from the server; setViewValue only appends to it and nothing here clears it, so
     * each successful load adds its rows after the existing ones.
     */
    private List<OtherListData> mDateLst;

    /**
     * Status bar height, used as the top margin of the title bar so the title sits below the
     * status bar.
     */
    private int marginTop = 0;

    @BindView(R.id.activity_experiencelist_headlinRelayout)
    LinearLayout headlinRelayout;

    /**
     * storeId is set by setViewValue and read when the store row is tapped; notesDayId comes from
     * the launching intent and is sent as gainsId when loading and as notesId when saving.
     */
    private String storeId, notesDayId;

    /**
     * Picture URLs in pic01, pic02, pic03 order with empty ones dropped, so a list index can
     * differ from the pic number: with pic01 empty and pic02 set, index 0 holds pic02, and
     * editGainsUrl later sends it as pic01.
     */
    private List<String> pojectItemList;

    /**
     * Grid index that the next successful upload replaces; it stays -1 until a picture is tapped
     * in edit mode.
     */
    private int selectImgpos = -1;

    /**
     * Flipped by the edit button and cleared by the cancel button; the picture grid's click
     * listener reads it to decide whether a tap opens the photo source sheet.
     */
    private boolean canEditorBl = false;//true 为可编辑  false 为不可编辑

    @Override
    public int getLayoutId() {
        return R.layout.activity_experience_list;
    }

    /**
     * Bitmap taken from the crop result in setPicToView.
     */
    private Bitmap defaultmap;
    /**
     * Camera output file, created before the capture intent starts and read back in
     * onActivityResult under request code 2.
     */
    private File file;
    /**
     * Shows the overlay and starts the spinner; paired with setDissmisDialog around the initial
     * load.
     */
    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    /**
     * Only starts the spinner and leaves the overlay's visibility unchanged; paired with
     * setImgDissmisDialog around the save request.
     */
    private void setImgUpDialog() {
        mProgressView.startRotationAnimation();
    }

    private void setImgDissmisDialog() {
        mProgressView.stopRotationAnimation();
    }

    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    /**
     * The binding must run first, because every step below reads a bound view.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // Pushes the title bar down by the status bar height measured just above.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headlinRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headlinRelayout.setLayoutParams(layoutParams);
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        titleTxt.setTextColor(Color.parseColor("#333333"));
        titleTxt.setText("我的心得");

        if (getIntent() != null) {
            notesDayId = getIntent().getStringExtra("notesDayId");
        }

        // The screen opens in view mode: cancel hidden and canEditorBl false, matching the field's
        // initial value.
        cancleRelayout.setVisibility(View.GONE);
        mDateLst = new ArrayList<>();
        experienceLstitemAdapter = new ExperienceLstitemAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(experienceLstitemAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        // The header is inflated here and passed to initLstHeadView, which looks up its child
        // views and sets up the picture grid.
        View view = LayoutInflater.from(this).inflate(R.layout.recycleview_myexperience_headlayout, null);
        mLRecyclerViewAdapter.addHeaderView(view);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

        //初始化headview
        initLstHeadView(view);
    }

    /**
     * 初始化headview
     *
     * @param view
     */
    private void initLstHeadView(View view) {
        horsortLinlayout = (LinearLayout) view.findViewById(R.id.recycleview_myexperiencehead_horsortLinlayout);
        storeDetailsLin = (LinearLayout) view.findViewById(R.id.recycleview_myexperiencehead_storeDetailsLin);
        storeTxt = (TextView) view.findViewById(R.id.recycleview_myexperiencehead_storeTxt);
        doutorsTxt = (TextView) view.findViewById(R.id.recycleview_myexperiencehead_doutorsTxt);
        photoEditorTxt = (TextView) view.findViewById(R.id.recycleview_myexperiencehead_photoEditorTxt);

        dayTxt = (TextView) view.findViewById(R.id.recycleview_myexperiencehead_dayTxt);
        userImg = (ImageView) view.findViewById(R.id.recycleview_myexperiencehead_userImg);
        sexTxt = (TextView) view.findViewById(R.id.recycleview_myexperiencehead_sexTxt);
        addressTxt = (TextView) view.findViewById(R.id.recycleview_myexperiencehead_addressTxt);
        userNicknameTxt = (TextView) view.findViewById(R.id.recycleview_myexperiencehead_userNicknameTxt);

        recycleviewImgLst = (RecyclerView) view.findViewById(R.id.recycleview_myexperiencehead_recycleviewImgLst);
        // Three columns, matching the at most three pictures setViewValue puts in pojectItemList.
        gridLayoutManager = new GridLayoutManager(this, 3);
        recycleviewImgLst.addItemDecoration(new DividerGridItemDecoration(this, 3));
        lstItemAdapter = new SquareLstItemAdapter(this);
        recycleviewImgLst.setLayoutManager(gridLayoutManager);
        recycleviewImgLst.setAdapter(lstItemAdapter);
        // In view mode a tap on a picture does nothing; in edit mode it records the tapped index
        // for the upload result and opens the camera or album choice.
        lstItemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                Logger.d("canEditorBl:" + canEditorBl);

                //true 为可编辑  false 为不可编辑
                if (canEditorBl) {
                    selectImgpos = position;
                    selectPhotoDialog();
                }

            }
        });

        // The activity is the click listener; the case for this id is in processClick.
        storeDetailsLin.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        editorRelayout.setOnClickListener(this);
        cancleRelayout.setOnClickListener(this);
        publishExperienceTxt.setOnClickListener(this);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
    }

    /**
     * Shows the overlay before the request; the request's onSuccess and onError both hide it
     * again.
     */
    @Override
    public void initData() {
        setShowDialog();
        getOtherListUrl();

    }

    /**
     * One Intent is created up front and reused by whichever case starts an activity.
     */
    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Leaves edit mode without sending anything to the server; pictures already uploaded
            // stay in pojectItemList on screen.
            case R.id.activity_experiencelist_cancleRelayout:
                canEditorBl = false;
                cancleRelayout.setVisibility(View.GONE);
                leftRelayout.setVisibility(View.VISIBLE);
                editorTxt.setText("编辑");
                photoEditorTxt.setVisibility(View.GONE);

                leftRelayout.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_experiencelist_editorRelayout:


                // The same button enters and leaves edit mode: entering swaps the back button for
                // cancel and shows the photo hint; leaving restores them, starts the spinner and
                // posts the picture list through editGainsUrl.
                canEditorBl = !canEditorBl;
                if (canEditorBl) {//可编辑
                    editorTxt.setText("完成");
                    cancleRelayout.setVisibility(View.VISIBLE);
                    leftRelayout.setVisibility(View.GONE);
                    photoEditorTxt.setVisibility(View.VISIBLE);
                } else {
                    editorTxt.setText("编辑");
                    photoEditorTxt.setVisibility(View.GONE);
                    cancleRelayout.setVisibility(View.GONE);
                    leftRelayout.setVisibility(View.VISIBLE);
                    setImgUpDialog();

                    editGainsUrl();
                }

                break;
            case R.id.activity_experiencelist_publishExperienceTxt:
                intent.setClass(this, SelectProjectPublishActivity.class);
                startActivity(intent);
                break;

            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            // storeId is empty before the note has loaded or when the note has no shop, and then
            // only a toast is shown.
            case R.id.recycleview_myexperiencehead_storeDetailsLin://门店详情
                intent.setClass(this, StoreDetailsActivity.class);
                String storeId = this.storeId;
                if (TextUtils.isEmpty(storeId)) {
                    SmallFeatureUtils.Toast("不存在该门店");
                } else {
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                }


                break;
        }
    }

    /**
     * Opens the tapped note's details with its id and intentType "myexperience"; a row with an
     * empty id shows a toast instead.
     */
    @Override
    public void onItemClick(View view, int position) {
        Logger.d("canEditorBl" + canEditorBl);

        // The position indexes mDateLst directly, the same list handed to the row adapter.
        OtherListData otherListData = mDateLst.get(position);

        Intent intent = new Intent();
        if (otherListData != null) {
            String findID = otherListData.getNotesDayId();
            if (TextUtils.isEmpty(findID)) {
                SmallFeatureUtils.Toast("心得不存在");
            } else {

                intent.putExtra("findID", findID);
                intent.putExtra("intentType", "myexperience");
                intent.setClass(this, ExperienceDetailsActivity.class);
                startActivity(intent);

            }

        }


    }


    /**
     * 获取他人列表数据
     */
    private void getOtherListUrl() {

        Logger.d("gainsId-->" + notesDayId);
        Map<String, String> params = new HashMap<>();
        params.put("gainsId", notesDayId);
        params.put("token", token);
        OkGo.<String>post(HttpUtils.otherListUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(this) {

                    // Hides the overlay on a failed request after the base callback's own
                    // handling.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        setDissmisDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        setDissmisDialog();
                        // Ends the list's refresh state before the body is parsed, so it ends even
                        // when parsing fails.
                        mRecycleview.refreshComplete(10);
                        String jsonStr = response.body();
                        Logger.d(jsonStr);
                        Logger.json(jsonStr);

                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // optString gives an empty string when "state" is missing, so the
                            // comparisons below cannot throw on that field.
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {

                                // The whole body is parsed again with fastjson into the bean once
                                // the state check has passed.
                                OtherNoteBean otherNoteBean = JSON.parseObject(jsonStr, OtherNoteBean.class);

                                if (otherNoteBean != null) {
                                    OtherNoteData pdata = otherNoteBean.getData();

                                    if (pdata != null) {
                                        setViewValue(pdata);
                                    }

                                }
                            } else if (state.equals("-1")) {
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(MyExperienceDetailActivity.this, LoginActivity.class);
                                // Login is started for a result with request code 1001;
                                // onActivityResult has no case for it.
                                startActivityForResult(intent, 1001);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            SmallFeatureUtils.Toast("服务器异常");
                        }


                    }
                });

    }


    /**
     * Copies the note into the header, putting default text in place of empty fields, then
     * rebuilds the project tags and picture grid and appends the note rows.
     */
    public void setViewValue(OtherNoteData otherNoteData) {

        storeId = otherNoteData.getShopId();
        String userName = otherNoteData.getUserName();

        String userSex = otherNoteData.getUserSex();

        String userRegion = otherNoteData.getUserRegion();

        String shopName = otherNoteData.getShopName();

        String userImag = otherNoteData.getUserImag();

        List<String> fwUserLst = otherNoteData.getFwUser();
        // Each staff name is followed by a space: ["A", "B"] gives "A B "; an empty list gives "",
        // which falls back to the staff placeholder text.
        String fwUserstr = "";
        for (int i = 0; i < fwUserLst.size(); i++) {
            fwUserstr = fwUserstr + fwUserLst.get(i) + " ";
        }
        String fuserText = TextUtils.isEmpty(fwUserstr) ? "服务人员" : fwUserstr;
        String shopText = TextUtils.isEmpty(shopName) ? "店铺" : shopName;
        // An empty avatar becomes the literal "no", passed to GlideUtils as is along with the
        // default person drawable.
        String userImagText = TextUtils.isEmpty(userImag) ? "no" : userImag;
        String userNikeName = TextUtils.isEmpty(userName) ? "" : userName;
        String userSexText = TextUtils.isEmpty(userSex) ? "女" : userSex;
        String userRegionText = TextUtils.isEmpty(userRegion) ? "北京" : userRegion;

        //地区 时间
        dayTxt.setText(otherNoteData.getAddTime());
        addressTxt.setText(userRegionText);
        sexTxt.setText(userSexText);
        userNicknameTxt.setText(userNikeName);
        storeTxt.setText(shopText);
        doutorsTxt.setText(fuserText);

        // The avatar load is skipped when this runs off the main thread.
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(this, userImagText, userImg, R.drawable.default_personimg, R.drawable.default_personimg);
        }


        List<String> userProject = otherNoteData.getUserProject();
        // Clearing first keeps a repeat load from adding the tags a second time.
        horsortLinlayout.removeAllViews();
        if (userProject != null) {
            for (int i = 0; i < userProject.size(); i++) {
                String pname = userProject.get(i);
                View vw = LayoutInflater.from(this).inflate(R.layout.allsort_project_itemlayout, null);
                TextView projectName = (TextView) vw.findViewById(R.id.allsort_projectitem_projectNameTxt);
                projectName.setText(pname);
                // Each tag view is measured at its natural size with UNSPECIFIED specs before it
                // is added.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                vw.measure(widthSpec, heightSpec);
                horsortLinlayout.addView(vw);
            }
        }

        // A new list each load, so any picture swaps not yet saved are replaced by the server's
        // pictures.
        pojectItemList = new ArrayList<>();
        String path01 = otherNoteData.getPic01();
        String path02 = otherNoteData.getPic02();
        String path03 = otherNoteData.getPic03();

        if (!TextUtils.isEmpty(path01)) {
            pojectItemList.add(path01);
        }
        if (!TextUtils.isEmpty(path02)) {
            pojectItemList.add(path02);
        }
        if (!TextUtils.isEmpty(path03)) {
            pojectItemList.add(path03);
        }

        // The grid shows only the non-empty pictures, so it has between zero and three cells.
        lstItemAdapter.setData(pojectItemList);
        lstItemAdapter.notifyDataSetChanged();

        // The server rows are appended to mDateLst and the adapter is given the whole list with
        // the "myexperience" type.
        List<OtherListData> mDateLstY = otherNoteData.getList();
        mDateLst.addAll(mDateLstY);

        experienceLstitemAdapter.setmDates(mDateLst, "myexperience");

    }


    /**
     * @effect 选择图片来源
     */
    private void selectPhotoDialog() {
        AlertView mAlertView = new AlertView(null, null, "取消", null, new String[]{getString(R.string.photograph), getString(R.string.select_album)}, this, AlertView.Style.ActionSheet, new OnAlertItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        photo();
                        break;
                    case 1:
                        //从相册中去获取
                        if (Build.VERSION.SDK_INT >= 23) {

                            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE"}, 2);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, 1);
                        }

                        break;
                }
            }
        });
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    /**
     * @effect 拍照
     */
    private void photo() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {

            if (Build.VERSION.SDK_INT >= 23) {

                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"}, 1);
            } else {
                file = CommonUtils.createSdFile(String.valueOf(System.currentTimeMillis()) + ".png");
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                this.startActivityForResult(intent, 2);
            }
        } else {
            SmallFeatureUtils.Toast("sd卡不存在");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same file setup as the pre-23 path in photo(): a timestamp-named .png that
                    // the camera writes into through EXTRA_OUTPUT.
                    file = CommonUtils.createSdFile(String.valueOf(System.currentTimeMillis()) + ".png");
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra("autofocus", true); // 自动对焦
                    intent.putExtra("fullScreen", false); // 全屏
                    intent.putExtra("showActionIcons", false);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    startActivityForResult(intent, 2);
                } else {
                    SmallFeatureUtils.Toast("要打开权限才可以使用");
                }

                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 1);

                } else {
                    SmallFeatureUtils.Toast("要打开权限才可以使用");
                }

                break;
        }

    }

    /**
     * Hold the file picked from the album and its decoded bitmap; they are set in the album branch
     * of onActivityResult.
     */
    private File temp_;
    private Bitmap temp_map;

    /**
     * 选择相册后 获取图片 1
     * 拍照后    获取图片 2
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 如果是直接从相册获取
            case 1:
                if (data != null) {
                    // The picked content URI is queried for the DATA column to get its file path.
                    Uri uri = Uri.parse(data.getData().toString());
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor actualimagecursor = this.getContentResolver().query(uri, proj, null, null, null);
                    int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    actualimagecursor.moveToFirst();
                    String img_path = actualimagecursor.getString(actual_image_column_index);
                    actualimagecursor.close();
                    temp_ = new File(img_path);
                    temp_map = BitmapFactory.decodeFile(temp_.getPath());
                    startPhotoZoom(data.getData());

                }
                break;
            // 如果是调用相机拍照时
            case 2:
                // With EXTRA_OUTPUT the image is in file, so only a null data intent is handled; a
                // file of length 0 means nothing was written and no crop starts.
                if (data == null) {
                    if (file.length() > 0) {
                        startPhotoZoom(Uri.fromFile(file));
                    }
                }
                break;
            // 取得裁剪后的图片
            case 3:
                if (data != null) {
                    setPicToView(data);
                }
                break;
        }

    }


    /**
     * Starts the system crop action on the image: square aspect, 150 by 150 output, with the
     * result bitmap returned in the extras under "data" for request code 3.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);

    }

    /**
     * 裁剪之后进行处理
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();

        if (bundle != null) {
            defaultmap = bundle.getParcelable("data");
            File file = CommonUtils.createSdFile(System.currentTimeMillis() + ".jpg");
            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(new FileOutputStream(file));
                defaultmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (file != null) {

                Logger.d("上传的文件" + file.toString());
                upLoadImglst(file);

            }

        }


    }

    /**
     * Uploads the file together with the token. On state "200" with a non-empty url, the url
     * replaces pojectItemList at selectImgpos and the grid is redrawn; e.g. tapping the second of
     * [p1, p2, p3] sets selectImgpos 1, and a returned url U gives [p1, U, p3]. The server's note
     * changes only when editGainsUrl later sends the list.
     */
    private void upLoadImglst(File file) {

        HashMap<String, String> params2 = new HashMap<String, String>();
        params2.put("token", token);
        PostRequest postRequest = OkGo.<String>post(HttpUtils.danfileaddUrl)
                .tag(this);
        postRequest.upFile(file, null);
        postRequest.params("file", file).params("token", token);
        postRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonStr = response.body();
                        Logger.d("jsonStr---->" + jsonStr);
                        Logger.json(jsonStr);
                        try {

                            JSONObject jsonObject = new JSONObject(jsonStr);

                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {

                                JSONObject dataObj = jsonObject.optJSONObject("data");

                                if (dataObj != null) {

                                    String url = dataObj.optString("url");
                                    // getString throws when "img_id" is missing, which jumps to
                                    // the catch below before the slot is updated.
                                    String img_id = dataObj.getString("img_id");
                                    if (pojectItemList != null) {


                                        if (!TextUtils.isEmpty(url)) {
                                            pojectItemList.set(selectImgpos, url);
                                            lstItemAdapter.setData(pojectItemList);
                                            lstItemAdapter.notifyDataSetChanged();

                                        } else {
                                            SmallFeatureUtils.Toast("上传失败");
                                        }

                                    }

                                }
                            } else if (state.equals("-1")) {
                                // State "-1" is handled here as an expired login, like the other
                                // requests.
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.setClass(MyExperienceDetailActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            } else {
                                SmallFeatureUtils.Toast("上传失败");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure shows the failure toast only when the body contains
                            // "html"; any other failure is only logged.
                            if (jsonStr.contains("html")) {
                                SmallFeatureUtils.Toast("上传失败");
                            }

                        }


                    }

                    // Progress is only logged; p is the percent sent, e.g. 512 of 2048 bytes gives
                    // 25.
                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        //这里回调上传进度
                        long totalSize = progress.totalSize; //总大小
                        long currentSize = progress.currentSize; //当前已经上传的大小
                        float fraction = progress.fraction; //当前上传的进度
                        int p = (int) (currentSize / (float) totalSize * 100);
                        long speed = progress.speed; //当前上传速度
                        Logger.d("totalSize-->" + progress.totalSize);
                        Logger.d("currentSize-->" + progress.currentSize);
                        Logger.d("fraction-->" + progress.fraction);
                        Logger.d("speed-->" + progress.speed);
                    }
                }

        );
    }


    /**
     * 编辑心得
     */
    private void editGainsUrl() {


        String img1 = null, img2 = null, img3 = null;
        // The pictures go out in list order; the slots past the list's end go out as null.
        if (pojectItemList != null) {

            img1 = pojectItemList.size() > 0 ? pojectItemList.get(0) : null;
            img2 = pojectItemList.size() > 1 ? pojectItemList.get(1) : null;
            img3 = pojectItemList.size() > 2 ? pojectItemList.get(2) : null;

        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("notesId", notesDayId);
        params.put("pic01", img1);
        params.put("pic02", img2);
        params.put("pic03", img3);
        OkGo.<String>post(HttpUtils.editGainsUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(this) {

                    // Stops the spinner started by setImgUpDialog when the save request fails.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        setImgDissmisDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        setImgDissmisDialog();

                        String jsonStr = response.body();
                        Logger.json(jsonStr);

                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String state = jsonObject.optString("state");
                            String msg = jsonObject.optString("msg");
                            if (state.equals("200")) {
                                SmallFeatureUtils.Toast(msg);

                            } else if (state.equals("-1")) {
                                SmallFeatureUtils.Toast("请重新登录");
                                Intent intent = new Intent();
                                intent.setClass(MyExperienceDetailActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            } else if (state.equals("400")) {
                                SmallFeatureUtils.Toast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


    }


}
