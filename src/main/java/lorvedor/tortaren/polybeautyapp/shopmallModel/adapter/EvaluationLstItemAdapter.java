/*
 * Shows product evaluations, one row per EvaluateData, each with avatar, nickname, time, star
 * rating, text and a nested four-column grid. setLstDates replaces the list and redraws
 * everything. onCreateViewHolder inflates a row whose holder builds its nested grid once.
 * onBindViewHolder casts the item, replaces empty fields with defaults and fills the views. Avatar
 * loading goes through GlideUtils with a default drawable, and the score string is parsed into the
 * value given to the rating bar.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import lorvedor.tortaren.polybeautyapp.appview.DividerGridItemDecoration;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.EvaluateData;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.util.List;

public class EvaluationLstItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Elements must be EvaluateData; any other object fails the cast in onBindViewHolder, and that
     * row is not filled.
     */
    private List<Object> mDates;

    public EvaluationLstItemAdapter(Context mContext) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    public void setLstDates(List<Object> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_goodsevaluation_itemlayout, parent, false);
        return new EvaluationLstItemViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EvaluationLstItemViewHoder) {
            final EvaluationLstItemViewHoder hoder = (EvaluationLstItemViewHoder) holder;

            if (mDates != null) {
                if (mDates.size() > 0) {
                    EvaluateData data = null;
                    try {
                        // An index outside the list or a failed cast is swallowed and leaves data
                        // null, so the holder is left unchanged.
                        data = (EvaluateData) mDates.get(position);
                    } catch (Exception e) {
                    }
                    if (data != null) {
                        String nickName = data.getNickname();
                        String descript = data.getContent();
                        String personIcon = data.getUserImg();
                        String releaseTime = data.getAddtime();
                        String starNumber = data.getScore();

                        if (TextUtils.isEmpty(nickName)) {
                            nickName = "";
                        }
                        if (TextUtils.isEmpty(descript)) {
                            descript = "";
                        }
                        // An empty avatar address becomes the non-empty text no before it reaches
                        // GlideUtils, which also receives the same drawable for both of its
                        // fallback arguments.
                        if (TextUtils.isEmpty(personIcon)) {
                            personIcon = "no";
                        }
                        if (TextUtils.isEmpty(releaseTime)) {
                            releaseTime = "";
                        }
                        if (TextUtils.isEmpty(starNumber)) {
                            starNumber = "";
                        }
                        hoder.nickNameTxt.setText(nickName);
                        hoder.releaseTimeTxt.setText(releaseTime);
                        hoder.descripTxt.setText(descript);
                        GlideUtils.loadImgUtils(mContext, personIcon, hoder.personImg, R.drawable.default_liveimg, R.drawable.default_liveimg);

                        // Starts at 5, so a missing or unparsable score shows 5: "" and "abc" both
                        // throw in parseFloat and keep 5, while "3.5" gives 3.5.
                        float f = 5;
                        try {
                            f = Float.parseFloat(starNumber);
                        } catch (Exception e) {
                        }
                        // Clicks are turned off on every bind, and then the parsed value is passed
                        // to the bar.
                        hoder.ratingBar.setClickable(false);
                        hoder.ratingBar.setStar(f);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    class EvaluationLstItemViewHoder extends BaseViewHolder2 {
        View itemView;
        @BindView(R.id.recycleview_goodsevaluation_customImg)
        ImageView personImg;
        @BindView(R.id.recycleview_goodsevaluation_nickNameTxt)
        TextView nickNameTxt;
        @BindView(R.id.recycleview_goodsevaluation_releaseTimeTxt)
        TextView releaseTimeTxt;
        @BindView(R.id.recycleview_goodsevaluation_ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.recycleview_goodsevaluation_descripTxt)
        TextView descripTxt;
        @BindView(R.id.recycleview_goodsevaluation_recycleviewImgLst)
        RecyclerView recycleviewImgLst;
        /**
         * Kept per holder together with the adapter below, so each row owns its own nested grid.
         */
        GridLayoutManager gridLayoutManager;
        ShopLstItemAdapter lstItemAdapter;

        EvaluationLstItemViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            // Reads the outer adapter's mContext, so a holder can only be created through an
            // adapter instance. The setup runs once per holder, not per bind, so the divider
            // decoration is added only once; adding it in onBindViewHolder would stack another
            // decoration on each rebind. The grid and the divider both receive 4.
            lstItemAdapter=new ShopLstItemAdapter(mContext);
            gridLayoutManager = new GridLayoutManager(mContext, 4);
            recycleviewImgLst.addItemDecoration(new DividerGridItemDecoration(mContext,4));
            recycleviewImgLst.setLayoutManager(gridLayoutManager);
            recycleviewImgLst.setAdapter(lstItemAdapter);
        }
    }
}
