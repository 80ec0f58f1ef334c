/*
 * Shows a card pack screen with two lists, each backed by its own CardPackAdapter. The main
 * LRecyclerView has a header view holding a second MyRecycleView. initData fills the main list
 * with 2 fixed strings and the header list with 8. Both adapters send clicks to onItemCardClick,
 * which opens CardDetailsActivity. The title bar and status bar are set to #f5f5f5 with a black
 * title.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.MyRecycleView;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.CardPackAdapter;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡包
 */

public class MyCardpackActivity extends BaseActivity implements CardPackAdapter.CardPackItemClickListener {


    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_leftImgView)
    ImageView leftImgView;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;


    /**
     * Stays 0, so initViews gives the title bar a zero top margin.
     */
    private int marginTop = 0;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;


    private LinearLayoutManager verLinlayout;
    private LinearLayoutManager myheadverLinlayout;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;


    /**
     * Rows for the main list; headDateLst holds the rows for the list inside the header.
     */
    private List<String> mDateLst;
    private List<String> headDateLst;
    private CardPackAdapter cardpackAdapter;
    private CardPackAdapter headcardpackAdapter;
    /**
     * Nested list inside the header view, set up by initLstHeadView.
     */
    private MyRecycleView headRecycleview;


    private void setShowDialog(){
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }
    private void setDissmisDialog(){
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cardpack;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(params);
        /**************************************设置标题栏********************************************************/
        com.jaeger.library.StatusBarUtil.setColor(this, Color.parseColor("#f5f5f5"));
        headRelayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
        titleTxt.setText("我的卡包");
        titleTxt.setTextColor(Color.parseColor("#000000"));
        leftImgView.setImageResource(R.drawable.left);

        mDateLst = new ArrayList<>();
        headDateLst = new ArrayList<>();
        cardpackAdapter = new CardPackAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(cardpackAdapter);

        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayout.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);

        // The header is inflated without a parent and added before setAdapter, so it is in place
        // when the list first draws.
        View headview = LayoutInflater.from(this).inflate(R.layout.recycleview_cardpack_headlayout, null);
        mLRecyclerViewAdapter.addHeaderView(headview);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

        // Needs the inflated header, because the nested list is looked up inside it.
        initLstHeadView(headview);
    }

    private void initLstHeadView(View headview) {
        // The cast requires the header layout to hold a MyRecycleView under this id.
        headRecycleview = (MyRecycleView) headview.findViewById(R.id.recycleview_headcardpack_headRecycleview);
        myheadverLinlayout = new LinearLayoutManager(this);
        myheadverLinlayout.setOrientation(LinearLayout.VERTICAL);
        headRecycleview.setLayoutManager(myheadverLinlayout);

        headcardpackAdapter = new CardPackAdapter(this);
        headRecycleview.setAdapter(headcardpackAdapter);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        // One listener serves both adapters, so a click on a card in either list is handled the
        // same way.
        cardpackAdapter.setPackItemClickListener(this);
        headcardpackAdapter.setPackItemClickListener(this);
    }

    @Override
    public void initData() {

        // Fills the lists with local strings such as "inihad0"; no request is made.
        for (int i=0;i<2;i++){
            mDateLst.add("inihad"+i);
        }
        cardpackAdapter.setmDates(mDateLst);

        for (int i=0;i<8;i++){
            headDateLst.add("inihad"+i);
        }
        headcardpackAdapter.setmDates(headDateLst);
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()){
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    @Override
    public void onItemCardClick(int position, Object data) {
        Intent intent = new Intent();
        intent.setClass(this,CardDetailsActivity.class);
        startActivity(intent);
    }
}
