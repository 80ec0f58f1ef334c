/*
 * Shows coupons to pick from while buying, one row per ShappingCouponListInfo, and reports a
 * tapped row to a registered listener. The caller passes the list to setmDates, which redraws the
 * whole list. getItemCount sizes the list from it, onCreateViewHolder inflates one row layout, and
 * onBindViewHolder fills the holder's views and attaches the click handler. Whether a coupon shows
 * as selected comes only from its isSelect flag, so the caller changes the selection by updating
 * the items and passing the list again.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.ShappingCouponListInfo;

import java.util.List;

public class BuySelectCouponLstAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Stored by reference as given; null is allowed and gives an empty list through getItemCount.
     */
    private List<ShappingCouponListInfo> mDates;
    /**
     * May stay null, and taps are then ignored; the click handler reads this field at tap time, so
     * a listener set after the rows are bound still receives taps.
     */
    private BuyCouponItemListener couponItemListener;

    public BuySelectCouponLstAdapter(Context mContext) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    public void setmDates(List<ShappingCouponListInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_buyselectcouponlst_itemlayout, parent, false);
        return new CashCouponLstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CashCouponLstViewHoder) {
            final CashCouponLstViewHoder hoder = (CashCouponLstViewHoder) holder;

            if (mDates != null) {
                if (mDates.size() > 0) {
                    ShappingCouponListInfo info = null;
                    // Any exception from the lookup, such as an index outside the list, is
                    // swallowed and leaves info null, so the holder is left as it was.
                    try {
                        info = mDates.get(position);
                    } catch (Exception e) {

                    }
                    if (info != null) {
                        String couponTitle = info.getName();
                        String getMoney = info.getMoney();

                        hoder.couponTitleTxt.setText(couponTitle);
                        // A null or empty amount shows as 0.00, and the listener receives that
                        // same default for this row rather than an empty value.
                        if (TextUtils.isEmpty(getMoney)) {
                            getMoney = "0.00";
                        }
                        hoder.getMoneyTxt.setText(getMoney);

                        String time = info.getEffectiveTime();
                        if (TextUtils.isEmpty(time)) {
                            // Without a validity time, the row shows a fixed label in its place.
                            time = "永久有效";
                        }
                        hoder.couponTimeTxt.setText(time);

                        // Both branches run, so a recycled holder never keeps the icon state of
                        // the row it showed before; GONE also frees the icon's space.
                        if (info.isSelect()) {
                            hoder.selectStateImg.setVisibility(View.VISIBLE);
                        } else {
                            hoder.selectStateImg.setVisibility(View.GONE);
                        }
                        final String couponId = info.getId();
                        final String finalGetMoney = getMoney;

                        // Replaced on every bind, so the handler reports the coupon id and amount
                        // this holder shows now, together with the position it was bound at.
                        hoder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (couponItemListener != null) {
                                    couponItemListener.itemCoupon(couponId, finalGetMoney, position);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    class CashCouponLstViewHoder extends BaseViewHolder2 {
        View itemView;
        @BindView(R.id.recycleview_buyselectcouponlst_getMoneyTxt)
        TextView getMoneyTxt;
        @BindView(R.id.recycleview_buyselectcouponlst_couponTitleTxt)
        TextView couponTitleTxt;
        @BindView(R.id.recycleview_buyselectcouponlst_couponTimeTxt)
        TextView couponTimeTxt;
        @BindView(R.id.recycleview_buyselectcouponlst_selectStateImg)
        ImageView selectStateImg;

        CashCouponLstViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public void setCouponItemListener(BuyCouponItemListener couponItemListener) {
        this.couponItemListener = couponItemListener;
    }

    public interface BuyCouponItemListener {
        void itemCoupon(String couponId, String getMoney, int indexPosition);
    }
}
