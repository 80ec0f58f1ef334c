/*
 * Shows shop themes as a vertical list. Each row has a title, one featured ("hot") item with an
 * image and two prices, and a two-column nested grid of that theme's goods. Callers pass the theme
 * list to setmDates. onBindViewHolder casts each entry to ShopmallData, fills the holder's views
 * and hands the goods list to the ShopMallGoodsAdapter that the holder created. Tapping the title
 * starts ShopHomeThemeActivity and tapping the hot image starts CommodityDetailsActivity, both
 * through the adapter's Context. Because holders are recycled, the bind either sets or resets the
 * hot-item views and the image listener.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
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
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.ShopHomeThemeActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsItem;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopHotInfo;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopmallData;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

public class ShopGoodlstAdapter extends RecyclerView.Adapter{

    private Context mContext;
    /**
     * Raw list: entries are expected to be ShopmallData and are cast one row at a time in
     * onBindViewHolder.
     */
    private List mDates;
    private LayoutInflater layoutInflater;

    public ShopGoodlstAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list reference itself and redraws all rows; passing null empties the list
     * through getItemCount.
     */
    public void setmDates(List mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.recycleview_shopgoods_itemlayout,parent,false);
        return new ShopGoodlstViewHoder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ShopGoodlstViewHoder, so this check passes for
        // every row this adapter makes.
        if(holder instanceof ShopGoodlstViewHoder){
            ShopGoodlstViewHoder shopGoodlstViewHoder = (ShopGoodlstViewHoder)holder;
            if(mDates!=null&&mDates.size()>0){
                ShopmallData shopmallData = null;
                // An out-of-range position or an entry that is not ShopmallData throws here. The
                // exception is swallowed, shopmallData stays null and the row's views keep their
                // previous content.
                try{
                    shopmallData=(ShopmallData)mDates.get(position);
                }catch (Exception e){}
                if(shopmallData!=null){
                    String sortName = shopmallData.getTitle(); //标题
                    sortName = TextUtils.isEmpty(sortName)?"":sortName;
                    shopGoodlstViewHoder.sortNameTxt.setText(sortName);
                    // The title opens the theme's whole list with the theme's id and title.
                    String themeId = shopmallData.getId();
                    // sortName is reassigned above, so it is not effectively final and the
                    // anonymous listener cannot capture it; titleName is the copy it captures.
                    String titleName = sortName;
                    shopGoodlstViewHoder.sortNameTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.putExtra("goodsSortId", themeId);
                            intent.putExtra("titleName", titleName);
                            intent.setClass(mContext, ShopHomeThemeActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                    //热点商品数据
                    ShopHotInfo shopHotInfo = shopmallData.getHot();
                    if(shopHotInfo!=null){
                        String goodsName = shopHotInfo.getTitle();//标题
                        String goodsDescrip = shopHotInfo.getF_title();//副标题
                        String goodsPrice = shopHotInfo.getOriginal_price();//原价
                        // Despite its name, goodsId carries getWid_img's value and is used only as
                        // the image source below.
                        String goodsId = shopHotInfo.getWid_img();//宽图
                        String money = shopHotInfo.getPrice();//现价
                        // Empty prices show as 0.00 and empty texts as blank. For example, a price
                        // of "" and an original of "59" render as "¥ 0.00" and a struck-through "¥
                        // 59".
                        goodsPrice = TextUtils.isEmpty(goodsPrice)?"0.00":""+goodsPrice;
                        money = TextUtils.isEmpty(money)?"0.00":money;
                        goodsName = TextUtils.isEmpty(goodsName)?"":goodsName;
                        goodsDescrip = TextUtils.isEmpty(goodsDescrip)?"":goodsDescrip;
                        shopGoodlstViewHoder.hotgoodsNameTxt.setText(goodsName);
                        shopGoodlstViewHoder.hotgoodsDescripTxt.setText(goodsDescrip);
                        shopGoodlstViewHoder.hotgoodsPriceTxt.setText("\u00A5"+" "+money);
                        shopGoodlstViewHoder.hotoldgoodsPriceTxt.setText("\u00A5"+" "+goodsPrice);
                        // setFlags replaces the paint's whole flag set, leaving strike-through and
                        // anti-aliasing as the only flags on this view's paint.
                        shopGoodlstViewHoder.hotoldgoodsPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG); //中划线
                        int width = SmallFeatureUtils.getWindowWith();
                        // The image takes the full window width at a 3:2 ratio; a 1080-pixel
                        // window gives 1080 x 720 (1080*2/3 = 720).
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,width*2/3);
                        shopGoodlstViewHoder.sortImg.setLayoutParams(layoutParams);
                        // An empty URL becomes "no" so the loader always receives a non-empty
                        // string.
                        goodsId = TextUtils.isEmpty(goodsId)?"no":goodsId;
                        // Glide's Util.isOnMainThread checks the current thread; off the main
                        // thread the load is skipped and the image keeps its previous drawable.
                        if(Util.isOnMainThread()){
                            GlideUtils.loadImgUtils(mContext,goodsId,
                                    shopGoodlstViewHoder.sortImg,
                                    R.drawable.default_liveimg,R.drawable.default_liveimg);
                        }
                        String sortId = shopHotInfo.getId();
                        // Read before creating the listener so a click sends this hot item's id
                        // and state as the goodsId and state extras.
                        String state = shopHotInfo.getState();
                        shopGoodlstViewHoder.sortImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.putExtra("goodsId",sortId);
                                intent.putExtra("state",state);
                                intent.setClass(mContext, CommodityDetailsActivity.class);
                                mContext.startActivity(intent);
                            }
                        });

                    }else {
                        shopGoodlstViewHoder.hotgoodsNameTxt.setText("");
                        shopGoodlstViewHoder.hotgoodsDescripTxt.setText("");
                        shopGoodlstViewHoder.hotgoodsPriceTxt.setText("\u00A5"+" "+"0.0");
                        shopGoodlstViewHoder.hotoldgoodsPriceTxt.setText("\u00A5"+" "+"0.0");
                        shopGoodlstViewHoder.hotoldgoodsPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG); //中划线
                        //复用的item不能保留上一个热点商品的点击跳转
                        shopGoodlstViewHoder.sortImg.setOnClickListener(null);
                        // Clears the previous row's picture, then restores the layout params the
                        // row was inflated with, undoing the sized params set when a hot item is
                        // present.
                        shopGoodlstViewHoder.sortImg.setImageDrawable(null);
                        shopGoodlstViewHoder.sortImg.setLayoutParams(shopGoodlstViewHoder.sortImgParams);
                    }
                    /*商品数据*/
                    List<GoodsItem> goodsArryData = shopmallData.getGoods();
                    // Each holder owns its own grid adapter, so this swaps in this theme's goods;
                    // a null goods list is passed on unchanged.
                    shopGoodlstViewHoder.shopMallGoodsAdapter.setData(goodsArryData);
                    shopGoodlstViewHoder.shopMallGoodsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDates == null? 0 : mDates.size();
    }


    /**
     * Holds one row's bound views plus its own grid adapter and layout manager. These are created
     * once per holder and reused each time the holder is rebound.
     */
    class ShopGoodlstViewHoder extends BaseViewHolder2{

        @BindView(R.id.recycleview_shopgoods_sortNameTxt)
        TextView sortNameTxt;  //排序名字
        @BindView(R.id.recycleview_shopgoods_hotgoodsNameTxt)
        TextView hotgoodsNameTxt;  //推荐名字
        @BindView(R.id.recycleview_shopgoods_hotgoodsDescripTxt)
        TextView hotgoodsDescripTxt; //推荐描述
        @BindView(R.id.recycleview_shopgoods_hotgoodsPriceTxt)
        TextView hotgoodsPriceTxt; //推荐价格
        @BindView(R.id.recycleview_shopgoods_hotoldgoodsPriceTxt)
        TextView hotoldgoodsPriceTxt; //推荐原价格
        @BindView(R.id.recycleview_shopgoods_sortImg)
        ImageView sortImg; //排序推荐图片
        @BindView(R.id.recycleview_shopgoods_sortGoodsRecycleview)
        RecyclerView sortGoodsRecycleview; //排序商品列表

        GridLayoutManager gridLayoutManager;
        ShopMallGoodsAdapter shopMallGoodsAdapter;
        ViewGroup.LayoutParams sortImgParams;

        ShopGoodlstViewHoder(View view){
            super(view);
            // bind must run before sortImg is read on the next line, because the field is null
            // until then.
            ButterKnife.bind(this,view);
            // Saves the params from the inflated layout so the no-hot-item case can restore them.
            sortImgParams = sortImg.getLayoutParams();
            // Two columns, matching ShopMallGoodsAdapter, which sets its left margin by whether
            // the position is even or odd.
            gridLayoutManager=new GridLayoutManager(mContext,2);
            shopMallGoodsAdapter=new ShopMallGoodsAdapter(mContext);
            sortGoodsRecycleview.setAdapter(shopMallGoodsAdapter);
            sortGoodsRecycleview.setLayoutManager(gridLayoutManager);

        }

    }
}
