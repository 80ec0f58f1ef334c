/*
 * Shows the options of a goods item as labels whose look depends on stock and on whether the
 * option is chosen. Data and the item click listener come from the parent FooterAdapter; valueView
 * sizes each label, then styles it from its GoodsPackage. Options with zero stock are greyed out
 * and cannot be tapped. Other options report taps with their position and an empty id, and
 * getGoodsPackage lets the caller look up the option by that position.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsPackage;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class SelectFormatAdapter extends FooterAdapter {
    private LayoutInflater layoutInflater;


    public SelectFormatAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Returns null instead of throwing when the position is outside the list or the item is not a
     * GoodsPackage.
     */
    public GoodsPackage getGoodsPackage(int position){
        GoodsPackage gp = null;
        try {
            gp = (GoodsPackage) mDatas.get(position);
        } catch (Exception e) {

        }
        return gp;
    }

    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {
        if (holder instanceof SelectPointViewHoder) {
            final SelectPointViewHoder viewHoder = (SelectPointViewHoder) holder;
            if (mDatas != null && mDatas.size() > 0) {
                int windowWith = SmallFeatureUtils.getWindowWith();
                // Each label takes a fifth of the window width less 48 px; with a 1080 px window
                // that is 216 - 48 = 168 px.
                int width = windowWith*1/5-48;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins of 12 px on the left and top and 20 px of vertical padding space the
                // labels apart.
                params.setMargins(12, 12, 0, 0);
                viewHoder.styleTxt.setPadding(0, 20, 0, 20);
                viewHoder.styleTxt.setLayoutParams(params);

                GoodsPackage gp = null;
                try {
                    // If the fetch fails, gp stays null and the label gets only its size, keeping
                    // its old text, colors and listener.
                    gp = (GoodsPackage) mDatas.get(position);
                } catch (Exception e) {

                }
                if (gp != null) {
                    String title = gp.getName();
                    viewHoder.styleTxt.setText(title);
                    int count = gp.getStock();//库存

                    if (count == 0) {
                        // Removing the listener matters because a recycled holder could still
                        // carry one from an in-stock option.
                        viewHoder.itemView.setOnClickListener(null);
                        viewHoder.styleTxt.setTextColor(Color.parseColor("#d8d8d8"));
                        viewHoder.styleTxt.setBackgroundResource(R.drawable.checkable_noselect_border);
                    } else {
                        // The chosen state is read from the option itself, so the caller marks it
                        // on the data and then rebinds.
                        if (gp.isHasSelect()) {
                            viewHoder.styleTxt.setTextColor(Color.parseColor("#f4c7a4"));
                            viewHoder.styleTxt.setBackgroundResource(R.drawable.shop_selected_border);
                        } else {
                            viewHoder.styleTxt.setTextColor(Color.parseColor("#333333"));
                            viewHoder.styleTxt.setBackgroundResource(R.drawable.shop_default_border);
                        }

                        viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemClickListener != null) {
                                    // An empty string is passed as the id; the position alone
                                    // identifies the option.
                                    mOnItemClickListener.onItemClick(viewHoder.itemView, position, "");
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    class SelectPointViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_selectformat_styleTxt)
        TextView styleTxt;
        View itemView;

        SelectPointViewHoder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View inflater = layoutInflater.inflate(R.layout.recycleview_selectformat_itemlayout, parent, false);
        return new SelectPointViewHoder(inflater);
    }
}
