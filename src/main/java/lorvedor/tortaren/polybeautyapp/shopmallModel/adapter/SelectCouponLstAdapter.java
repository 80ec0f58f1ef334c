/*
 * Lists coupons a user can choose from, one row per CouponListInfo. setmDates replaces the list
 * and rebinds all rows; onBindViewHolder turns each entry into amount, title, date and two status
 * images, filling in defaults for empty values. Which coupon is marked as chosen comes from each
 * entry's own isSelect flag, not from the adapter. A tap is reported through CouponItemListener
 * with the coupon id, the shown amount and the position.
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
import lorvedor.tortaren.polybeautyapp.myModel.bean.CouponListInfo;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

public class SelectCouponLstAdapter extends RecyclerView.Adapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * List held as given; null or empty shows no rows.
     */
    private List<CouponListInfo> mDates;


    public SelectCouponLstAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);

    }

    public void setmDates(List<CouponListInfo> mDates) {
        // Stores the same list object, so later changes to it appear only after another notify
        // call.
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = layoutInflater.inflate(R.layout.recycleview_selectcouponlst_itemlayout, parent, false);
        return new CashCouponLstViewHoder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CashCouponLstViewHoder) {
            CashCouponLstViewHoder hoder = (CashCouponLstViewHoder) holder;
            if (mDates != null && mDates.size() > 0) {
                final CouponListInfo info;
                try {
                    // An index outside the list ends the bind without touching the row.
                    info = mDates.get(position);
                } catch (Exception e) {
                    return;
                }
                if (info != null) {
                    final String couponId = info.getId();
                    String timeStr = info.getValid_time();
                    String couponTitle = info.getCoupon_name();
                    String couponMoney = info.getParvalue();
                    String couponState = info.getStatus();

                    // An empty status counts as "1", which hides the status image; any other value
                    // shows it.
                    if (TextUtils.isEmpty(couponState)) {
                        couponState = "1";
                    }
                    if (couponState.equals("1")) {
                        hoder.couponStateImg.setVisibility(View.GONE);//显示未过期
                    } else {
                        hoder.couponStateImg.setVisibility(View.VISIBLE);
                    }
                    hoder.couponTitleTxt.setText(couponTitle);
                    if (TextUtils.isEmpty(couponMoney)) {
                        // An empty face value shows as "0.00", and that same string is what the
                        // listener later receives.
                        couponMoney = "0.00";
                    }
                    hoder.getMoneyTxt.setText(couponMoney);
                    // The time is reformatted to a year-month-day string before display.
                    timeStr = SmallFeatureUtils.getTimeYMDHMStr(timeStr, "yyyy-MM-dd");
                    hoder.couponTimeTxt.setText(timeStr);
                    // Both branches set the visibility, because a recycled row would otherwise
                    // keep the mark of an earlier coupon.
                    if (info.isSelect()) {
                        hoder.selectStateImg.setVisibility(View.VISIBLE);
                    }else {
                        hoder.selectStateImg.setVisibility(View.GONE);
                    }

                    final String finalMoney = couponMoney;
                    hoder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (couponItemListener != null) {
                                // position is the one captured at this bind.
                                couponItemListener.itemCoupon(couponId, finalMoney, position);
                            }
                        }
                    });
                }

            }

        }
    }

    class CashCouponLstViewHoder extends BaseViewHolder2 {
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
        View itemView;

        CashCouponLstViewHoder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return mDates == null ? 0 : mDates.size();
    }

    private CouponItemListener couponItemListener;

    public void setCouponItemListener(CouponItemListener couponItemListener) {
        this.couponItemListener = couponItemListener;
    }

    /**
     * Receives the tapped coupon's id, its displayed amount and its adapter position.
     */
    public interface CouponItemListener {
        void itemCoupon(String id, String parvalue, int position);
    }
}
