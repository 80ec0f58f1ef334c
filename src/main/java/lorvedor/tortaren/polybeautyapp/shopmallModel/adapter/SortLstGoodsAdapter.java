/*
 * Shows a list of GoodsListInfo items as goods rows, each with a title, a subtitle, a thumbnail,
 * the current price and a struck-through original price, and opens CommodityDetailsActivity when a
 * row is tapped. setmDates supplies the list and triggers a full rebind. onCreateViewHolder
 * inflates a row and wraps it in ShopMallGoodsViewHolder, whose views ButterKnife fills in.
 * onBindViewHolder then reads the item at the given position and writes it into those views, and
 * getItemCount reports 0 until a list is set.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.zhy.autolayout.utils.AutoUtils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsListInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

public class SortLstGoodsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Raw list held by reference, not copied, so later changes by the caller show up on the next
     * bind. Its elements are cast to GoodsListInfo each time a row is bound.
     */
    private List mDates;
    private LayoutInflater layoutInflater;

    public SortLstGoodsAdapter(Context _context){
        this.mContext = _context;
        layoutInflater = LayoutInflater.from(mContext);
    }
    public void setmDates(List data){
        mDates = data;
        // Rebinds every visible row, since any element may have changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_sortgoods_itemlayout, parent, false);
        return new ShopMallGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShopMallGoodsViewHolder){
            ShopMallGoodsViewHolder shopMallGoodsViewHolder = (ShopMallGoodsViewHolder)holder;
            if (mDates!=null && mDates.size()>0){
                GoodsListInfo goodsListInfo = null;
                // A failed cast or index lookup is swallowed and leaves goodsListInfo null, so the
                // row keeps whatever it last displayed.
                try {
                    goodsListInfo = (GoodsListInfo) mDates.get(position);
                }catch (Exception e){}

                if (goodsListInfo!=null){
                    String title = goodsListInfo.getTitle();
                    String fTitle = goodsListInfo.getfTitle();
                    // Empty or null text becomes an empty string and empty prices become 0.00, so
                    // no label shows null. For example, a missing price renders as ¥ 0.00.
                    if (TextUtils.isEmpty(title)){
                        title = "";
                    }
                    if (TextUtils.isEmpty(fTitle)){
                        fTitle = "";
                    }

                    String price = goodsListInfo.getPrice();
                    if (TextUtils.isEmpty(price)){
                        price = "0.00";
                    }

                    String old_price = goodsListInfo.getOriginalPrice();
                    if (TextUtils.isEmpty(old_price)){
                        old_price = "0.00";
                    }

                    shopMallGoodsViewHolder.goodsTitleTxt.setText(title);
                    shopMallGoodsViewHolder.goodsDecripTxt.setText(fTitle);

                    String img_url = goodsListInfo.getThumbnail();
                    // An empty thumbnail is replaced by the literal no, so a non-empty string
                    // always reaches GlideUtils, along with default_liveimg for both drawable
                    // arguments.
                    if (TextUtils.isEmpty(img_url))
                        img_url = "no";

                    shopMallGoodsViewHolder.goodsPriceTxt.setText("¥ "+price);
                    shopMallGoodsViewHolder.oldgoodsPriceTxt.setText("¥ "+old_price);
                    // setFlags replaces all existing paint flags and keeps only strike-through and
                    // anti-aliasing.
                    shopMallGoodsViewHolder.oldgoodsPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);

                    int windowsWith = SmallFeatureUtils.getWindowWith();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Odd positions get a 15-pixel left margin and even positions get none. For
                    // position 3, 3 % 2 is 1, so the margin is 15.
                    if (position%2 == 0){
                        layoutParams.setMargins(0,0,0,0);
                    }else {
                            layoutParams.setMargins(15,0,0,0);
                    }
                    shopMallGoodsViewHolder.itemView.setLayoutParams(layoutParams);
                    // The image size follows the width from SmallFeatureUtils, using integer
                    // division. With a width of 1080 the image is 1080*1/2 = 540 by 1080*3/4 = 810
                    // pixels.
                    LinearLayout.LayoutParams paramsfordImg = new LinearLayout.LayoutParams(
                            windowsWith*1/2,
                            windowsWith*3/4);
                    shopMallGoodsViewHolder.goodsImg.setLayoutParams(paramsfordImg);
                    shopMallGoodsViewHolder.goodsImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtils.loadImgUtils(mContext,img_url,shopMallGoodsViewHolder.goodsImg,R.drawable.default_liveimg,R.drawable.default_liveimg);
                    final String goodsId = goodsListInfo.getId();
                    final String seckill = goodsListInfo.getState();

                        // The listener is set again on every bind, so a recycled row captures the
                        // id and state of its current item. These reach the details screen as the
                        // goodsId and state extras.
                        shopMallGoodsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("goodsId",goodsId);
                                intent.putExtra("state",seckill);
                                intent.setClass(mContext, CommodityDetailsActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind runs before setmDates.
        return mDates == null?0:mDates.size();
    }

    class ShopMallGoodsViewHolder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_sortgoods_goodsTitleTxt)
        TextView goodsTitleTxt;
        @BindView(R.id.recycleview_sortgoods_goodsDecripTxt)
        TextView goodsDecripTxt;
        @BindView(R.id.recycleview_sortgoods_goodsImg)
        ImageView goodsImg;
        @BindView(R.id.recycleview_sortgoods_goodsPriceTxt)
        TextView goodsPriceTxt;
        @BindView(R.id.recycleview_sortgoods_oldgoodsPriceTxt)
        TextView oldgoodsPriceTxt;
        View itemView;

        ShopMallGoodsViewHolder(View itemView) {
            super(itemView);
            // The row is sized before its views are bound.
            AutoUtils.autoSize(itemView);
            this.itemView =itemView;
            // Fills the @BindView fields through the matching _ViewBinding constructor, which
            // throws if any id is missing from the row layout.
            ButterKnife.bind(this,itemView);
        }
    }
}
