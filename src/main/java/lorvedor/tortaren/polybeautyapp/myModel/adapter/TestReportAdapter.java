/*
 * Shows one row per string in a list but puts no data into the rows. The row count follows mDates,
 * yet onBindViewHolder only casts the holder, so each row keeps the text its layout was inflated
 * with. setmDates replaces the list and triggers a redraw.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;

import java.util.List;

/**
 * 测试报告的适配器
 */

public class TestReportAdapter extends RecyclerView.Adapter {


    private Context mContext;                     //上下文对象
    private LayoutInflater layoutInflater;        //填充器
    /**
     * Only the size of this list is used; its strings are never read.
     */
    private List<String> mDates;


    public void setmDates(List<String> mDates) {
        this.mDates = mDates;
        // Redraws so the row count follows the new list. With a null list getItemCount returns 0.
        notifyDataSetChanged();
    }

    public TestReportAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.recycleview_testreport_itemlayout, parent, false);
        return new PreviousDietViewHoder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PreviousDietViewHoder) {
            // The cast holder is never written to, so recycled rows keep whatever text they
            // already had.
            PreviousDietViewHoder hoder = (PreviousDietViewHoder) holder;

        }
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    class PreviousDietViewHoder extends BaseViewHolder2 {

        @BindView(R.id.recycleview_testreport_startTimTxt)
        TextView startTimTxt;
        @BindView(R.id.recycleview_testreport_contentTxt)
        TextView contentTxt;

        /**
         * Until ButterKnife.bind runs, startTimTxt and contentTxt are null. It fills both from
         * itemView.
         */
        PreviousDietViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
