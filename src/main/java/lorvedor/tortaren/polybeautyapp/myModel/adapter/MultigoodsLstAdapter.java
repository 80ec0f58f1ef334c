/*
 * Shows a list of goods as RecyclerView rows, each with a thumbnail, a name and a button that
 * shows whether the goods has been evaluated. The caller passes the list to setmDates, which
 * redraws every row. getItemCount reads the list's size, and onBindViewHolder fills a holder from
 * the element at the given position. Tapping the evaluation button reports the goods id, its
 * normalised evaluation state and the thumbnail URL to the listener set through
 * setMultiGoodsOrderStateInterface. That listener is looked up at tap time, so it may be set after
 * rows are bound.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.GoodsInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.util.List;

@SuppressWarnings("ALL")
public class MultigoodsLstAdapter extends RecyclerView.Adapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Raw list whose elements are expected to be GoodsInfo; null means zero rows.
     */
    private List mDates;

    /**
     * 多种商品列表适配器
     * @param mContext
     */
    public MultigoodsLstAdapter(Context mContext){
        this.mContext=mContext;
        layoutInflater=LayoutInflater.from(mContext);
    }

    /**
     * 给适配器填充数据
     * @param mDates
     */
    public void setmDates(List mDates){
        // Stores the given list itself (null allowed) and asks the RecyclerView to rebind every
        // visible row.
        this.mDates=mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view=layoutInflater.inflate(R.layout.recycleview_multigoods_itemlayout,parent,false);
        return new MultigoodsLstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MultigoodsLstViewHoder){
            MultigoodsLstViewHoder viewHolder= (MultigoodsLstViewHoder) holder;
            if (mDates!=null&&mDates.size()>0){
                GoodsInfo goodsInfo=null;
                // If the element can't be read as GoodsInfo, goodsInfo stays null and the reused
                // row keeps what it showed for an earlier item.
                try{
                    goodsInfo= (GoodsInfo) mDates.get(position);
                }catch (Exception e){
                }
                if (goodsInfo!=null){
                    String title=goodsInfo.getTitle();
                    final String thumbnail=goodsInfo.getThumbnail();
                    final String is_evaluate=goodsInfo.getIs_evaluate();
                    final String goodsId=goodsInfo.getId();
                    boolean isEmpty=TextUtils.isEmpty(is_evaluate);
                    String goodsEvaluateType = "0";     //用于判断商品评价的状态,0:未评价,2:已评价
                    // Example: is_evaluate null or "" gives "0", and "1" gives "1", which the next
                    // check treats as evaluated.
                    if (isEmpty){
                        goodsEvaluateType ="0";
                    }else{
                        goodsEvaluateType =is_evaluate;
                    }
                    // Only the exact string "0" counts as not evaluated; every other value is
                    // shown as evaluated and reported to the listener as "2".
                    if (goodsEvaluateType .equals("0")){
                        //商品未评价
                        goodsEvaluateType  = "0";
                        viewHolder.evaluateStateTxt.setText("评价");
                        viewHolder.evaluateStateTxt.setBackgroundResource(R.drawable.order_evaluatebg);
                        viewHolder.evaluateStateTxt.setTextColor(Color.parseColor("#f4c7a4"));
                    }else{
                        //商品已评价
                        goodsEvaluateType  = "2";
                        viewHolder.evaluateStateTxt.setText("已评价");
                        viewHolder.evaluateStateTxt.setBackgroundResource(R.drawable.evaluated_offbg);
                        viewHolder.evaluateStateTxt.setTextColor(Color.parseColor("#666666"));
                    }
                    boolean titleIsEmpty=TextUtils.isEmpty(title);
                    // A null or empty title is shown as empty text.
                    if (titleIsEmpty){
                        title="";
                    }
                    viewHolder.goodsNameTxt.setText(title);
                    // The thumbnail is loaded only on the main thread. Otherwise the image
                    // view keeps what it showed before.
                    if (Util.isOnMainThread()){
                        GlideUtils.loadImgUtils(mContext,thumbnail,viewHolder.goodsImgView, R.drawable.projecticon, R.drawable.projecticon);
                    }
                    // Copied into a final local so the anonymous click listener, created anew on
                    // each bind, can capture this row's state.
                    final String finalGoodsEvaluateType = goodsEvaluateType;
                    viewHolder.evaluateStateTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener set, the tap does nothing.
                            if (multiGoodsOrderStateInterface!=null){
                                multiGoodsOrderStateInterface.multiGoods(goodsId, finalGoodsEvaluateType,thumbnail);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is not called for it.
        return mDates==null?0:mDates.size();
    }

    /**
     * ButterKnife.bind fills the three annotated fields from the row view through the matching
     * binding class in this package.
     */
    class MultigoodsLstViewHoder extends BaseViewHolder2{
        @BindView(R.id.recycleview_multigoods_goodsImgView)
        ImageView goodsImgView;
        @BindView(R.id.recycleview_multigoods_goodsNameTxt)
        TextView goodsNameTxt;
        @BindView(R.id.recycleview_multigoods_evaluateStateTxt)
        TextView evaluateStateTxt;
        View itemView;
        MultigoodsLstViewHoder(View itemView){
            super(itemView);
            // Keeps its own itemView field, which hides the one inherited from
            // RecyclerView.ViewHolder.
            this.itemView=itemView;
            ButterKnife.bind(this,itemView);
        }
    }

    //多种商品列表中商品评价按钮的点击回调
    private MultiGoodsOrderStateInterface multiGoodsOrderStateInterface;
    public void setMultiGoodsOrderStateInterface(MultiGoodsOrderStateInterface multiGoodsOrderStateInterface){
        this.multiGoodsOrderStateInterface=multiGoodsOrderStateInterface;
    }
    public interface MultiGoodsOrderStateInterface{
        /**
         * goodsEvaluateType is always "0" or "2"; goodsImgUrl is the raw thumbnail value, possibly
         * null or empty.
         */
        void multiGoods(String goodsId,String goodsEvaluateType,String goodsImgUrl);
    }
}
