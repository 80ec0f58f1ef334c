/*
 * Sets up two horizontally scrolling lists in the fragment, followRecycleView and doRecycleView,
 * and fills them from one shared ChildProjectSortAdapter. initViews creates the list and the
 * adapter that initData later fills, so it has to run first.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.ChildProjectSortAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoFragment extends BaseFragment {
    @BindView(R.id.fragment_personinfo_sexTxt)
    TextView sexTxt;
    @BindView(R.id.fragment_personinfo_regionTxt)
    TextView regionTxt;
    @BindView(R.id.fragment_personinfo_contentTxt)
    TextView contentTxt;
    @BindView(R.id.fragment_personinfo_doRecycleView)
    RecyclerView doRecycleView;
    @BindView(R.id.fragment_personinfo_followRecycleView)
    RecyclerView followRecycleView;
    private List<String> mDateLst;
    private ChildProjectSortAdapter childProjectSortAdapter;
    private StaggeredGridLayoutManager followstaggeredGridLayoutManager;
    private StaggeredGridLayoutManager dostaggeredGridLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_info;
    }

    @Override
    public void initViews(View view) {
        setUserVisibleHint(true);
        ButterKnife.bind(this, view);
        mDateLst = new ArrayList<>();
        childProjectSortAdapter = new ChildProjectSortAdapter(mContext);
        //布局管理 设置方向和排列
        followstaggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        // Span count 1 with HORIZONTAL orientation gives a single row that scrolls sideways; each
        // RecyclerView gets its own manager because a layout manager can be attached to only one
        // RecyclerView at a time.
        dostaggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        followRecycleView.setLayoutManager(followstaggeredGridLayoutManager);
        // Both lists get the same adapter instance, so they show identical items and one setData
        // call refreshes both.
        followRecycleView.setAdapter(childProjectSortAdapter);
        doRecycleView.setLayoutManager(dostaggeredGridLayoutManager);
        doRecycleView.setAdapter(childProjectSortAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        for (int i = 0; i < 5; i++) {
            mDateLst.add("inihad" + i);
        }
        // Passes five entries, inihad0 to inihad4, to the shared adapter, which fills both
        // horizontal lists.
        childProjectSortAdapter.setData(mDateLst);
    }

    @Override
    public void processClick(View view) {

    }
}
