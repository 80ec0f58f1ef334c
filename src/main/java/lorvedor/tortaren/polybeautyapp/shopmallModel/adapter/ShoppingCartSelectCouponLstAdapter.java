/*
 * Shows the coupons a shopping cart can choose from and reports which one the user taps. setmDates
 * swaps in the list and redraws. Each bound row shows the coupon's name and amount and always
 * hides the state icon and the time label. The check icon is shown only when the coupon's select
 * flag is set. A row tap passes the coupon id, the displayed amount and the position to
 * CouponItemListener; the adapter never changes the select flag itself.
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

public class ShoppingCartSelectCouponLstAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ShappingCouponListInfo> mDates;
    private LayoutInflater layoutInflater;
    /**
     * Optional; row taps are ignored while it is null.
     */
    private CouponItemListener couponItemListener;


    public ShoppingCartSelectCouponLstAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list by reference and redraws all rows; passing null empties the list.
     */
    public void setmDates(List<ShappingCouponListInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_selectcouponlst_itemlayout, parent, false);
        return new CashCouponLstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CashCouponLstViewHoder) {
            CashCouponLstViewHoder hoder = (CashCouponLstViewHoder) holder;
            if (mDates != null && mDates.size() > 0) {
                ShappingCouponListInfo couponListInfo = null;
                // An out-of-range position is caught and leaves couponListInfo null, so that row
                // is not refilled and gets no new click listener.
                try {
                    couponListInfo = mDates.get(position);
                } catch (Exception e) {
                    couponListInfo = null;
                }
                if (couponListInfo != null) {
                    String name = couponListInfo.getName();
                    String money = couponListInfo.getMoney();
                    hoder.couponStateImg.setVisibility(View.GONE);
                    hoder.couponTitleTxt.setText(name);
                    // An empty or null amount is both shown and reported as "0.00".
                    if (TextUtils.isEmpty(money)) {
                        money = "0.00";
                    }
                    hoder.getMoneyTxt.setText(money);
                    // INVISIBLE rather than GONE keeps the time label's space in the row layout.
                    hoder.couponTimeTxt.setVisibility(View.INVISIBLE);
                    if (couponListInfo.isSelect()) {
                        hoder.selectStateImg.setVisibility(View.VISIBLE);
                    } else {
                        hoder.selectStateImg.setVisibility(View.GONE);
                    }
                    final String couponId = couponListInfo.getId();
                    // The listener receives the amount after the "0.00" fallback, so it matches
                    // what the row shows.
                    final String finalMoney = money;
                    hoder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (couponItemListener != null) {
                                // position is the value captured when this row was bound.
                                couponItemListener.itemCoupon(couponId, finalMoney, position);
                            }
                        }
                    });
                }
            }
        }
    }

    public void setCouponItemListener(CouponItemListener couponItemListener) {
        this.couponItemListener = couponItemListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDates == null ? 0 : mDates.size();
    }

    class CashCouponLstViewHoder extends BaseViewHolder2 {
        View itemView;
        @BindView(R.id.recycleview_selectcouponlst_getMoneyTxt)
        TextView getMoneyTxt;
        @BindView(R.id.recycleview_selectcouponlst_couponTitleTxt)
        TextView couponTitleTxt;
        @BindView(R.id.recycleview_selectcouponlst_couponTimeTxt)
        TextView couponTimeTxt;
        @BindView(R.id.recycleview_selectcouponlst_couponStateImg)
        ImageView couponStateImg;
        @BindView(R.id.recycleview_selectcouponlst_selectStateImg)
        ImageView selectStateImg;

        CashCouponLstViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row-tap callback: couponId and money come from the tapped coupon, and wz is its adapter
     * position.
     */
    public interface CouponItemListener {
        void itemCoupon(String couponId, String money, int wz);
    }
}
