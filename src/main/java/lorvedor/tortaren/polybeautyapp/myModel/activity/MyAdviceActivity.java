/*
 * Shows the user's message list screen: a header placed below the status bar, a back button, and
 * an entry to the contact list that appears only for expert logins. initViews sets up the
 * empty-state image and text, wraps ExpertSessionlistAdapter in an LRecyclerViewAdapter and hides
 * both the list and the empty state. initData loads nothing, so neither view is made visible in
 * this class.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.ExpertSessionlistAdapter;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.ContactPersonlstActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class MyAdviceActivity extends BaseActivity {
    @BindView(R.id.activity_myadvice_headbarLin)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_myadvice_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_myadvice_rightPersonLayout)
    RelativeLayout rightPersonLayout;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataImg)
    ImageView nodataImg;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ExpertSessionlistAdapter sessionlistAdapter;
    private LinearLayoutManager verLinlayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_advice;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // marginTop is inherited and set to the status bar height, so the header starts below it.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        Logger.d("marginTop--->" + marginTop);
        // The cast requires the header's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);

        // Prepares the "no messages yet" empty view ahead of time but keeps it hidden.
        nodataImg.setImageResource(R.drawable.icon_nomessage);
        nodataTxt.setText("您还没有收到任何消息哦！");
        nodataLinLayout.setVisibility(View.GONE);
        sessionlistAdapter = new ExpertSessionlistAdapter(this);
        // LRecyclerView is given the wrapping adapter; the session adapter supplies the rows
        // inside it.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(sessionlistAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        mRecycleview.setVisibility(View.GONE);
        // Reads the stored login type from the inherited preferenceUtil. "expert" shows the
        // contact-list entry and any other non-empty value hides it; an empty value leaves the
        // layout's own visibility unchanged.
        String logintype = preferenceUtil.getString("logintype");
        if (!TextUtils.isEmpty(logintype)) {
            if (logintype.equals("expert")) {
                rightPersonLayout.setVisibility(View.VISIBLE);
            } else {
                rightPersonLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        rightPersonLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.activity_myadvice_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            // Opens the contact list on top of this screen without waiting for a result.
            case R.id.activity_myadvice_rightPersonLayout:
                Intent intent = new Intent();
                intent.setClass(this, ContactPersonlstActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
