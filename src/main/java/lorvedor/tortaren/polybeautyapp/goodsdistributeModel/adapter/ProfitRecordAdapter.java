/*
 * Shows profit records in a RecyclerView, one row for each element of mDates. setmDates swaps in
 * the list and redraws the rows. onCreateViewHolder inflates the one row layout used for every
 * position. onBindViewHolder casts the element at the position to ProfitListInfo and writes its
 * reason, amount and formatted creation time into the holder's three TextViews. getItemCount
 * returns 0 until a non-null list has been set.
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
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.ProfitListInfo;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

/**
 *
 * 描述：收益记录
 */

public class ProfitRecordAdapter extends RecyclerView.Adapter{


    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Typed as List<Object> and cast for each row; null means the list has no rows.
     */
    private List<Object> mDates;


    public ProfitRecordAdapter(Context context){
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list reference without copying it here and redraws every row, so later
     * changes to that list only appear after another notify.
     */
    public void setmDates(List<Object> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_rechargeexchange_itemlayout, parent, false);
        return new RechargeExchangeViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


        if(viewHolder instanceof RechargeExchangeViewHoder){

            RechargeExchangeViewHoder hoder = (RechargeExchangeViewHoder)viewHolder;

            if(mDates != null && mDates.size() > 0){


                //充值列表
                ProfitListInfo listInfo = null;

                try {
                    // An element of any other type makes the cast throw. The exception is
                    // swallowed, listInfo stays null and nothing is set on that row.
                    listInfo = (ProfitListInfo)mDates.get(position);

                }catch (Exception e){

                }

                if(listInfo != null){

                    String type = listInfo.getType();

                    if(TextUtils.isEmpty(type)){

                    }

                    String reason = listInfo.getReason();
                    // A missing reason becomes an empty string, so the type text is cleared rather
                    // than left unset.
                    reason = TextUtils.isEmpty(reason)?"":reason;

                    //设置充值类型
                    hoder.rechargeTypeTxt.setText(reason);

                    String money = listInfo.getMoney1();
                    // An empty amount is shown as 0.00. The unit character is appended further
                    // down, so "12.5" is shown as 12.5元 and a blank amount as 0.00元.
                    money = TextUtils.isEmpty(money)?"0.00":money;
                    //转换时间戳
                    String timeStr = SmallFeatureUtils.getTimeYMDHMStr(String.valueOf(listInfo.getCreate_time()),"yyyy-MM-dd HH:mm:ss");

                    //设置创建时间
                    hoder.createTimeTxt.setText(timeStr);

                    //设置金额
                    hoder.rechargeexchangeTxt.setText(money+"元");
                }

            }


        }

    }

    @Override
    public int getItemCount() {
        return mDates ==null?0:mDates.size();
    }


    class RechargeExchangeViewHoder extends BaseViewHolder2{


        @BindView(R.id.recycleview_rechargeexchange_rechargeTypeTxt)
        TextView rechargeTypeTxt;

        @BindView(R.id.recycleview_rechargeexchange_rechargeexchangeTxt)
        TextView rechargeexchangeTxt;

        @BindView(R.id.recycleview_rechargeexchange_createTimeTxt)
        TextView createTimeTxt;

        RechargeExchangeViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
