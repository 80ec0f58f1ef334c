/*
 * Shows a vertical LRecyclerView whose rows come from ServiceItemAdapter, wrapped in an
 * LRecyclerViewAdapter. No data, listeners or click handling are supplied here, so the list holds
 * only what the adapter provides by itself.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.ServiceItemAdapter;

public class ServiceItemActivity extends BaseActivity {

    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;//列表

    private LRecyclerViewAdapter mLRecyclerViewAdapter;//列表适配器
    private ServiceItemAdapter serviceItemAdapter;
    private LinearLayoutManager verLinlayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_item;
    }

    @Override
    public void initViews() {

        // Binding has to come first; before it, mRecycleview is still null.
        ButterKnife.bind(this);

        serviceItemAdapter=new ServiceItemAdapter(this);
        // LRecyclerView takes an LRecyclerViewAdapter, which wraps the item adapter, rather than
        // the item adapter itself.
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(serviceItemAdapter);
        verLinlayout=new LinearLayoutManager(this);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void processClick(View v) {

    }
}
