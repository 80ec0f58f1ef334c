/*
 * Shows a vertical list titled "项目列表" under a dark grey header and status bar. initData fills it
 * with ten placeholder strings, "inihad0" to "inihad9", through SearchProjectLstAdapter. Tapping
 * any row opens ProjectDetailsActivity with no extras, so projectID and state are null there. The
 * back arrow closes this screen through AppManager.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.SearchProjectLstAdapter;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目列表
 */

public class SearchProjectListActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    /**
     * Created in initViews and filled in initData, so initViews must run first.
     */
    private List<String> mDateLst;
    private SearchProjectLstAdapter searchProjectLstAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;   //github库RecycleView的adapter
    private LinearLayoutManager verlinlayout;             //RecycleView的Manager


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_projectlist;
    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The status bar gets the same colour as the header so the two read as one bar.
        com.jaeger.library.StatusBarUtil.setColor(this, Color.parseColor("#4C4F53"));
        headRelayout.setBackgroundColor(Color.parseColor("#4C4F53"));
        titleTxt.setTextColor(Color.parseColor("#ffffff"));
        titleTxt.setText("项目列表");

        /************************
         * RecycleView相关设置
         ************************/
        mDateLst = new ArrayList<>();
        searchProjectLstAdapter = new SearchProjectLstAdapter(this);
        // The LRecyclerView wrapper supplies the item click callback registered in initListener,
        // while the inner adapter holds the row data.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(searchProjectLstAdapter);
        //线性布局
        verlinlayout = new LinearLayoutManager(this);
        //设置纵向布局
        verlinlayout.setOrientation(OrientationHelper.VERTICAL);
        mRecycleview.setLayoutManager(verlinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);


    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

        // Ten fixed entries; the list does not load data from anywhere else.
        for (int i = 0; i < 10; i++) {
            mDateLst.add("inihad" + i);
        }
        searchProjectLstAdapter.setmDates(mDateLst);

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped position is ignored and no extras are added, so every row opens the same
        // detail screen.
        Intent intent = new Intent();
        intent.setClass(this, ProjectDetailsActivity.class);
        startActivity(intent);
    }
}
