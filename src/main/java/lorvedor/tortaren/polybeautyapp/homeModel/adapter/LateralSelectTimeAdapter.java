/*
 * Shows bookable dates in a sideways list of rows, one AppointTime per row. The inherited data
 * list mDatas feeds valueView, which writes each row's "month/day" text and status label, sets the
 * row's selected look, sizes the row and sets its click handler. createViewHOldeHolder inflates
 * the row layout that valueView fills. setFirstselectpos chooses which row looks selected, and
 * every row is then rebound. Row clicks go to the inherited mOnItemClickListener along with the
 * row's AppointTime.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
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
import lorvedor.tortaren.polybeautyapp.homeModel.bean.AppointTime;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

/**
 * 侧向滑动预约时间
 */
public class LateralSelectTimeAdapter extends FooterAdapter {

    private LayoutInflater         layoutInflater;
    /**
     * Index of the row drawn as selected. The default -1 matches no position, so no row is
     * highlighted until setFirstselectpos is called.
     */
    private int                    firstselectpos=-1;

    public LateralSelectTimeAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {
        if (holder instanceof LateralSelectTimeViewHoder) {

            final LateralSelectTimeViewHoder viewHoder = (LateralSelectTimeViewHoder) holder;
            // With a null or empty list nothing is bound, so the row keeps whatever its views
            // already show.
            if (mDatas != null && mDatas.size() > 0) {

                AppointTime appointTime = null;
                // If the item is not an AppointTime or the position is out of range, the exception
                // is swallowed, appointTime stays null and the row is left unset.
                try {

                    appointTime = (AppointTime) mDatas.get(position);
                } catch (Exception e) {

                }
                if (appointTime != null) {

                    int month = appointTime.getMonth();
                    int day = appointTime.getDay();

                    // Month and day are joined without zero padding, so March 5 shows as "3/5".
                    viewHoder.timeTxt.setText(String.valueOf(month)+"/"+day);
                    //预约状态是否可用
                    if (appointTime.isAppoint() == true) {

                        viewHoder.statesTxt.setText("可预约");
                        viewHoder.itemView.setSelected(true);
                        viewHoder.statesTxt.setSelected(true);
                        viewHoder.selectTimLin.setSelected(true);
                    } else {

                        viewHoder.statesTxt.setText("不可预约");
                        viewHoder.itemView.setSelected(false);
                        viewHoder.statesTxt.setSelected(false);
                        viewHoder.selectTimLin.setSelected(false);
                    }
                    // The selected look of the row, its container and its status text all depend
                    // on this position match. For example, after setFirstselectpos(2) only the row
                    // at position 2 is drawn selected.
                    if (position == firstselectpos) {

                        viewHoder.itemView.setSelected(true);
                        viewHoder.statesTxt.setSelected(true);
                        viewHoder.selectTimLin.setSelected(true);
                    } else {

                        viewHoder.itemView.setSelected(false);
                        viewHoder.statesTxt.setSelected(false);
                        viewHoder.selectTimLin.setSelected(false);
                    }
                    // Each row container is a quarter of the window width, computed with integer
                    // division: 1080 px gives 1080*1/4 = 270 px, and 1081 px also gives 270. The
                    // height wraps the content.
                    int windowWith = SmallFeatureUtils.getWindowWith();
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(windowWith*1/4, ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewHoder.selectTimLin.setLayoutParams(layoutParams);
                    // The padding is in pixels, not dp, so 30 px above and below looks smaller on
                    // denser screens.
                    viewHoder.selectTimLin.setPadding(0,30,0,30);

                    final AppointTime finalAppointTime = appointTime;
                    // The click passes the position and the AppointTime held when this row was
                    // bound.
                    viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mOnItemClickListener != null){
                                mOnItemClickListener.onItemClick(viewHoder.itemView, position, finalAppointTime);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_selecttime_itemlayout, parent, false);

        return new LateralSelectTimeViewHoder(view);
    }

    /**
     * Holds the row's root view together with the three child views bound through ButterKnife.
     */
    class LateralSelectTimeViewHoder extends BaseViewHolder2 {

        View                   itemView;

        @BindView(R.id.recycleview_selecttime_selectTimLin)
        LinearLayout selectTimLin;

        @BindView(R.id.recycleview_selecttime_timeTxt)
        TextView timeTxt;

        @BindView(R.id.recycleview_selecttime_statesTxt)
        TextView statesTxt;

        LateralSelectTimeViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rebinds every row through notifyDataSetChanged so the old highlight is cleared and the new
     * one is drawn.
     */
    public void setFirstselectpos(int firstselectpos) {
        this.firstselectpos = firstselectpos;
        notifyDataSetChanged();
    }

}
