/*
 * Shows one live-room card per entry of a string list, sized from the window width. setmDates
 * swaps in the whole list and redraws. onBindViewHolder sets the row, its frame and its image to
 * widths of three sevenths of the window, with the frame and image 48 px shorter than that width.
 * Binding reads only the list size, never an element.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

public class MyLiveHouseLstAdapter extends RecyclerView.Adapter{
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private  List<String> mDates;
    private final static  int TYPE_HEADER=0;
    private final  static int TYPE_ITEM=1;
    public MyLiveHouseLstAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater=LayoutInflater.from(mContext);
    }
    public  void setmDates(List<String> mDates){
        this.mDates = mDates;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout.
        View  view = layoutInflater.inflate(R.layout.recycleview_livehouse_itemlayout,parent,false);
            return new MyLiveHouseLstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyLiveHouseLstViewHoder){
                MyLiveHouseLstViewHoder viewHoder = (MyLiveHouseLstViewHoder) holder;
            // Sizing is redone on each bind because recycled holders arrive with whatever params
            // they had before.
            if(mDates != null && mDates.size()>0){
                int windowWith = SmallFeatureUtils.getWindowWith();
                // The card width is computed as (width * 3) / 7 in integer math, e.g. 1080 * 3 / 7
                // = 462 px.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(windowWith * 3/7, LinearLayout.LayoutParams.WRAP_CONTENT);
                viewHoder.itemView.setLayoutParams(layoutParams);
                // The frame is as wide as the card and 48 px shorter than that width, e.g. 462 x
                // 414. The 12 px right margin spaces it from the next card.
                LinearLayout.LayoutParams framelayoutParam = new LinearLayout.LayoutParams(windowWith * 3/7, windowWith * 3/7-48);
                framelayoutParam.setMargins(0,0,12,0);
                viewHoder.framelayout.setLayoutParams(framelayoutParam);
                // The image gets FrameLayout params matching the frame's size, since its parent is
                // the FrameLayout. FIT_XY then stretches it to fill that box exactly.
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(windowWith * 3/7, windowWith * 3/7-48);
                viewHoder.liveImg.setLayoutParams(layoutParams1);
                viewHoder.liveImg.setScaleType(ImageView.ScaleType.FIT_XY);
                switch (position % 3){
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so nothing is bound before data arrives.
        return mDates == null? 0:mDates.size() ;
    }

    class MyLiveHouseLstViewHoder extends BaseViewHolder2{
        @BindView(R.id.recycleview_livehouse_liveImg)
        ImageView liveImg;
        @BindView(R.id.recycleview_livehouse_framelayout)
        FrameLayout framelayout;
        @BindView(R.id.recycleview_livehouse_liveTimeTxt)
        TextView liveTimeTxt;
         MyLiveHouseLstViewHoder(View itemView) {
            super(itemView);
            // Must run before onBindViewHolder touches framelayout or liveImg; until it does, both
            // are null.
            ButterKnife.bind(this,itemView);
        }
    }



}
