/*
 * Test-report list screen: a white header placed below the status bar, a back button, and a
 * vertical LRecyclerView. initViews builds the list pieces, initData fills them, and processClick
 * closes the screen on back. Rows come from a local list of ten strings, handed to
 * TestReportAdapter, which the LRecyclerViewAdapter wraps.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.TestReportAdapter;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测报告
 */

public class TestReportActivity extends BaseActivity {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    private LinearLayoutManager verLinlayout;
    private List<String> mDateLst;
    private TestReportAdapter testReportAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_report;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        titleTxt.setTextColor(Color.parseColor("#333333"));
        // marginTop is not declared here, so it comes from BaseActivity; the cast requires the
        // header's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linearLayout.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linearLayout);

        // mDateLst and testReportAdapter are created here, so initData depends on initViews
        // running first; otherwise it hits null.
        mDateLst=new ArrayList<>();
        testReportAdapter = new TestReportAdapter(this);
        // The RecyclerView receives the wrapper, not TestReportAdapter itself; row data still goes
        // to TestReportAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(testReportAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);

        mRecycleview.setAdapter(mLRecyclerViewAdapter);

    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Fills ten rows, "inihad0" through "inihad9", then passes the list to the adapter in a
        // single call.
        for (int i = 0;i<10;i++){
            mDateLst.add("inihad"+i);
        }
        testReportAdapter.setmDates(mDateLst);

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            // Back is the only listened view; AppManager closes this activity.
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }

    }
}
