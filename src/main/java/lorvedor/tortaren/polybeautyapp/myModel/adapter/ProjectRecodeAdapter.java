/*
 * Shows project consumption records in a RecyclerView, one row per list element with a formatted
 * consumption time and the store name. setmDates replaces the list and redraws, and getItemCount
 * reads the same list, so a null list means no rows. onCreateViewHolder always inflates the single
 * row layout. onBindViewHolder casts the element to ProjectCodeInfo and returns without touching
 * the row when the list is empty, the lookup or cast fails, or the element is null.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.ProjectCodeInfo;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

/**
 * 项目消费  记录  适配器
 */

public class ProjectRecodeAdapter extends RecyclerView.Adapter {


    private Context mContext;                     //上下文对象
    private LayoutInflater layoutInflater;        //填充器
    /**
     * Raw List: elements are read as ProjectCodeInfo, and any other type makes onBindViewHolder
     * skip that row.
     */
    private List mDates;                          //项目记录数据

    public ProjectRecodeAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setmDates(List mDates) {
        this.mDates = mDates;
        // notifyDataSetChanged makes RecyclerView re-query getItemCount and rebind visible rows.
        // Without it the old rows and count stay on screen.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.recycleview_projectrecode_itemlayout, parent, false);
        return new HealthReportViewHoder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HealthReportViewHoder) {
            HealthReportViewHoder hoder = (HealthReportViewHoder) holder;

            // An early return leaves a recycled holder showing the text from its previous binding.
            if (mDates == null || mDates.size() <= 0) {
                return;
            }
            ProjectCodeInfo recordInfo = null;
            // The catch covers both an out-of-range position and a ClassCastException from a
            // non-ProjectCodeInfo element. In either case the row is left unchanged.
            try {
                recordInfo = (ProjectCodeInfo) mDates.get(position);
            } catch (Exception e) {
                return;
            }

            if (recordInfo == null) {
                return;
            }

            String useTime = recordInfo.getUseTime();        //消费时间
            String storeName = recordInfo.getStoreName();    //店铺名称
            // The raw use time goes through SmallFeatureUtils with a slash pattern, while
            // RechargeExchangeAdapter and RefundProcessAdapter pass dash patterns with seconds.
            useTime = SmallFeatureUtils.getTimeYMDHMStr(useTime, "yyyy/MM/dd HH:mm");
            hoder.projectTimeTxt.setText(useTime);           //项目消费时间
            hoder.projectNameTxt.setText(storeName);         //消费店铺
        }
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    class HealthReportViewHoder extends BaseViewHolder2 {

        /**
         * Keeps the row's root view as given to the constructor.
         */
        View itemView;
        @BindView(R.id.recycleview_projectrecode_projectTimeTxt)
        TextView projectTimeTxt;                  //消费时间
        @BindView(R.id.recycleview_projectrecode_projectNameTxt)
        TextView projectNameTxt;                 //店铺名称

        HealthReportViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The two @BindView fields stay null until this call fills them from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
