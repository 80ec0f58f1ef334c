/*
 * Displays the cards of one card type as image rows, one per Pcardinfo, with price, count and a
 * marker for unclaimed cards. Tapping a row opens PackageDetailsActivity with that card.
 * onBindViewHolder reads each entry, sets the marker and dimming from is_blq, loads the image with
 * Glide and fills the texts. It then attaches a click handler that packs the entry into a Bundle.
 * CardTypelstAdapter creates one instance per row holder and feeds it that row's card list through
 * setCardtypeImgList.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.bumptech.glide.util.Util;
import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.Pcardinfo;
import lorvedor.tortaren.polybeautyapp.myModel.mybag.PackageDetailsActivity;

import java.util.List;

public class CardTypeImglstAdapter extends RecyclerView.Adapter{
    /**
     * Also the context that Glide is bound to and that startActivity is called on.
     */
    private Context mContext;
    private LayoutInflater layoutInflater;

    public CardTypeImglstAdapter(Context mContext){
        this .mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Raw list whose elements must be Pcardinfo; any other element leaves the row's views
     * unfilled.
     */
    private List cardtypeImgList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_cardtypeimg_lstitemlayout, parent, false);
        return new CardTypeImglstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof CardTypeImglstViewHoder){
            CardTypeImglstViewHoder hoder = (CardTypeImglstViewHoder) viewHolder;

            Pcardinfo pcardinfo = null;
            final Pcardinfo finalPcardinfo;
            // A failed get or cast is swallowed and leaves pcardinfo null. pcardinfo is
            // reassigned, so the listener captures the final copy finalPcardinfo instead.
            try {
                pcardinfo = (Pcardinfo) cardtypeImgList.get(position);
            } catch (Exception e) {
            }
            finalPcardinfo = pcardinfo;
            if(pcardinfo != null){
                String is_blq = pcardinfo.getIs_blq();//是否被领取
                // A missing is_blq counts as "0". Then the state image shows and the card is drawn
                // at alpha 0.5; any other value hides the marker and restores alpha 1.0. Both
                // branches set both views, so a recycled holder never keeps an earlier entry's
                // state.
                if(TextUtils.isEmpty(is_blq)){
                    is_blq = "0";
                }
                //领取
                if(is_blq.equals("0")){
                    hoder.cardstateImgView.setVisibility(View.VISIBLE);
                    hoder.cardImgView.setAlpha(0.5f);
                }else{
                    hoder.cardstateImgView.setVisibility(View.GONE);
                    hoder.cardImgView.setAlpha(1.0f);
                }
                String pcard_imgurl = pcardinfo.getPcard_imgurl();//图片
                // Guarantees Glide gets a non-empty string. If loading fails, card_packageicon,
                // which is also the placeholder, is shown.
                if(TextUtils.isEmpty(pcard_imgurl)){
                    pcard_imgurl = "no";
                }

                // Glide is only started on the main thread; otherwise the image view keeps
                // whatever it showed before.
                if (Util.isOnMainThread()) {

                    // The card icon serves as both placeholder and error image, and the request
                    // runs at high priority.
                    RequestOptions myOptions =
                            new RequestOptions().error(R.drawable.card_packageicon)
                                    .placeholder(R.drawable.card_packageicon)
                                    .priority(Priority.HIGH)
                                    .diskCacheStrategy(DiskCacheStrategy.b);
                    Glide.with(mContext)
                            .load(pcard_imgurl)
                            .apply(myOptions)
                            .into(hoder.cardImgView);
                }
                String pcard_value = pcardinfo.getPcard_value();//项目金额
                if(TextUtils.isEmpty(pcard_value)){
                    pcard_value = "0.00";
                }
                // The value is shown after a yuan sign, so an empty value displays "¥0.00".
                hoder.rightPriceTxt.setText("¥"+pcard_value);

                String pcard_number = pcardinfo.getPcard_number();//者总次数
                if(TextUtils.isEmpty(pcard_number)){
                    pcard_number = "0";
                }
                // An empty count displays "0".
                hoder.btmCardNumTxt.setText(pcard_number);
            }

            // Set on every bind, even when the entry could not be read; in that case null is put
            // into the bundle.
            hoder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The card is stored as "pcardinfo" inside a Bundle that is itself the
                    // "bundle" extra, so the details screen must unwrap both levels.
                    // putSerializable requires Pcardinfo to be Serializable.
                    bundle.putSerializable("pcardinfo",finalPcardinfo);
                    intent.putExtra("bundle",bundle);
                    intent.setClass(mContext, PackageDetailsActivity.class);
                    mContext.startActivity(intent);
                }
            });


        }
    }


    @Override
    public int getItemCount() {
        return cardtypeImgList == null ? 0 : cardtypeImgList.size();
    }



    /**
     * Replaces the list and refreshes every row; null shows no rows.
     */
    public void setCardtypeImgList(List cardtypeImgList) {
        this.cardtypeImgList = cardtypeImgList;
        notifyDataSetChanged();
    }

    /**
     * Inflated from recycleview_cardtypeimg_lstitemlayout; ButterKnife.bind fills the two images
     * and two texts.
     */
    class CardTypeImglstViewHoder extends BaseViewHolder2 {
        View itemView;
        @BindView(R.id.recycleview_cardtypeimglst_cardstateImgView)
        ImageView cardstateImgView;
        @BindView(R.id.recycleview_cardtypeimglst_cardImgView)
        ImageView cardImgView;
        @BindView(R.id.recycleview_cardtypeimglst_rightPriceTxt)
        TextView rightPriceTxt;
        @BindView(R.id.recycleview_cardtypeimglst_btmCardNumTxt)
        TextView btmCardNumTxt;

        CardTypeImglstViewHoder(View itemView) {
            super(itemView);
            this .itemView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }



}
