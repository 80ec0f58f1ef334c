/*
 * Lists promotion orders in a RecyclerView, one row per BenefitListInfo. setmDates replaces the
 * list and redraws. onBindViewHolder fills the buyer's nickname, formatted time and avatar, then
 * the goods title, rate and estimated amount, then the goods thumbnail sized from the window
 * width. Last it maps the order status string to visibility, selection state and label text. Blank
 * fields fall back to "", "no", "0.00" or "0" before use.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BenefitListInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

/**
 *
 * 描述：推广订单
 */

public class PromotionalOrderListAdapter extends RecyclerView.Adapter{


    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Backing list for the rows; null yields zero items.
     */
    private List<BenefitListInfo> mDates;


    public PromotionalOrderListAdapter(Context context){
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list reference without a copy and redraws every row.
     */
    public void setmDates(List<BenefitListInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_promotionorder_itemlayout, parent, false);
        return new InvitationListViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


        if(viewHolder instanceof InvitationListViewHoder){

            InvitationListViewHoder hoder = (InvitationListViewHoder)viewHolder;

            if(mDates != null && mDates.size() > 0){

                BenefitListInfo posting = null;

                try {

                    // An out-of-range position throws here; the catch leaves posting null and the
                    // row is skipped.
                    posting = mDates.get(position);

                }catch (Exception e){

                }

                if(posting != null){

                    int widthPixels = SmallFeatureUtils.getWindowWith();

                    //昵称
                    String nickName = posting.getNickname();
                    nickName = TextUtils.isEmpty(nickName)?"":nickName;
                    hoder.nickNameTxt.setText(nickName);

                    //时间
                    long releaseTime = posting.getCreate_time();

                    //图片
                    String personImg = posting.getAvatar();
                    // Empty avatar becomes "no" so the loader always receives a non-empty string;
                    // default_personimg is passed for both the placeholder and the error image.
                    personImg = TextUtils.isEmpty(personImg)?"no":personImg;

                    //转换时间
                    String timeStr = SmallFeatureUtils.getTimeYMDHMStr(String.valueOf(releaseTime),"yyyy-MM-dd HH:mm:ss");
                    hoder.releaseTimeTxt.setText(timeStr);

                    GlideUtils.loadImgUtils(mContext,personImg,hoder.personImg,R.drawable.default_personimg,R.drawable.default_personimg);

                    //标题
                    String title = posting.getGood_title();
                    title = TextUtils.isEmpty(title)?"":title;

                    //分销率
                    String rate = posting.getCommission_sysconfig();
                    rate = TextUtils.isEmpty(rate)?"0.00":rate;

                    //预估佣金
                    String estimateMoney = posting.getMoney();
                    estimateMoney = TextUtils.isEmpty(estimateMoney)?"0.00":estimateMoney;

                    hoder.goodsNameTxt.setText(title);
                    // The rate is shown as given, without the % sign the goods list appends.
                    hoder.rateNumTxt.setText(rate);
                    hoder.estimateMoneyTxt.setText(estimateMoney);

                    String goodsImg = posting.getThumbnail();

                    goodsImg = TextUtils.isEmpty(goodsImg)?"no":goodsImg;

                    // Overrides the decoded size to 3/13 of the window width, with transparent
                    // placeholder and error. For a width of 1080 this is 3240 / 13 = 249 pixels
                    // square. The view's own layout params are not changed here.
                    RequestOptions options = new RequestOptions()
                            .override(widthPixels*3/13,widthPixels*3/13)
                            .placeholder(R.color.transparent)
                            .error(R.color.transparent)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.b);

                    Glide.with(mContext).load(goodsImg).apply(options).into(hoder.goodsImg);

                    //订单状态 0未支付，2退款中，3已退款
                    String orderState = posting.getOrder_status();

                    // A blank status is treated as "0", so it shows as unpaid.
                    orderState = TextUtils.isEmpty(orderState)?"0":orderState;

                    // Status "1" shows the release time and hides the state label. Every other
                    // status hides the time and shows the label instead.
                    if(orderState.equals("1")){

                        //显示时间
                        hoder.releaseTimeTxt.setVisibility(View.VISIBLE);
                        hoder.orderStateTxt.setVisibility(View.GONE);

                    }else{
                        hoder.releaseTimeTxt.setVisibility(View.GONE);
                        hoder.orderStateTxt.setVisibility(View.VISIBLE);
                    }

                    // Only status "3" leaves the label unselected; all other statuses select it,
                    // so the selector can style the refunded state differently.
                    if(orderState.equals("3")){

                        hoder.orderStateTxt.setSelected(false);

                    }else{
                        hoder.orderStateTxt.setSelected(true);
                    }

                    // Only "0", "2" and "3" set a label text; other values fall to the default
                    // branch and set no text.
                    switch (orderState){

                        case "0":
                            hoder.orderStateTxt.setText("未支付");
                            break;

                        case "2":
                            hoder.orderStateTxt.setText("退款中");
                            break;

                        case "3":
                            hoder.orderStateTxt.setText("已退款");
                            break;

                        default:
                            break;

                    }

                }
            }


        }

    }

    @Override
    public int getItemCount() {
        return mDates ==null?0:mDates.size();
    }


    class InvitationListViewHoder extends BaseViewHolder2{


        @BindView(R.id.recycleview_promotionorder_personImg)
        ImageView personImg;

        @BindView(R.id.recycleview_promotionorder_nickNameTxt)
        TextView nickNameTxt;

        @BindView(R.id.recycleview_promotionorder_releaseTimeTxt)
        TextView releaseTimeTxt;

        @BindView(R.id.recycleview_promotionorder_goodsImg)
        ImageView goodsImg;

        @BindView(R.id.recycleview_promotionorder_goodsNameTxt)
        TextView goodsNameTxt;

        @BindView(R.id.recycleview_promotionorder_rateNumTxt)
        TextView rateNumTxt;

        @BindView(R.id.recycleview_promotionorder_estimateMoneyTxt)
        TextView estimateMoneyTxt;

        @BindView(R.id.recycleview_promotionorder_orderStateTxt)
        TextView orderStateTxt;


        InvitationListViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
