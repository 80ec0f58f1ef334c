/*
 * Shows time slots as fixed-width chips and forwards taps to the inherited item click listener.
 * valueView sizes the chip from the window width and reads the SelectPointInfo at the row's
 * position from the inherited mDatas. It then picks disabled, selected or default styling from the
 * entry's select string and hasSelect flag. Disabled slots report position -1 to the listener, so
 * the receiver can tell an unavailable tap from a real choice. createViewHOldeHolder inflates the
 * row layout, and the holder binds its TextView.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.SelectPointInfo;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class SelectPointAdapter extends FooterAdapter {

    private LayoutInflater layoutInflater;

    public SelectPointAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void valueView(BaseViewHolder2 baseViewHolder2, final int position) {

        if(baseViewHolder2 instanceof SelectPointViewHoder){
            final SelectPointViewHoder viewHoder = (SelectPointViewHoder)baseViewHolder2;

            if(mDatas == null || mDatas.size()<=0){

            }else {

                // The width is a quarter of the window minus 48 px, in integer math: a 1080 px
                // window gives 1080*1/4-48 = 270-48 = 222 px per chip.
                int windowWith = SmallFeatureUtils.getWindowWith();
                //宽度
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(windowWith*1/4-48, ViewGroup.LayoutParams.WRAP_CONTENT);
                // These are raw pixel margins of 12 on the left and top only; they are not scaled
                // from dp.
                int dp12 = 12;
                layoutParams.setMargins(dp12, dp12, 0, 0);    //(Left,top,right,bottom)
                viewHoder.storeNameTxt.setLayoutParams(layoutParams);

                SelectPointInfo pointInfo = null;
                // A failed cast or an out-of-range index is swallowed and leaves pointInfo null,
                // and the row's text and colors are then left as they were.
                try {
                    pointInfo = (SelectPointInfo)mDatas.get(position);
                }catch (Exception e){

                }
                if(pointInfo == null){

                }else {
                    final String hourminute = pointInfo.getHourminute();
                    viewHoder.storeNameTxt.setText(hourminute);
                    String select = pointInfo.getSelect();
                    // A null or empty select counts as "1", i.e. selectable; only exactly "0"
                    // takes the disabled branch.
                    if(TextUtils.isEmpty(select)){
                        select = "1";
                    }

                    if(select.equals("0")){
                        //不可选,点击时位置传-1
                        viewHoder.storeNameTxt.setTextColor(Color.parseColor("#d8d8d8"));
                        viewHoder.storeNameTxt.setBackgroundResource(R.drawable.checkable_noselect_border);
                        // The listener is set again on every bind because holders are reused, and
                        // it reports -1 so that no real index reaches the receiver for an
                        // unavailable slot.
                        viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(mOnItemClickListener != null){
                                        mOnItemClickListener.onItemClick(viewHoder.itemView,-1,"");
                                }
                            }
                        });
                    }else {
                        //选中状态,默认状态
                        boolean hasSelect = pointInfo.isHasSelect();
                        // This class only reads hasSelect and never sets it, so moving the
                        // highlight means updating the data and rebinding.
                        if(hasSelect){
                            //选中
                            viewHoder.storeNameTxt.setTextColor(Color.parseColor("#ffffff"));
                            viewHoder.storeNameTxt.setBackgroundResource(R.drawable.checkable_selected_border);
                        }else {
                            //没有选中
                            viewHoder.storeNameTxt.setTextColor(Color.parseColor("#999999"));
                            viewHoder.storeNameTxt.setBackgroundResource(R.drawable.checkable_default_border);
                        }

                        viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(mOnItemClickListener != null){
                                    // The listener receives the position captured when this row
                                    // was bound, not one looked up at tap time.
                                    mOnItemClickListener.onItemClick(viewHoder.itemView,position,"");
                                }
                            }
                        });
                    }
                }
            }

        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup viewGroup, int i) {
        //inflate
        View itemView = layoutInflater.inflate(R.layout.recycleview_selectpoint_itemlayout,viewGroup,false);

        // Every view type gets the same holder, because i is not used.
        return new SelectPointViewHoder(itemView);
    }

    /**
     * Keeps its own reference to the row view and scales the layout with AutoUtils before
     * ButterKnife fills storeNameTxt.
     */
    class SelectPointViewHoder extends BaseViewHolder2{

        @BindView(R.id.recycleview_selectpoint_pointtimTxt)
        TextView storeNameTxt;

        View itemView;
        SelectPointViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
