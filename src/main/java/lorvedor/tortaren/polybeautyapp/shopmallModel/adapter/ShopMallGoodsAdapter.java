/*
 * Fills a two-column grid of goods cells, each with a title, a description, a picture, the current
 * price and a struck-through original price. It is the nested adapter in each ShopGoodlstAdapter
 * row, which passes that theme's GoodsItem list through setData; FooterAdapter holds the list as
 * mDatas. valueView sizes each cell from the window width, loads its thumbnail and makes a tap on
 * the cell start CommodityDetailsActivity with the item's id and state.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.tortaren.myapp.adapter2.FooterAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsItem;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class ShopMallGoodsAdapter extends FooterAdapter<GoodsItem> {

    private Context mContext;
    private LayoutInflater layoutInflater;

    public ShopMallGoodsAdapter(Context context) {
        super(context);
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void valueView(BaseViewHolder2 baseHolder, int position) {
        if (baseHolder instanceof ShopMallGoodsViewHolder) {
            final ShopMallGoodsViewHolder viewHoder = (ShopMallGoodsViewHolder) baseHolder;
            if (mDatas!=null && mDatas.size()>0) {
                GoodsItem goodsItem = null;
                try{
                    // A bad position or a failed read throws here; the exception is swallowed,
                    // goodsItem stays null and the cell keeps its earlier content.
                    goodsItem = mDatas.get(position);
                }catch (Exception e){}
                if(goodsItem!=null){
                    String title = goodsItem.getTitle(); //名称
                    title = TextUtils.isEmpty(title)?"":title;
                    // The variable named original_price carries getF_title and fills the
                    // description view.
                    String original_price = goodsItem.getF_title(); //描述
                    original_price = TextUtils.isEmpty(original_price)?"":original_price;
                    String thumbnail = goodsItem.getThumbnail();//图片
                    // Empty thumbnails become "no" so the loader receives a non-empty string;
                    // empty prices show as 0.00.
                    thumbnail = TextUtils.isEmpty(thumbnail)?"no":thumbnail;
                    String price = goodsItem.getPrice();//现价
                    price = TextUtils.isEmpty(price)?"0.00":price;
                    String oldprice = goodsItem.getOriginal_price();//老的价格
                    oldprice = TextUtils.isEmpty(oldprice)?"0.00":oldprice;
                    viewHoder.goodsTitleTxt.setText(title);
                    viewHoder.goodsDecripTxt.setText(original_price);
                    viewHoder.goodsPriceTxt.setText("\u00A5"+" "+price);
                    viewHoder.oldgoodsPriceTxt.setText("\u00A5"+" "+oldprice);

                    // setFlags overwrites all paint flags, leaving only strike-through and
                    // anti-aliasing.
                    viewHoder.oldgoodsPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG); //中划线


                    int width = SmallFeatureUtils.getWindowWith();
                    // Each cell is half the window wide; with a 1080-pixel window that is 540.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width*1/2, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Odd positions sit in the right column and get a 15-pixel left margin as a
                    // gap; even positions get none. Margins are set on every bind because a holder
                    // can be reused in either column.
                    if(position%2==0){
                        layoutParams.setMargins(0,0,0,0);
                    }else {
                        layoutParams.setMargins(15,0,0,0);
                    }
                    viewHoder.itemView.setLayoutParams(layoutParams);
                    // The image is half the window width wide and 5/8 of it high; a 1080-pixel
                    // window gives 540 x 675, because width*5/8 multiplies before it divides.
                    LinearLayout.LayoutParams layoutImgParams = new LinearLayout.LayoutParams(width*1/2, width*5/8);
                    viewHoder.goodsImg.setLayoutParams(layoutImgParams);
                    viewHoder.goodsImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtils.loadImgUtils(mContext,thumbnail,viewHoder.goodsImg,
                            R.drawable.default_liveimg,R.drawable.default_liveimg);
                    // Read into locals before creating the listener so a click sends this item's
                    // values; the new listener replaces any listener from an earlier bind.
                    String id = goodsItem.getId();
                    String state = goodsItem.getState();
                    viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.putExtra("goodsId",id);
                            intent.putExtra("state",state);
                            intent.setClass(mContext, CommodityDetailsActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_goodsitem_itemlayout,parent,false);
        return new ShopMallGoodsViewHolder(view);
    }

    class ShopMallGoodsViewHolder extends BaseViewHolder2{

        @BindView(R.id.recycleview_goodsitem_goodsTitleTxt)
        TextView goodsTitleTxt; //名称
        @BindView(R.id.recycleview_goodsitem_goodsDecripTxt)
        TextView goodsDecripTxt; //描述
        @BindView(R.id.recycleview_goodsitem_goodsImg)
        ImageView goodsImg; //图片
        @BindView(R.id.recycleview_goodsitem_goodsPriceTxt)
        TextView goodsPriceTxt; //价格
        @BindView(R.id.recycleview_goodsitem_oldgoodsPriceTxt)
        TextView oldgoodsPriceTxt; //原价格

        /**
         * Set to the inflated cell so valueView can size it and attach the click listener.
         */
        View itemView;

        ShopMallGoodsViewHolder(View view){
            super(view);
            // AutoUtils rescales the inflated cell's sizes before the views are bound.
            AutoUtils.autoSize(view);
            this.itemView=view;
            ButterKnife.bind(this,view);

        }

    }
}
