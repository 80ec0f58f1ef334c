/*
 * Shows a two-column grid of item labels and opens the service item screen when any cell is
 * tapped. initViews binds the views and attaches the adapter and grid layout, initListener fills
 * the adapter's data and registers this activity as its click listener, and onItemClick starts
 * ServiceItemActivity.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseRecyclerAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.MyRecycleView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.MedicalTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MedicalTypeDetailsActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener2{


    @BindView(R.id.activity_medicaltype_conditiondescripTxt)
    TextView conditiondescripTxt;
    @BindView(R.id.activity_medicaltype_recycleview)
    MyRecycleView mRecycleview;

    private MedicalTypeAdapter medicalTypeAdapter;
    private GridLayoutManager gridLayoutManager;

    private List<String> sortLst;




    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_type;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        medicalTypeAdapter = new MedicalTypeAdapter(this);
        // Two columns: the seven entries fill three full rows and one half row.
        gridLayoutManager = new GridLayoutManager(this,2);
        mRecycleview.setLayoutManager(gridLayoutManager);
        mRecycleview.setAdapter(medicalTypeAdapter);
    }

    /**
     * Relies on medicalTypeAdapter from initViews; if run before it, this throws
     * NullPointerException.
     */
    @Override
    public void initListener() {
        sortLst = new ArrayList<>();
        // Builds seven labels, 项目0 through 项目6.
        for (int i=0;i<7;i++){
            sortLst.add("项目"+i);
        }
        medicalTypeAdapter.setData(sortLst);
        medicalTypeAdapter.notifyDataSetChanged();
        medicalTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View view) {

    }


    /**
     * Ignores position and data, so every cell opens the same screen with an intent that carries
     * no extras.
     */
    @Override
    public void onItemClick(View view, int position, Object data) {
        Intent intent = new Intent();
        intent.setClass(this, ServiceItemActivity.class);
        startActivity(intent);
    }
}
