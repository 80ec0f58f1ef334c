/*
 * Renders account records whose layout in the row depends on the httpType string fixed at
 * construction: "payList1", "coin", "integral" or "goods". Every row has a description, a signed
 * amount colored green (#5EB356) for additions and near-black (#151515) for deductions, and a
 * time. setmDates replaces the list and redraws. onBindViewHolder picks a branch by httpType and
 * fills defaults for blank fields. An empty httpType, or one matching none of the four cases,
 * leaves every row as inflated or last bound.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.graphics.Color;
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
import lorvedor.tortaren.polybeautyapp.myModel.bean.ExpenReceiptInfo;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

/**
 * 充值兑换  记录  适配器
 */

public class RechargeExchangeAdapter extends RecyclerView.Adapter {


    private Context mContext;                     //上下文对象
    private LayoutInflater layoutInflater;        //填充器
    private List<ExpenReceiptInfo> mDates;        //充值记录数据
    /**
     * Chooses the onBindViewHolder branch for every row. It is set only in the constructor, so one
     * adapter instance shows one kind of record.
     */
    private String httpType;


    public RechargeExchangeAdapter(Context context, String httpType) {
        this.httpType = httpType;
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setmDates(List<ExpenReceiptInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.recycleview_rechargeexchange_itemlayout, parent, false);
        return new RechargeExchangeViewHoder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RechargeExchangeViewHoder) {
            RechargeExchangeViewHoder hoder = (RechargeExchangeViewHoder) holder;

            if (mDates == null || mDates.size() <= 0) {
                return;
            }

            ExpenReceiptInfo recordInfo = mDates.get(position);
            // A null element or an empty httpType returns before any view is set, leaving a
            // recycled row's previous content.
            if (recordInfo == null || TextUtils.isEmpty(httpType)) {
                return;
            }

            switch (httpType) {
                case "payList1":
                    String zbb_total = recordInfo.getZbb_total();   //直播币总额
                    String money = recordInfo.getMoney();           //充值金额
                    String create_time = recordInfo.getCreate_time();//充值时间
                    // The time pattern here uses dashes and seconds, and the formatted result is
                    // what the row shows.
                    create_time = SmallFeatureUtils.getTimeYMDHMStr(create_time, "yyyy-MM-dd HH:mm:ss");
                    hoder.createTimeTxt.setText(create_time);       //充值时间
                    // TextUtils.isEmpty is true for both null and "", so either becomes the
                    // default amount shown.
                    if (TextUtils.isEmpty(money)) {
                        money = "0.00";    //默认充值金额
                    }
                    if (TextUtils.isEmpty(zbb_total)) {
                        zbb_total = "0";    //默认直播币总额
                    }

                    String type = recordInfo.getType();
                    // A missing type is treated as "1", so the row is drawn as a recharge.
                    if (TextUtils.isEmpty(type)) {
                        type = "1";
                    }

                    // Example: type "1" with money "100" shows 充值金额 and " + 100" in green. Type
                    // "2" with zbb_total "50" and money "5" shows 兑换50直播币 and " - 5" in
                    // near-black.
                    if (type.equals("1")) {   //充值
                        hoder.rechargeTypeTxt.setText("充值金额");           //充值或者直播币类型
                        hoder.rechargeexchangeTxt.setText(" + " + money);      //充值或者直播币数量
                        hoder.rechargeexchangeTxt.setTextColor(Color.parseColor("#5EB356"));
                    } else {
                        hoder.rechargeTypeTxt.setText("兑换" + zbb_total + "直播币");  //充值或者直播币类型
                        hoder.rechargeexchangeTxt.setTextColor(Color.parseColor("#151515"));
                        hoder.rechargeexchangeTxt.setText(" - " + money);   //充值或者直播币数量
                    }
                    break;
                case "coin":
                    String type2 = recordInfo.getType();//记录类型2
                    String name2 = recordInfo.getName();  //礼物名称
                    String nicName2 = recordInfo.getNickname();  //昵称
                    String totalNum2 = recordInfo.getTotal_num();  //礼物数量
                    String summary2 = "";
                    // Placeholder nickname used in the summary when the record has none.
                    if (TextUtils.isEmpty(nicName2)) {
                        nicName2 = "昵称";
                    }

                    if (TextUtils.isEmpty(totalNum2)) {
                        totalNum2 = "1";
                    }

                    // The coin amount defaults to "0" so the signed text still reads " + 0" or " -
                    // 0".
                    String zbb = recordInfo.getZbb();                  //直播币
                    if (TextUtils.isEmpty(zbb)) {
                        zbb = "0";
                    }

                    // With an empty type the summary stays blank and the amount view is
                    // cleared.
                    if (!TextUtils.isEmpty(type2)) {
                        // Any type2 other than "1" is drawn as an outgoing gift. Example: type2
                        // "1", nickname N, name2 "R", totalNum2 "3", zbb "30" gives N赠送礼物（R*3) 获金币
                        // and " + 30" in green. name2 has no default, so a null name is
                        // concatenated as the text null.
                        if (type2.equals("1")) {       //收到礼物
                            summary2 = nicName2 + "赠送礼物（" + name2 + "*" + totalNum2 + ")" + " 获金币";      //记录描述
                            hoder.rechargeexchangeTxt.setText(" + " + zbb);
                            hoder.rechargeexchangeTxt.setTextColor(Color.parseColor("#5EB356"));
                        } else {                   //赠送  礼物
                            summary2 = "赠送" + nicName2 + "礼物（" + name2 + "*" + totalNum2 + ")" + " 消费金额";
                            hoder.rechargeexchangeTxt.setText(" - " + zbb);
                            hoder.rechargeexchangeTxt.setTextColor(Color.parseColor("#151515"));
                        }
                    } else {
                        hoder.rechargeexchangeTxt.setText("");
                    }

                    // Set in every coin row, so the description is emptied when type2 is blank.
                    hoder.rechargeTypeTxt.setText(summary2);

                    String create_time2 = recordInfo.getCreate_time();
                    // Uses the same dash pattern as the payList1 branch.
                    create_time2 = SmallFeatureUtils.getTimeYMDHMStr(create_time2, "yyyy-MM-dd HH:mm:ss");
                    hoder.createTimeTxt.setText(create_time2);
                    break;
                case "integral":
                    String type4 = recordInfo.getType();
                    // A missing type is treated as "1", which only affects the color below.
                    if (TextUtils.isEmpty(type4)) {
                        type4 = "1";
                    }
                    String content4 = recordInfo.getContent();  //数量内容
                    if (TextUtils.isEmpty(content4)) {
                        // content4 is shown as-is, so any sign comes from the record itself. The
                        // default is "+0".
                        content4 = "+0";
                    }

                    String title4 = recordInfo.getTitle();     //标题

                    // title4 has no default; TextView.setText shows an empty string for null.
                    hoder.rechargeTypeTxt.setText(title4);
                    hoder.rechargeexchangeTxt.setText(content4);
                    // The color follows type4 alone and does not look at the sign inside content4.
                    if (type4.equals("1")) {
                        hoder.rechargeexchangeTxt.setTextColor(Color.parseColor("#5EB356"));
                    } else {
                        hoder.rechargeexchangeTxt.setTextColor(Color.parseColor("#151515"));
                    }

                    String oper_time = recordInfo.getOper_time();  //操作时间
                    // oper_time is shown raw, without the getTimeYMDHMStr formatting the other
                    // branches apply.
                    hoder.createTimeTxt.setText(oper_time);
                    break;

                case "goods":    //商城消费记录 及  退款记录   退款金额:refund_price,订单金额:order_amount,退款时间:refund_time,下单时间:add_time,订单名称:title
                    String title = recordInfo.getTitle();  //退款或者下单名称
                    String refundPrice5 = recordInfo.getRefund_price();  //退款金额
                    String orderPrice5 = recordInfo.getOrder_amount();   //订单金额
                    // Replaced in both branches below: add_time for an order payment and
                    // refund_time for a refund.
                    String timeYMDHMStr = "";
                    // Only a blank refund_price means a payment; any non-empty value, including
                    // "0", means a refund. Example: refund_price "" with order_amount "20" shows "
                    // - 20" in near-black; refund_price "20" shows " + 20" in green.
                    if (TextUtils.isEmpty(refundPrice5)) {  //说明是   订单消费
                        timeYMDHMStr = recordInfo.getAdd_time();
                        hoder.rechargeTypeTxt.setText("购买（" + title + ")" + " 付款");
                        hoder.rechargeexchangeTxt.setText(" - " + orderPrice5);
                        hoder.rechargeexchangeTxt.setTextColor(Color.parseColor("#151515"));
                    } else {                               //说明是  退款
                        timeYMDHMStr = recordInfo.getRefund_time();
                        hoder.rechargeTypeTxt.setText("（" + title + ")" + " 退款");
                        hoder.rechargeexchangeTxt.setText(" + " + refundPrice5);
                        hoder.rechargeexchangeTxt.setTextColor(Color.parseColor("#5EB356"));
                    }

                    //流水时间
                    timeYMDHMStr = SmallFeatureUtils.getTimeYMDHMStr(timeYMDHMStr, "yyyy-MM-dd HH:mm:ss");
                    hoder.createTimeTxt.setText(timeYMDHMStr);
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called before setmDates.
        return mDates == null ? 0 : mDates.size();
    }

    class RechargeExchangeViewHoder extends BaseViewHolder2 {

        @BindView(R.id.recycleview_rechargeexchange_rechargeTypeTxt)
        TextView rechargeTypeTxt;           //充值或者直播币类型
        @BindView(R.id.recycleview_rechargeexchange_rechargeexchangeTxt)
        TextView rechargeexchangeTxt;           //充值或者直播币数量
        @BindView(R.id.recycleview_rechargeexchange_createTimeTxt)
        TextView createTimeTxt;           //充值时间

        RechargeExchangeViewHoder(View itemView) {
            super(itemView);
            // The three @BindView fields are null until this call fills them from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
