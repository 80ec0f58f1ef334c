/*
 * Shows pending-payment orders in a RecyclerView, one row per order from the list given to
 * setmDates. On each bind the adapter looks up the order. When the order is not null, it makes the
 * project image a square sized from the window width and stretches the image to fit; no other view
 * is filled here. The row holder binds its ten views through ButterKnife when it is created.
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
import lorvedor.tortaren.polybeautyapp.myModel.bean.OrderListInfo;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

public class PendingpaymentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The list is held by reference. Null means no rows.
     */
    private List<OrderListInfo> mDates;
    private LayoutInflater layoutInflater;

    public PendingpaymentAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Swaps in the new list and redraws every row, with no per-item change notice.
     */
    public void setmDates(List<OrderListInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent supplying its layout params but is not attached,
        // because RecyclerView attaches rows itself.
        View view = layoutInflater.inflate(R.layout.recycleview_pendingpayment_itemlayout, parent, false);
        PendingpaymentViewHoder pendingpaymentViewHoder = new PendingpaymentViewHoder(view);
        return pendingpaymentViewHoder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PendingpaymentViewHoder) {
            final PendingpaymentViewHoder viewHoder = (PendingpaymentViewHoder) holder;
            // getItemCount reads the same list, so a row is bound only when this check holds.
            if (mDates != null && mDates.size() > 0) {
                OrderListInfo orderListInfo = mDates.get(position);
                // A null entry returns early, so the recycled row keeps what it showed last.
                if (orderListInfo==null){
                    return;
                }

                int windowWith = SmallFeatureUtils.getWindowWith();
                // The side is five twenty-fourths of the window width, and the multiplication
                // comes before the integer division. For example, 1080 px gives 1080 * 5 / 24 =
                // 225 px for both width and height.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(windowWith*5/24, windowWith*5/24);
                viewHoder.projectImg.setLayoutParams(params);
                viewHoder.projectImg.setScaleType(ImageView.ScaleType.FIT_XY);


            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list's size, or 0 while the list is null.
        return mDates == null ? 0 : mDates.size();
    }


    /**
     * Holds the row's image, text and container views, all bound by ButterKnife in the
     * constructor.
     */
    class PendingpaymentViewHoder extends BaseViewHolder2 {

        @BindView(R.id.recycleview_pendingpayment_publishImg)
        ImageView publishImg;
        @BindView(R.id.recycleview_pendingpayment_nickNameTxt)
        TextView nickNameTxt;
        @BindView(R.id.recycleview_pendingpayment_projectImg)
        ImageView projectImg;
        @BindView(R.id.recycleview_pendingpayment_projectNameTxt)
        TextView projectNameTxt;
        @BindView(R.id.recycleview_pendingpayment_liveTimeTxt)
        TextView liveTimeTxt;
        @BindView(R.id.recycleview_pendingpayment_moneyTypeImg)
        ImageView moneyTypeImg;
        @BindView(R.id.recycleview_pendingpayment_moneyTxt)
        TextView moneyTxt;
        @BindView(R.id.recycleview_pendingpayment_cancelTxt)
        TextView cancelTxt;
        @BindView(R.id.recycleview_pendingpayment_watchimmediatelyTxt)
        TextView watchimmediatelyTxt;
        @BindView(R.id.recycleview_pendingpayment_createRelayout)
        RelativeLayout createRelayout;

        PendingpaymentViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
