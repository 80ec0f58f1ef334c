/*
 * Lists shopping-cart items in a RecyclerView and passes quantity and selection taps back to the
 * caller. setmDates replaces the list and redraws. onBindViewHolder fills each row with the select
 * state, name, model, count, a count-times-price line and a line total formatted to two decimals.
 * It shows either the count editor or the count-times-price line, depending on the item's edit
 * flag. The plus, minus and select icons only report the row position through
 * onNumberChangeListener; the adapter itself never changes an item.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShoppingCartBean;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ShoppingCarAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The caller's list is kept by reference, so changes made to it show only after a redraw such
     * as another setmDates call.
     */
    private List<ShoppingCartBean.DataBean.ListBean> mDates;
    private LayoutInflater layoutInflater;
    /**
     * Must be set before the first plus, minus or select tap, because the click handlers call it
     * directly.
     */
    private onNumberChangeListener numberChangeListener;

    public ShoppingCarAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the whole list and redraws every row; passing null leaves the list empty, since
     * getItemCount then returns 0.
     */
    public void setmDates(List<ShoppingCartBean.DataBean.ListBean> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.recycleview_shoppingcart_itemlayout, viewGroup,
                false);
        return new CashCouponLstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof CashCouponLstViewHoder) {
            CashCouponLstViewHoder hoder = (CashCouponLstViewHoder) viewHolder;
            if (mDates != null && mDates.size() > 0) {
                ShoppingCartBean.DataBean.ListBean bean = null;
                // An out-of-range position is caught and leaves bean null, so a recycled row keeps
                // whatever it showed before.
                try {
                    bean = mDates.get(position);
                } catch (Exception e) {
                    bean = null;
                }
                if (bean != null) {
                    // The select icon's look follows the item's select flag through the view's
                    // selected state.
                    hoder.recycleviewShoppingcartSelect.setSelected(bean.isSelect());
                    hoder.recycleviewShoppingcartName.setText(bean.getGood_name());
                    hoder.recycleviewShoppingcartInfo.setText(bean.getModel_name());
                    hoder.recycleviewShoppingcartNum.setText(bean.getNum() + "");
                    // In edit mode the count editor replaces the count-times-price line; outside
                    // edit mode it is the other way round.
                    if (bean.isEdit()) {
                        hoder.recycleviewShoppingcartChange.setVisibility(View.VISIBLE);
                        hoder.recycleviewShoppingcartNumMoney.setVisibility(View.GONE);
                    } else {
                        hoder.recycleviewShoppingcartChange.setVisibility(View.GONE);
                        hoder.recycleviewShoppingcartNumMoney.setVisibility(View.VISIBLE);
                    }
                    // Shows the count and the price string as given: num 3 and price "12.5" give
                    // "3x  ¥12.5".
                    hoder.recycleviewShoppingcartNumMoney.setText(bean.getNum() + "x  " + "¥" +
                            bean.getPrice());
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    // The line total is price times count with two decimals: "12.5" and 3 give
                    // 37.5, shown as "¥ 37.50". getPrice must be a numeric string, or parseDouble
                    // throws and the bind fails.
                    hoder.recycleviewShoppingcartcartMoney.setText("¥ " + decimalFormat.format
                            (Double.parseDouble(bean.getPrice()) * bean.getNum()));
                    hoder.recycleviewShoppingcartImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtils.loadImgUtils(mContext,bean.getGood_pic(),hoder
                            .recycleviewShoppingcartImage, R.drawable.default_noicon, R.drawable
                            .default_noicon);
                    // The plus and minus icons report a "+" or "-" mark with the position fixed
                    // when this row was bound.
                    hoder.recycleviewShoppingcartAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            numberChangeListener.onChange("+",position);
                        }
                    });
                    hoder.recycleviewShoppingcartLess.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            numberChangeListener.onChange("-",position);
                        }
                    });
                    // A tap on the select icon only reports the position. The select flag is not
                    // flipped here, so the icon changes only after the row is bound again.
                    hoder.recycleviewShoppingcartSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            numberChangeListener.onSelect(position);
                        }
                    });
                }
            }
        }
    }
    public void setonNumberChangeListener(onNumberChangeListener numberChangeListener){
        this.numberChangeListener = numberChangeListener;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDates == null ? 0 : mDates.size();
    }

    /**
     * Row holder; ButterKnife.bind fills the ten view fields from the inflated row.
     */
    class CashCouponLstViewHoder extends BaseViewHolder2 {
        View itemView;
        @BindView(R.id.recycleview_shoppingcart_select)
        ImageView recycleviewShoppingcartSelect;
        @BindView(R.id.recycleview_shoppingcart_image)
        ImageView recycleviewShoppingcartImage;
        @BindView(R.id.recycleview_shoppingcart_name)
        TextView recycleviewShoppingcartName;
        @BindView(R.id.recycleview_shoppingcart_info)
        TextView recycleviewShoppingcartInfo;
        @BindView(R.id.recycleview_shoppingcart_less)
        ImageView recycleviewShoppingcartLess;
        @BindView(R.id.recycleview_shoppingcart_num)
        TextView recycleviewShoppingcartNum;
        @BindView(R.id.recycleview_shoppingcart_add)
        ImageView recycleviewShoppingcartAdd;
        @BindView(R.id.recycleview_shoppingcart_num_money)
        TextView recycleviewShoppingcartNumMoney;
        @BindView(R.id.recycleview_shoppingcart_change)
        LinearLayout recycleviewShoppingcartChange;
        @BindView(R.id.recycleview_shoppingcartcart_money)
        TextView recycleviewShoppingcartcartMoney;

        CashCouponLstViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Callback for cart row taps. onChange gets "+" or "-" and the row position, and onSelect gets
     * the position of a select-icon tap.
     */
    public interface onNumberChangeListener{
        void onChange(String mark,int position);
        void onSelect(int position);
    }
}
