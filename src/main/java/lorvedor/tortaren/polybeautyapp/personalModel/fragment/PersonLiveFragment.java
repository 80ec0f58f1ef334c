/*
 * Shows a two-column grid list in the fragment, backed by MyLiveHouseLstAdapter wrapped in an
 * LRecyclerViewAdapter. initViews must bind the views and create the adapter before initData hands
 * that adapter its entries.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.MyLiveHouseLstAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonLiveFragment extends BaseFragment {
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    private MyLiveHouseLstAdapter myLiveHouseLstAdapter;
    private List<String> mDateLst;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private GridLayoutManager gridLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_live;
    }

    @Override
    public void initViews(View view) {
        setUserVisibleHint(true);
        ButterKnife.bind(this, view);
        mDateLst = new ArrayList<>();
        myLiveHouseLstAdapter = new MyLiveHouseLstAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(myLiveHouseLstAdapter);
        // Span count 2 puts two items side by side per row; with ten entries that gives five rows.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecycleview.setLayoutManager(gridLayoutManager);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // A new list replaces the one created in initViews, so the list passed to setmDates holds
        // exactly ten entries, inihad0 to inihad9, however many times initData runs.
        mDateLst = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mDateLst.add("inihad" + i);
        }
        myLiveHouseLstAdapter.setmDates(mDateLst);
    }

    @Override
    public void processClick(View view) {

    }
}
