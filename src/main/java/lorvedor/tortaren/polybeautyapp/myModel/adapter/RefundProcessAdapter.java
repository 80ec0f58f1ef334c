/*
 * Lists the steps of an order refund, one row per DataItt with its description and formatted time.
 * setRefundProcessList replaces the list and redraws. getItemCount treats a null list as zero
 * rows. The progress icon is bound but never changed here, so it shows whatever the row layout
 * sets.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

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
import lorvedor.tortaren.polybeautyapp.myModel.bean.DataItt;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

/**
 * 订单退款  详细进度适配器
 */
public class RefundProcessAdapter extends RecyclerView.Adapter {


    private Context mContext;                     //上下文对象
    private LayoutInflater layoutInflater;        //填充器
    /**
     * Null until setRefundProcessList is called. Each element is one refund step, shown in list
     * order.
     */
    private List<DataItt> refundProcessList;


    public void setRefundProcessList(List<DataItt> refundProcessList) {
        this.refundProcessList = refundProcessList;
        // notifyDataSetChanged makes RecyclerView re-read the count and rebind, so a new list
        // replaces every visible step.
        notifyDataSetChanged();
    }

    public RefundProcessAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.recycleview_refundprocess_itemlayout, parent, false);
        return new RechargeExchangeViewHoder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RechargeExchangeViewHoder) {
            RechargeExchangeViewHoder hoder = (RechargeExchangeViewHoder) holder;

            // There is no null check on the list here: getItemCount returns 0 for a null list, so
            // RecyclerView binds no position then.
            DataItt itt = refundProcessList.get(position);  //步骤
            // A null step is skipped, so a recycled row keeps the text from its previous binding.
            if (itt != null) {
                String orderDetail = itt.getDetaisl();      //操作描述
                String createTime = itt.getDetails_time();  //步骤时间

                if (TextUtils.isEmpty(orderDetail)) {
                    orderDetail = "订单描述";    //默认订单描述
                }

                // createTime has no default and is passed straight to the formatter, unlike
                // orderDetail.
                createTime = SmallFeatureUtils.getTimeYMDHMStr(createTime, "yyyy-MM-dd HH:mm:ss");

                hoder.orderDescripTxt.setText(orderDetail);  //订单描述
                hoder.orderTimeTxt.setText(createTime);      //发生时间
            }
        }
    }

    @Override
    public int getItemCount() {
        return refundProcessList == null ? 0 : refundProcessList.size();
    }

    class RechargeExchangeViewHoder extends BaseViewHolder2 {

        /**
         * Bound through ButterKnife but not written to anywhere in this adapter.
         */
        @BindView(R.id.recycleview_refundprocess_progressImgView)
        ImageView progressImgView;           //指示图标
        @BindView(R.id.recycleview_refundprocess_orderDescripTxt)
        TextView orderDescripTxt;            //订单描述
        @BindView(R.id.recycleview_refundprocess_orderTimeTxt)
        TextView orderTimeTxt;               //发生时间

        RechargeExchangeViewHoder(View itemView) {
            super(itemView);
            // The three @BindView fields stay null until this call fills them from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
