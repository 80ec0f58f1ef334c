/*
 * Screen for picking projects. The main LRecyclerView shows the project list, and a header above
 * it shows the already-selected items in a flow layout. initViews binds the views, builds both
 * adapters and the header, and fills the header from the fixed texts array. initData then fills
 * the list adapter with ten generated strings, so initViews must run first or selectProjectAdapter
 * is still null. Clicks are routed through processClick, which only handles the top-left back
 * button.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.hasSelectflowlayout.FlowLayoutManager;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.HasSelectSortAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.MySelectProjectAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.SelectProjectInfo;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择项目
 */

public class SelectProjectActivity extends BaseActivity {
    @BindView(R.id.activity_selectproject_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_selectproject_rightSaveRelayout)
    RelativeLayout rightSaveRelayout;
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    private List<SelectProjectInfo> projectInfoList;
    /**
     * Maps an item key to whether it is selected.
     */
    private HashMap<Integer, Boolean> hasSelectMaps;//存放选中的信息

    private TextView hasSelectNumTxt;//已选中项目多少个
    private RecyclerView hasRecycleview;//已选中的项目

    /**
     * Backing list handed to selectProjectAdapter; initData appends to it without clearing first.
     */
    private List<String> mDateLst;

    private HasSelectSortAdapter hasSelectSortAdapter;
    private FlowLayoutManager flowLayoutManager;

    private MySelectProjectAdapter selectProjectAdapter;
    /**
     * Wraps selectProjectAdapter so that a header view can be attached above the list rows.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager verLinlayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_project;
    }

    @Override
    public void initViews() {
        // Must run before anything touches mRecycleview or leftRelayout, which stay null until
        // bound.
        ButterKnife.bind(this);
        //将状态栏渲染为绿色
        com.jaeger.library.StatusBarUtil.setColor(SelectProjectActivity.this, Color.parseColor("#009688"));
        projectInfoList = new ArrayList<>();
        hasSelectMaps = new HashMap<>();
        mDateLst = new ArrayList<>();

        selectProjectAdapter = new MySelectProjectAdapter(this);
        // The wrapper, not the plain adapter, is what goes on mRecycleview; otherwise
        // addHeaderView would have nowhere to render.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(selectProjectAdapter);
        verLinlayout = new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);

        mRecycleview.setLayoutManager(verLinlayout);
        // Inflated with a null parent, so the layout_ attributes on the header layout's root are
        // not applied.
        View headView = LayoutInflater.from(this).inflate(R.layout.has_selected_itemlayout, null);
        mLRecyclerViewAdapter.addHeaderView(headView);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        // Runs after the header is inflated, because it looks up the selected-count text and the
        // inner RecyclerView inside headView.
        initLstHeadView(headView);
    }

    /**
     * 绑定头部信息
     */
    private void initLstHeadView(View headView) {
        hasSelectNumTxt = headView.findViewById(R.id.has_selecteditem_hasSelectNumTxt);
        hasRecycleview = headView.findViewById(R.id.has_selecteditem_hasRecycleview);

        hasSelectSortAdapter = new HasSelectSortAdapter(this);
        // The flow layout wraps the selected items into rows instead of one vertical column.
        flowLayoutManager = new FlowLayoutManager(this);

        hasRecycleview.setLayoutManager(flowLayoutManager);
        hasRecycleview.setAdapter(hasSelectSortAdapter);

        // Copies all 13 entries of texts, in order, into a fresh list each time this runs. texts
        // is already set because instance field initializers run before any method.
        hasSelectLst = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            hasSelectLst.add(texts[i]);
        }

        hasSelectSortAdapter.setData(hasSelectLst);
        // setData alone does not redraw; this call makes the header list show the new items.
        hasSelectSortAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // Adds "inihad0" through "inihad9", ten entries in total.
        for (int i = 0; i < 10; i++) {
            mDateLst.add("inihad" + i);
        }

        // Relies on selectProjectAdapter created in initViews.
        selectProjectAdapter.setmDates(mDateLst);
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.activity_selectproject_leftRelayout://左上角返回
                // Finishes through AppManager rather than calling finish() directly.
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }
    private List<String> hasSelectLst;
    String[] texts = {"皮肤健康管理", "bad", "understand", "it is a good day !",
            "how are you", "ok", "fine", "name", "momo", "lankton", "lan", "flowlayout demo", "soso"};


}
