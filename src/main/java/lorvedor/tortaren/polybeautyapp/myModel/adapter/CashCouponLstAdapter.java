/*
 * Shows a list of coupons in a RecyclerView, colouring each row by its status, and opens a popup
 * with a coupon's HTML terms. setmDates hands in the list and redraws. For each row,
 * onBindViewHolder reads one CouponListInfo; for usable rows (status "1", also assumed when status
 * is empty) it wires a row tap to the listener's itemSelect and a terms tap to initPopWindowView.
 * The popup state lives in the adapter fields firstCoupon and popupwindow, so every row shares one
 * on/off toggle and one current popup, and taps do nothing until setCouponItemListener has
 * supplied a listener.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.CouponListInfo;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

public class CashCouponLstAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private LayoutInflater layoutInflater;
    private double goodsPrice;//当前订单金额
    private List<CouponListInfo> mDates;//优惠券数据
    /**
     * Shared by all rows: each terms tap flips it, true meaning the next popup is shown and false
     * meaning the current one is closed.
     */
    private boolean firstCoupon = false;//是否打开更多条款popwindow
    private PopupWindow popupwindow;//更多条款popwindow
    private CouponItemListener couponItemListener;
    /**
     * Anchor view the terms popup drops down from, whichever row was tapped.
     */
    private View appearView;


    public CashCouponLstAdapter(Context context,double goodsPrice,View appearView){
        this.mContext=context;
        this.appearView=appearView;
        this.goodsPrice=goodsPrice;
        layoutInflater=LayoutInflater.from(mContext);
    }

    /**
     * The list is kept by reference and notifyDataSetChanged rebinds every visible row; null is
     * allowed and makes getItemCount return 0.
     */
    public void setmDates(List<CouponListInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the RecyclerView's
        // layout params, while the RecyclerView adds the view itself.
        View view= layoutInflater.inflate(R.layout.recycleview_cashcouponlst_itemlayout,parent,false);
        CashCouponLstViewHoder viewHoder=new CashCouponLstViewHoder(view);
        return viewHoder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CashCouponLstViewHoder){
            final CashCouponLstViewHoder viewHolder=(CashCouponLstViewHoder)holder;
            if (mDates!=null&&mDates.size()>0){
                CouponListInfo info= null;

                try {
                    // If get throws, the exception is swallowed, info stays null and the recycled
                    // row keeps whatever an earlier binding put in it.
                    info = mDates.get(position);
                } catch (Exception e) {

                }


                if (info!=null){
                    String coupon_name=info.getCoupon_name();//优惠券名称
                    String parvalue=info.getParvalue();//金额
                    String status=info.getStatus();//状态
                    String valid_time=info.getValid_time();//有效时间
                    boolean select=info.isSelect();//是否选中

                    //根据状态选中按钮与字体颜色
                    if (TextUtils.isEmpty(status)){
                        // An empty status counts as usable, status "1"; any other value takes the
                        // greyed-out branch.
                        status="1";
                    }


                    if (status.equals("1")){
                        viewHolder.getMoneyTxt.setTextColor(Color.parseColor("#f4c7a4"));
                        viewHolder.getMoneyText.setTextColor(Color.parseColor("#f4c7a4"));
                        viewHolder.couponTitleTxt.setTextColor(Color.parseColor("#333333"));
                        viewHolder.couponTimeTxt.setTextColor(Color.parseColor("#333333"));
                        viewHolder.goodsRulesTxt.setTextColor(Color.parseColor("#333333"));
                        viewHolder.moreRulesTxt.setTextColor(Color.parseColor("#999999"));
                        // Only usable rows reflect the coupon's select flag; the else branch
                        // forces unselected so a recycled row cannot keep an old selection.
                        viewHolder.couponitemLayout.setSelected(select);
                        viewHolder.moreRulesImg.setSelected(true);
                    }else {
                        viewHolder.moreRulesTxt.setTextColor(Color.parseColor("#cccccc"));

                        viewHolder.getMoneyTxt.setTextColor(Color.parseColor("#cccccc"));
                        viewHolder.getMoneyText.setTextColor(Color.parseColor("#cccccc"));
                        viewHolder.couponTitleTxt.setTextColor(Color.parseColor("#cccccc"));
                        viewHolder.couponTimeTxt.setTextColor(Color.parseColor("#cccccc"));
                        viewHolder.goodsRulesTxt.setTextColor(Color.parseColor("#cccccc"));
                        viewHolder.couponitemLayout.setSelected(false);
                        viewHolder.moreRulesImg.setSelected(false);
                    }

                    viewHolder.couponTitleTxt.setText(coupon_name);
                    if (TextUtils.isEmpty(parvalue)){
                        parvalue="0";
                    }
                    // An empty amount is shown as "0"; otherwise parvalue is displayed as the raw
                    // string.
                    viewHolder.getMoneyTxt.setText(parvalue);
                    // Only a present valid_time is formatted; an empty one shows the fixed
                    // "永久有效" text instead.
                    String timeStr= TextUtils.isEmpty(valid_time)?"":SmallFeatureUtils.getTimeYMDHMStr(valid_time,"yyyy-MM-dd");
                    if (TextUtils.isEmpty(valid_time)){
                        viewHolder.couponTimeTxt.setText("永久有效");
                    }else {
                        viewHolder.couponTimeTxt.setText("有效期至："+timeStr);
                    }

                    String goods_rule=info.getGoods_rule();
                    // A goods_rule of "300" gives "满300元可用"; an empty value or "0" means no
                    // minimum and hides the line. Visibility is set in both branches because
                    // holders are reused.
                    if (TextUtils.isEmpty(goods_rule)||goods_rule.equals("0")){
                        viewHolder.goodsRulesTxt.setVisibility(View.GONE);
                    }else {
                        viewHolder.goodsRulesTxt.setText("满"+goods_rule+"元可用");
                        viewHolder.goodsRulesTxt.setVisibility(View.VISIBLE);
                    }

                    // These final copies are captured by the click listeners below, and position
                    // is likewise the one at bind time.
                    final String couponId=info.getId();//优惠券ID
                    final String online=info.getOnline();//优惠券来源
                    final String rulesDetail=info.getDetails();//优惠券rules
                    //更多条款点击事件
                    if (status.equals("1")){
                        //更多条款
                        viewHolder.moreRulesLin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (couponItemListener!=null){
                                    firstCoupon=!firstCoupon;
                                    // The flag flips before the call, so the first tap passes true
                                    // and shows the popup, and the second passes false and closes
                                    // it.
                                    initPopWindowView(rulesDetail,firstCoupon,viewHolder.itemView);
                                }
                            }
                        });

                        //优惠卷item点击事件
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (couponItemListener != null) {
                                    couponItemListener.itemSelect(online,couponId, position);
                                }
                            }
                        });
                    }else {
                        // Clearing both listeners matters for reused holders: a row that became
                        // unusable would otherwise keep the taps wired for an earlier usable
                        // coupon.
                        viewHolder.moreRulesLin.setOnClickListener(null);
                        viewHolder.itemView.setOnClickListener(null);
                    }
                }
            }
        }
    }

    /**
     * 字条款点击事件
     * @param rules
     * @param isShow
     */
    public void initPopWindowView(String rules,boolean isShow,View view){
        //手机分辨率WIDTH
        int windowWith=SmallFeatureUtils.getWindowWith();
        //设置布局文件
        View voucherPopupview=layoutInflater.inflate(R.layout.popwindow_voucher_layout,null,false);
        // The popup an earlier tap showed; the field is replaced just below, and a closing tap
        // dismisses this one.
        PopupWindow shownPopup=popupwindow;
        // Each call builds a fresh popup as wide as the screen and half as tall, and makes it the
        // current one even when isShow is false and it is never shown.
        popupwindow=new PopupWindow(voucherPopupview,windowWith,windowWith/2);
        // A background drawable lets outside touches dismiss a PopupWindow on older Android
        // releases.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setOutsideTouchable(true);

        //点击弹窗后关闭
        voucherPopupview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the popup itself closes it and drops the reference; returning false
                // leaves the event unconsumed. firstCoupon keeps its value here.
                if (popupwindow!=null&&popupwindow.isShowing()){
                    popupwindow.dismiss();
                    popupwindow=null;
                }
                return false;
            }
        });

        TextView popupMoreRulesTxt= (TextView) voucherPopupview.findViewById(R.id.popwindow_voucherlayout_moreRulesTxt);
        // The terms are rendered as HTML, so tags in details become formatting.
        popupMoreRulesTxt.setText(Html.fromHtml(rules));
        //显示popwindow
        if (isShow){
            // Shown under appearView with a 5-pixel vertical offset, not under the tapped row.
            popupwindow.showAsDropDown(appearView,0,5);
        }else {
            // Closing uses the popup saved before the field was replaced, and the newly built one
            // is discarded. If a touch already closed the popup, nothing is dismissed.
            if (shownPopup != null && shownPopup.isShowing()) {
                shownPopup.dismiss();
                popupwindow = null;
            }
        }
    }

    public void backgroundAlpha(float bgAlpha)
    {
        // Requires the adapter's context to be an Activity, else the cast throws; the alpha, from
        // 0 to 1, dims the whole window.
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 回调接口
     * @param itemClick
     */
    public void setCouponItemListener(CouponItemListener itemClick){
        this.couponItemListener=itemClick;
    }

    @Override
    public int getItemCount() {
        // Zero when no list was set, so an adapter created without setmDates shows no rows.
        return mDates==null?0:mDates.size();
    }

    /**
     * Holds one row; ButterKnife.bind fills the annotated fields from the inflated view, so they
     * are usable only after the constructor returns.
     */
    class CashCouponLstViewHoder extends BaseViewHolder2{
        View itemView;

        @BindView(R.id.recycleview_cashcouponlst_getMoneyTxt)
        TextView getMoneyTxt;
        @BindView(R.id.recycleview_cashcouponlst_getMoneyText)
        TextView getMoneyText;
        @BindView(R.id.recycleview_cashcouponlst_couponTitleTxt)
        TextView couponTitleTxt;
        @BindView(R.id.recycleview_cashcouponlst_couponTimeTxt)
        TextView couponTimeTxt;
        @BindView(R.id.recycleview_cashcouponlst_goodsRulesTxt)
        TextView goodsRulesTxt;
        @BindView(R.id.recycleview_cashcouponlst_moreRulesTxt)
        TextView moreRulesTxt;
        @BindView(R.id.recycleview_cashcouponlst_moreRulesImg)
        ImageView moreRulesImg;
        @BindView(R.id.recycleview_cashcouponlst_couponStateImg)
        ImageView couponStateImg;
        @BindView(R.id.recycleview_cashcouponlst_moreRulesLin)
        LinearLayout moreRulesLin;
        @BindView(R.id.recycleview_cashcouponlst_couponitemLayout)
        RelativeLayout couponitemLayout;

        CashCouponLstViewHoder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * 优惠券回调接口
     */
    public interface CouponItemListener{

        /**
         * 获取选中优惠券
         * @param price
         * @param position
         */
        void itemCoupon(String price,int position);

        /**
         * 获取选中优惠券来源
         * @param onLine
         * @param couponId
         * @param position
         */
        void itemSelect(String onLine,String couponId,int position);
    }
}
