/*
 * Shows a vertical list of previous-diet entries in an LRecyclerView. newInstance stores sortType
 * in the arguments bundle, and onCreate copies it into a field. initViews builds the list: a
 * PreviousDietAdapter wrapped in an LRecyclerViewAdapter, laid out by a vertical
 * LinearLayoutManager. initData fills the list with ten placeholder strings and hands them to the
 * adapter.
 */
package lorvedor.tortaren.polybeautyapp.myModel.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.PreviousDietAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 往期饮食列表的Fragment
 */
public class PreviousDietFragment extends BaseFragment {

    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    private List<String> mDateLst;
    private PreviousDietAdapter dietAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager verLinlayout;

    //参数
    private String sortType;

    /**
     * The value passed in comes back as the sortType field in onCreate, through the arguments
     * bundle under the key "sortType".
     */
    public static PreviousDietFragment newInstance(String sortType) {
        PreviousDietFragment previousDietFragment = new PreviousDietFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sortType", sortType);
        previousDietFragment.setArguments(bundle);
        return previousDietFragment;
    }

    //参数获取
    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the plain constructor rather than newInstance has no arguments,
        // which leaves sortType null.
        if (getArguments() != null) {
            sortType = getArguments().getString("sortType");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_previous_diet;
    }

    @Override
    public void initViews(View view) {
        setUserVisibleHint(true);
        ButterKnife.bind(this, view);
        // initData adds to mDateLst and calls dietAdapter, so initViews must run first to create
        // both.
        mDateLst = new ArrayList<>();
        dietAdapter = new PreviousDietAdapter(mContext);
        // LRecyclerViewAdapter wraps the data adapter, and the recycler view is given the wrapper,
        // not dietAdapter itself.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(dietAdapter);
        verLinlayout = new LinearLayoutManager(mContext);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The loop yields "inihad0" through "inihad9", ten entries, and all of them reach the
        // adapter in one setmDates call.
        for (int i = 0; i < 10; i++) {
            mDateLst.add("inihad" + i);
        }
        //添加部分假数据 作展示
        dietAdapter.setmDates(mDateLst);

    }

    @Override
    public void processClick(View v) {

    }
}
