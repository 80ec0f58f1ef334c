/*
 * Backs a RecyclerView of previous-diet records, one row per string in the list given to
 * setmDates. Each row inflates the previous-diet item layout, and its holder binds seven views
 * through ButterKnife. onBindViewHolder checks the holder's type and that the list is non-empty,
 * but writes nothing into the views.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;

import java.util.List;

public class PreviousDietAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Only this list's size is used, as the row count. A null list gives zero rows.
     */
    private List<String> mDates;
    private LayoutInflater layoutInflater;

    public PreviousDietAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setmDates(List<String> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent supplying its layout params but is not attached,
        // because RecyclerView attaches rows itself.
        View view = layoutInflater.inflate(R.layout.recycleview_previousdiet_itemlayout, parent, false);
        PreviousDietViewHoder previousDietViewHoder = new PreviousDietViewHoder(view);
        return previousDietViewHoder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PreviousDietViewHoder) {
            final PreviousDietViewHoder viewHoder = (PreviousDietViewHoder) holder;
            // A row reaching this check always has a list entry, because getItemCount returns 0
            // for a null list.
            if (mDates != null && mDates.size() > 0) {

            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list's size, or 0 before setmDates has been given a list.
        return mDates == null ? 0 : mDates.size();
    }


    /**
     * Holds the row's time, state, content, expert and reply views, bound by ButterKnife in the
     * constructor.
     */
    class PreviousDietViewHoder extends BaseViewHolder2 {

        @BindView(R.id.recycleview_previousdiet_startTimTxt)
        TextView startTimTxt;
        @BindView(R.id.recycleview_previousdiet_recoverystateTxt)
        TextView recoverystateTxt;
        @BindView(R.id.recycleview_previousdiet_contentTxt)
        TextView contentTxt;
        @BindView(R.id.recycleview_previousdiet_expertRelayout)
        RelativeLayout expertRelayout;
        @BindView(R.id.recycleview_previousdiet_expertImg)
        ImageView expertImg;
        @BindView(R.id.recycleview_previousdiet_nickNameTxt)
        TextView nickNameTxt;
        @BindView(R.id.recycleview_previousdiet_replyTxt)
        TextView replyTxt;

        PreviousDietViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
