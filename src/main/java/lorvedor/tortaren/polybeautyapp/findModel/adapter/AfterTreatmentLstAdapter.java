/*
 * RecyclerView adapter in which each row contains its own horizontal list. The row count follows
 * the size of the list given to setmDates, and every row uses the same layout. Binding fills each
 * row's inner SquareLstItemAdapter with three generated strings.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 后期的adapter
 */
public class AfterTreatmentLstAdapter extends RecyclerView.Adapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Only its size is read, and null counts as zero rows.
     */
    private List<String> mDates;

    public AfterTreatmentLstAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the given list and redraws every row.
     */
    public void setmDates(List<String> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row is inflated from the same layout.
        View view = layoutInflater.inflate(R.layout.recycleview_aftertreament_itemlayout, parent, false);
        return new ExperienceLstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExperienceLstViewHoder) {
            ExperienceLstViewHoder hoder = (ExperienceLstViewHoder) holder;
            // The inner list is rebuilt on each bind as item:0, item:1 and item:2, so every row
            // shows the same three entries whatever its position.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                list.add("item:" + i);
            }
            hoder.lstItemAdapter.setData(list);
            hoder.lstItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    class ExperienceLstViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_aftertreament_startTimeTxt)
        TextView startTimeTxt;
        @BindView(R.id.recycleview_aftertreament_projectDescripTxt)
        TextView projectDescripTxt;
        @BindView(R.id.recycleview_aftertreament_seeNumTxt)
        TextView seeNumTxt;
        @BindView(R.id.recycleview_aftertreament_msgNumTxt)
        TextView msgNumTxt;
        @BindView(R.id.recycleview_aftertreament_goodNumTxt)
        TextView goodNumTxt;
        @BindView(R.id.recycleview_aftertreament_recycleviewImgLst)
        RecyclerView recycleviewImgLst;
        SquareLstItemAdapter lstItemAdapter;
        LinearLayoutManager layoutManager;

        /**
         * Each holder creates its inner adapter and horizontal layout manager once, so rebinding a
         * recycled holder only replaces the inner data.
         */
        ExperienceLstViewHoder(View itemView) {
            super(itemView);
            // Binding must come before the lines below, which use recycleviewImgLst.
            ButterKnife.bind(this, itemView);
            lstItemAdapter = new SquareLstItemAdapter(mContext);
            layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleviewImgLst.setLayoutManager(layoutManager);
            recycleviewImgLst.setAdapter(lstItemAdapter);
        }
    }
}
