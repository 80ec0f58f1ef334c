/*
 * Lists promoted goods in a RecyclerView, one row per BenefitGoodsInfo. setmDates replaces the
 * list and redraws the rows. onBindViewHolder fills the title, commission rate and estimated
 * amount, with blanks replaced by "" or 0.00. It then sizes the thumbnail view to a square derived
 * from the window width and loads the image with Glide into that same square. Every position uses
 * the single InvitationListViewHoder type.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BenefitGoodsInfo;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

/**
 *
 * 描述：  推广商品
 */

public class PromotionalGoodsListAdapter extends RecyclerView.Adapter{


    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Rows come from this list; null gives a count of 0.
     */
    private List<BenefitGoodsInfo> mDates;


    public PromotionalGoodsListAdapter(Context context){
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the given reference without a copy and redraws all rows.
     */
    public void setmDates(List<BenefitGoodsInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_promotiongoods_itemlayout, parent, false);
        return new InvitationListViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


        if(viewHolder instanceof InvitationListViewHoder){

            InvitationListViewHoder hoder = (InvitationListViewHoder)viewHolder;

            if(mDates != null && mDates.size() > 0){

                BenefitGoodsInfo posting = null;

                try {

                    // An index outside the list throws here. The exception is swallowed and
                    // posting stays null, so that row is left unset.
                    posting = mDates.get(position);

                }catch (Exception e){

                }

                if(posting != null){

                    // Read once per bind and used for both the view size and the Glide override,
                    // so the view and the decoded image always share one size.
                    int widthPixels = SmallFeatureUtils.getWindowWith();

                    //标题
                    String title = posting.getGood_title();
                    title = TextUtils.isEmpty(title)?"":title;

                    //分销率
                    String rate = posting.getCommission_sysconfig();
                    // A blank rate shows as 0.00. The percent sign is added when it is displayed,
                    // so "5" appears as 5%.
                    rate = TextUtils.isEmpty(rate)?"0.00":rate;

                    //预估佣金
                    String estimateMoney = posting.getMoney();
                    estimateMoney = TextUtils.isEmpty(estimateMoney)?"0.00":estimateMoney;

                    hoder.goodsNameTxt.setText(title);
                    // Only this adapter appends % to the rate; the order list shows the raw value.
                    hoder.rateNumTxt.setText(rate+"%");
                    hoder.estimateMoneyTxt.setText(estimateMoney);

                    String goodsImg = posting.getThumbnail();

                    //设置y图片的高宽
                    RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(widthPixels*2/13,widthPixels*2/13);
                    hoder.goodsImg.setLayoutParams(backLayoutParams);

                    //设置显示方式
                    hoder.goodsImg.setScaleType(ImageView.ScaleType.FIT_XY);

                    // An empty thumbnail becomes the non-empty string "no", so Glide is always
                    // handed a string rather than an empty or null one.
                    goodsImg = TextUtils.isEmpty(goodsImg)?"no":goodsImg;

                    // Decodes to the same square as the view, shows default_liveimg both while
                    // loading and on error, and requests high priority.
                    RequestOptions options = new RequestOptions()
                            .override(widthPixels*2/13,widthPixels*2/13)
                            .placeholder(R.drawable.default_liveimg)
                            .error(R.drawable.default_liveimg)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.b);

                    // Glide is tied to mContext, so the request follows the lifecycle of that
                    // context.
                    Glide.with(mContext).load(goodsImg).apply(options).into(hoder.goodsImg);

                }
            }


        }

    }

    @Override
    public int getItemCount() {
        return mDates ==null?0:mDates.size();
    }


    class InvitationListViewHoder extends BaseViewHolder2{



        @BindView(R.id.recycleview_promotiongoods_goodsImg)
        ImageView goodsImg;

        @BindView(R.id.recycleview_promotiongoods_goodsNameTxt)
        TextView goodsNameTxt;

        @BindView(R.id.recycleview_promotiongoods_rateNumTxt)
        TextView rateNumTxt;

        @BindView(R.id.recycleview_promotiongoods_estimateMoneyTxt)
        TextView estimateMoneyTxt;




        InvitationListViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
