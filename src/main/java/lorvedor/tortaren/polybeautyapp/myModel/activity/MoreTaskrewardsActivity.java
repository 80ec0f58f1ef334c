/*
 * Shows a task-centre screen: a vertical list driven by GradeAdapter under a white status bar.
 * initViews binds views and sets up the list, initListener wires the back area, and initData fills
 * the adapter with ten fixed local strings, so no network request is made. processClick closes the
 * screen when the back area is tapped.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.GradeAdapter;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：任务中心activity
 */

public class MoreTaskrewardsActivity extends BaseActivity {


    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    /**
     * The rows come from this adapter, which is wrapped by mLRecyclerViewAdapter before being set
     * on the list.
     */
    private GradeAdapter gradeAdapter;
    private List<String> mDateLst;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager verLinlayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_more_taskrewards;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Colours the status bar white instead of moving the header down by the status-bar height.
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        titleTxt.setText("任务中心");
        mDateLst=new ArrayList<>();
        gradeAdapter=new GradeAdapter(this);
        // The wrapper lets the LRecyclerView place its own header and footer around the adapter's
        // rows.
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(gradeAdapter);
        verLinlayout=new LinearLayoutManager(this);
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
        // Builds ten local rows, "inihad0" through "inihad9", and passes them to the adapter in
        // one call.
        for(int i=0;i<10;i++){
            mDateLst.add("inihad"+i);
        }
        gradeAdapter.setmDates(mDateLst);

    }

    @Override
    public void processClick(View view) {
        // Only the back area is handled; any other view id does nothing.
        switch (view.getId()) {
            case R.id.base_backleftnoright_leftRelayout://头部左侧返回
                AppManager.getAppManager().finishActivity(this);
                break;

        }
    }
}
