/*
 * Shows a vertical list of goods entries in the mall page and opens a goods detail screen when an
 * entry is tapped. initViews() binds the RecyclerView and builds the adapter pair. initListener()
 * and initData() both depend on objects created there, so they must run after it. Item clicks
 * reach this fragment through the wrapping LRecyclerViewAdapter.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.fragment;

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
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.ShopGoodlstAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城页面中，商品栏目条目
 */

public class ShopLstFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Filled by ButterKnife.bind in initViews(). It is null before that call runs.
     */
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    private List<String> allGoodLst;
    private ShopGoodlstAdapter shopGoodlstAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager verLinlayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_lst;
    }

    @Override
    public void initViews(View view) {
        // Marks the fragment as visible to the user before binding, whatever the host's visibility
        // state.
        setUserVisibleHint(true);
        ButterKnife.bind(this, view);
        allGoodLst = new ArrayList<>();
        shopGoodlstAdapter = new ShopGoodlstAdapter(mContext);
        // The base adapter holds the data, while the wrapper is what the RecyclerView displays and
        // what delivers item clicks.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(shopGoodlstAdapter);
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
        // Fills the list with eight labels, item0 through item7, and hands it to the adapter. Each
        // call appends eight more to the same list.
        for (int i = 0; i < 8; i++) {
            allGoodLst.add("item" + i);
        }
        shopGoodlstAdapter.setmDates(allGoodLst);
    }
    @Override
    public void processClick(View v) {

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.setClass(mContext, CommodityDetailsActivity.class);
        startActivity(intent);

    }
}
