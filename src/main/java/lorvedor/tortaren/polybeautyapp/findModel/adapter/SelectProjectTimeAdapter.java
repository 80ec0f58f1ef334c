/*
 * Shows a list of project times, one row per SelectProjectTime, on top of a footer-capable base
 * adapter that supplies the data list mDatas and the item-click listener. createViewHOldeHolder
 * inflates each row and wraps it in the holder, whose constructor binds its four text views.
 * valueView then fills those views from the item at the given position and routes row clicks to
 * the listener, passing the row view, the position and the item.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.findModel.bean.SelectProjectTime;

public class SelectProjectTimeAdapter extends FooterAdapter<SelectProjectTime> {
    private Context mContext;
    private LayoutInflater layoutInflater;

    public SelectProjectTimeAdapter(Context context) {
        super(context);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {
        // Holders of any other type, an empty or null list, or a null item leave the row
        // untouched.
        if (holder instanceof HasSelectSortViewHoder) {
            final HasSelectSortViewHoder viewHoder = (HasSelectSortViewHoder) holder;
            if (mDatas != null && mDatas.size() > 0) {

                // position indexes mDatas directly, so it must lie inside the list's bounds.
                final SelectProjectTime selectProjectTime =mDatas.get(position);
                if (selectProjectTime != null) {
                    String days = selectProjectTime.getDays();
                    String year = selectProjectTime.getYear();

                    String month = selectProjectTime.getMonth();
                    String day = selectProjectTime.getDay();
                    viewHoder.timedaysTxt.setText(days);
                    viewHoder.yearTxt.setText(year);
                    viewHoder.monthTxt.setText(month);
                    viewHoder.dayTxt.setText(day);

                    //设置item的监听
                    viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(viewHoder.itemView,
                                        position, selectProjectTime);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params come from the
        // parent while the RecyclerView stays in charge of attaching it.
        View view = layoutInflater.inflate(R.layout.recycleview_selectprojecttime_itemlayout, parent, false);
        return new HasSelectSortViewHoder(view);
    }

    class HasSelectSortViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_projecttime_timedaysTxt)
        TextView timedaysTxt;
        @BindView(R.id.recycleview_projecttime_yearTxt)
        TextView yearTxt;
        @BindView(R.id.recycleview_projecttime_monthTxt)
        TextView monthTxt;
        @BindView(R.id.recycleview_projecttime_dayTxt)
        TextView dayTxt;

        /**
         * The click handler in valueView sets its listener on this reference to the row view.
         */
        View itemView;

        HasSelectSortViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Binding here fills the four @BindView fields, which valueView depends on before it
            // sets any text.
            ButterKnife.bind(this, itemView);
        }
    }
}
