/*
 * Shows a list of store comments in a RecyclerView, one row per StoreCommentInfo. setmDates
 * replaces the list and redraws everything, and getItemCount follows its size. onCreateViewHolder
 * inflates a row layout whose views the nested holder binds through ButterKnife. onBindViewHolder
 * fills that row with a star score, nickname, time, text and an avatar loaded through GlideUtils,
 * swapping empty or missing fields for fixed fallback values first.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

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
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.StoreCommentInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.util.List;

/**
 * 门店评价
 */

public class StoreEvaluationLstAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<StoreCommentInfo> mDates;
    public StoreEvaluationLstAdapter(Context context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, and notifyDataSetChanged rebinds every visible row; passing
     * null empties the view, since getItemCount then returns 0.
     */
    public void setmDates(List<StoreCommentInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_storeevaluation_itemlayout,parent,false);
        return new StoreEvaluationLstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StoreEvaluationLstViewHoder){
            StoreEvaluationLstViewHoder viewHoder = (StoreEvaluationLstViewHoder) holder;

            if (mDates != null && mDates.size() > 0) {
                // position comes from RecyclerView and stays below getItemCount, which is the size
                // of this same list.
                final StoreCommentInfo data = mDates.get(position);
                if (data != null){
                    String currt_num = data.getScore();
                    // The score arrives as a string: "3.5" yields 3.5 stars, while a null or
                    // unparsable value such as "abc" throws inside parseFloat, the exception is
                    // caught, and the row shows the default 5.0.
                    float float_num = 5.0f;
                    try {
                        float_num = Float.parseFloat(currt_num);
                    }catch (Exception e){

                    }
                    viewHoder.ratingBar.setStar(float_num);

                    String nickName = data.getNickname();//昵称
                    String descrip = data.getComments();//描述
                    String imgUrl = data.getUserImg();
                    String evaluateTime = data.getAddtime();

                    // An empty avatar URL becomes "no", an empty time shows as blank, and an empty
                    // nickname or description gets fixed placeholder text, so each bound row sets
                    // all three text views and a recycled row keeps none of its previous item's
                    // text.
                    imgUrl = TextUtils.isEmpty(imgUrl) ? "no" : imgUrl;
                    evaluateTime = TextUtils.isEmpty(evaluateTime) ? "" : evaluateTime;
                    nickName = TextUtils.isEmpty(nickName) ? "昵称" : nickName;
                    descrip = TextUtils.isEmpty(descrip) ? "暂无" : descrip;

                    viewHoder.nickNameTxt.setText(nickName);
                    viewHoder.evaluationTimeTxt.setText(evaluateTime);
                    viewHoder.descripTxt.setText(descrip);
                    GlideUtils.loadImgUtils(mContext,imgUrl,viewHoder.personImg,R.drawable.projecticon,R.drawable.projecticon);
                }
            }

        }
    }
    private ItemGoodClickInterface goodClickInterface;
    public void setGoodClickInterface(ItemGoodClickInterface goodClickInterface) {
        this.goodClickInterface = goodClickInterface;
    }
    public interface ItemGoodClickInterface {
        void clickItemgood(String id);
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is bound before setmDates supplies data.
        return mDates == null ? 0 : mDates.size();
    }

    /**
     * Row holder; ButterKnife.bind fills the five annotated fields from itemView by id when the
     * holder is built.
     */
    class StoreEvaluationLstViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_storeevaluation_personImg)
        ImageView personImg;
        @BindView(R.id.recycleview_storeevaluation_nickNameTxt)
        TextView nickNameTxt;
        @BindView(R.id.recycleview_storeevaluation_evaluationTimeTxt)
        TextView evaluationTimeTxt;
        @BindView(R.id.recycleview_storeevaluation_ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.recycleview_storeevaluation_descripTxt)
        TextView descripTxt;
        StoreEvaluationLstViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
