/*
 * Fills a RecyclerView with withdrawal records, using one row layout for every item. A caller
 * passes the list to setmDates, which replaces the shared list and redraws. getItemCount and
 * onBindViewHolder both read that same list. Each row holder has its four text views bound by
 * ButterKnife when it is created. Binding then writes an item's reason, review status, update time
 * and amount into those views.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.WithdrawalsListInfo;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

/**
 *
 * 提现记录
 */

public class WithdrawalsRecordAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Items are cast to WithdrawalsListInfo when bound. A null list means the adapter shows no
     * rows.
     */
    private List<Object> mDates;
    private LayoutInflater layoutInflater;

    public WithdrawalsRecordAdapter(Context mContext) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the reference it is given instead of copying it. notifyDataSetChanged makes every
     * visible row bind again from the new list.
     */
    public void setmDates(List<Object> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is inflated from the same layout, and viewType is ignored.
        View view = layoutInflater.inflate(R.layout.recycleview_drawalsrecode_itemlayout,parent,false);
        return new RechargeExchangeViewHoder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof RechargeExchangeViewHoder){
            RechargeExchangeViewHoder holder = (RechargeExchangeViewHoder) viewHolder;
            if (mDates != null && mDates.size()>0){

                WithdrawalsListInfo list_data = null;
                // An item that is not a WithdrawalsListInfo throws ClassCastException, which is
                // swallowed here. That leaves list_data null, so this row's views are not written.
                try {
                    list_data = (WithdrawalsListInfo) mDates.get(position);
                }catch (Exception e){

                }

                if (list_data != null){
                    String type = list_data.getReason();//申请原因
                    if (TextUtils.isEmpty(type)){
                        type = "";
                    }
                    holder.cashTypeTxt.setText(type);

                    //审核状态：1-待审核、2-已结清、3-已驳回，为空时按待审核处理
                    String trans_status = list_data.getStatus();
                    if (TextUtils.isEmpty(trans_status)){
                        trans_status = "1";
                    }

                    // A status other than "1", "2" or "3" matches no case, so cashStateTxt keeps
                    // whatever text it already had.
                    switch (trans_status){
                        case "1": {

                            holder.cashStateTxt.setText("待审核");
                            break;
                        }
                        case "2": {
                            holder.cashStateTxt.setText("已结清");
                            break;
                        }
                        case "3": {
                            holder.cashStateTxt.setText("已驳回，有异议");
                            break;
                        }
                    }
                    String cashmoney = list_data.getMoney();
                    // An empty amount is shown as "0.00元".
                    if (TextUtils.isEmpty(cashmoney)){
                        cashmoney = "0.00";
                    }
                    // The update time is turned into a string with String.valueOf, then formatted
                    // with the pattern yyyy-MM-dd HH:mm:ss. It is shown in createTimeTxt, even
                    // though the local variable is named create_time.
                    String create_time = SmallFeatureUtils.getTimeYMDHMStr(String.valueOf(list_data.getUpdate_time()),"yyyy-MM-dd HH:mm:ss");
                    holder.createTimeTxt.setText(create_time);

                    String outcash = cashmoney;
                    // The amount text is shown unchanged with the yuan sign appended, e.g. "12.50"
                    // becomes "12.50元".
                    holder.cashmoneyTxt.setText(outcash + "元");

                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which is why onBindViewHolder is never reached with a null
        // list.
        return mDates == null?0:mDates.size();
    }

    class RechargeExchangeViewHoder extends BaseViewHolder2{
        @BindView(R.id.recycleview_drawalsrecode_cashTypeTxt)
        TextView cashTypeTxt;//申请原因

        @BindView(R.id.recycleview_drawalsrecode_cashStateTxt)
        TextView cashStateTxt;//审核状态

        @BindView(R.id.recycleview_drawalsrecode_createTimeTxt)
        TextView createTimeTxt;//时间

        @BindView(R.id.recycleview_drawalsrecode_cashmoneyTxt)
        TextView cashmoneyTxt;//金额
        RechargeExchangeViewHoder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView once, so binding a row later only sets
            // text.
            ButterKnife.bind(this,itemView);
        }
    }
}
