/*
 * Shows a vertically scrolling list inside the fragment and opens ExperienceDetailsActivity when
 * any row is tapped. initViews binds the views and builds the adapter chain,
 * ExperienceLstitemAdapter wrapped in an LRecyclerViewAdapter, and initListener and initData then
 * rely on the objects it created, so initViews has to run first.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.findModel.activity.ExperienceDetailsActivity;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.ExperienceLstitemAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonExperienceFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    private ExperienceLstitemAdapter experienceLstitemAdapter;
    private List<String> mDateLst;
    private LinearLayoutManager verLinlayout;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_experience;
    }

    @Override
    public void initViews(View view) {
        setUserVisibleHint(true);
        // Binding has to come before the mRecycleview calls below, which would otherwise hit a
        // null field.
        ButterKnife.bind(this, view);
        mDateLst = new ArrayList<>();
        experienceLstitemAdapter = new ExperienceLstitemAdapter(mContext);

        // The wrapper, not the inner adapter, is what the list shows and what delivers item clicks
        // to this fragment.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(experienceLstitemAdapter);
        verLinlayout = new LinearLayoutManager(mContext);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {
        mLRecyclerViewAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        for (int i = 0; i < 10; i++) {
            mDateLst.add("inihad" + i);
        }
    }

    @Override
    public void processClick(View view) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is not used, so every row opens the same detail screen, started without
        // extras.
        Intent intent = new Intent();
        intent.setClass(mContext, ExperienceDetailsActivity.class);
        startActivity(intent);
    }
}
