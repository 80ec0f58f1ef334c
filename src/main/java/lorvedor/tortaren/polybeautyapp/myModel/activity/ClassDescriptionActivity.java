/*
 * Shows a screen titled 等级说明 with a #4C4F53 header and a vertical LRecyclerView. The list starts
 * with an inflated header row, followed by rows from GradeExperienceAdapter. initViews builds the
 * adapter chain: the inner adapter is wrapped in LRecyclerViewAdapter so a header can be added.
 * initViews must run before initData, which fills mDateLst with ten strings and hands the list to
 * the inner adapter. A tap on the left header area finishes the activity through AppManager.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.GradeExperienceAdapter;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 等级说明
 */

public class ClassDescriptionActivity extends BaseActivity {

    /**
     * These four fields are assigned by ButterKnife.bind in initViews and are null until that
     * call.
     */
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    //等级评估Txt
    private TextView taskNameTxt;
    //等级评估经验值奖励Txt
    private TextView rewardingTxt;
    //等级图片
    private ImageView gradeImg;
    /**
     * Created in initViews and filled in initData, and this same list instance is what setmDates
     * receives.
     */
    private List<String> mDateLst;//数据源
    private GradeExperienceAdapter gradeExperienceAdapter;//等级经验Adapter
    private LRecyclerViewAdapter mLRecyclerViewAdapter;//RecycleviewAdapter代理类
    private LinearLayoutManager verLinlayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_description;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        //沉浸状态栏
        com.jaeger.library.StatusBarUtil.setColor(this, Color.parseColor("#4C4F53"));
        //设置头部布局背景色
        headRelayout.setBackgroundColor(Color.parseColor("#4C4F53"));
        //设置标题颜色
        titleTxt.setTextColor(Color.parseColor("#ffffff"));
        titleTxt.setText("等级说明");

        mDateLst=new ArrayList<>();
        gradeExperienceAdapter=new GradeExperienceAdapter(this);//等级经验Adapter
        // The wrapper lets addHeaderView put a row above the inner adapter's items. The
        // RecyclerView is given this wrapper, not gradeExperienceAdapter.
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(gradeExperienceAdapter);//RecycleviewAdapter代理类
        //LinearLayoutManager
        verLinlayout=new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);

        //设置HeadView
        View view = LayoutInflater.from(this).inflate(R.layout.recycleview_classdescrip_headlayout, null);
        // The header's child views are looked up on the inflated view itself. It was inflated with
        // a null parent and is not in the window, so the ButterKnife lookup that runs from the
        // decor view cannot reach it.
        initLstHeadView(view);
        mLRecyclerViewAdapter.addHeaderView(view);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }
    //初始化列表HeadView控件
    private void initLstHeadView(View view) {
        //等级图片
       gradeImg= (ImageView)view.findViewById(R.id.recycleview_gradeitem_gradeImg);
        //等级评估Txt
        taskNameTxt= (TextView) view.findViewById(R.id.recycleview_gradeitem_taskNameTxt);
        //等级评估经验值奖励Txt
        rewardingTxt= (TextView) view.findViewById(R.id.recycleview_gradeitem_rewardingTxt);
    }
    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Adds ten strings, "inihad0" through "inihad9". mDateLst must already exist, so this
        // depends on initViews having run first.
        for(int i=0;i<10;i++){
            mDateLst.add("inihad"+i);
        }
        gradeExperienceAdapter.setmDates(mDateLst);
    }

    @Override
    public void processClick(View v) {
        // Only the back area's id is matched, and any other clicked view falls through with no
        // effect.
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }
}
