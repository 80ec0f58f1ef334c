/*
 * Shows ExpertCommentInfo reviews in a RecyclerView. setmDates swaps the backing list and redraws,
 * onCreateViewHolder inflates one row per holder, and onBindViewHolder copies nickname, time,
 * comment text, star score and avatar of the item at that position into the holder, replacing
 * empty values with defaults. ExpertReviewlistViewHoder gets its views through ButterKnife in its
 * constructor, and an ItemGoodClickInterface listener can be stored through setGoodClickInterface.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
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

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.ExpertCommentInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.util.List;

public class ExpertReviewlistAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Backing list; null is allowed and counts as zero rows in getItemCount.
     */
    private List<ExpertCommentInfo> mDates;
    private ItemGoodClickInterface goodClickInterface;


    /**
     * Stores the caller's list reference and redraws every row; a later change made by the caller
     * to the same list shows only after another notify.
     */
    public void setmDates(List<ExpertCommentInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    public ExpertReviewlistAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the row's layout params be read.
        View itemView = layoutInflater.inflate(R.layout.recycleview_expertreviewlst_itemlayout, viewGroup, false);
        return new ExpertReviewlistViewHoder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ExpertReviewlistViewHoder) {
            ExpertReviewlistViewHoder hoder = (ExpertReviewlistViewHoder) holder;
            ExpertCommentInfo dataItem = null;
            // A null list or an out-of-range position throws here; the exception is swallowed and
            // dataItem stays null.
            try {
                dataItem = mDates.get(position);
            } catch (Exception e) {

            }
            // With no item the holder's views are left as they were from any earlier bind.
            if (dataItem == null) {
                return;
            }
            String nickname = dataItem.getNickname();
            String comments = dataItem.getComments();
            String userImg = dataItem.getUserImg();
            String addtime = dataItem.getAddtime();
            String score = dataItem.getScore();

            if (TextUtils.isEmpty(nickname)) nickname = "";
            if (TextUtils.isEmpty(comments)) comments = "";
            if (TextUtils.isEmpty(userImg)) userImg = "no";
            if (TextUtils.isEmpty(addtime)) addtime = "";
            // An empty score is treated as a full five, so a review without a score shows five
            // stars.
            if (TextUtils.isEmpty(score)) score = "5.0";
            float star = 5.0f;
            // Parsing e.g. "4.5" gives 4.5f; a value such as "abc" throws, and star keeps its
            // default of 5.0f.
            try {
                star = Float.parseFloat(score);
            } catch (Exception e) {

            }

            hoder.nicknameTxt.setText(nickname);
            hoder.commentTimeTxt.setText(addtime);
            hoder.contentTxt.setText(comments);
            hoder.ratingBar.setStar(star);

            // An empty avatar path was replaced with "no" above; the default person drawable is
            // passed for both drawable arguments.
            GlideUtils.loadImgUtils(mContext, userImg, hoder.personImg, R.drawable.default_personimg, R.drawable.default_personimg);

        }

    }


    public void setGoodClickInterface(ItemGoodClickInterface goodClickInterface) {
        this.goodClickInterface = goodClickInterface;
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, 0 when no list has been set.
        return mDates == null ? 0 : mDates.size();
    }


    /**
     * ButterKnife.bind locates the binding class by this holder's binary name,
     * ExpertReviewlistAdapter$ExpertReviewlistViewHoder plus _ViewBinding, so renaming either
     * class must be matched in the binding class name.
     */
    class ExpertReviewlistViewHoder extends BaseViewHolder2 {
        View itemView;

        ExpertReviewlistViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.recycleview_expertreviewlst_personImg)
        ImageView personImg;
        @BindView(R.id.recycleview_expertreviewlst_nicknameTxt)
        TextView nicknameTxt;
        @BindView(R.id.recycleview_expertreviewlst_commentTimeTxt)
        TextView commentTimeTxt;
        @BindView(R.id.recycleview_expertreviewlst_ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.recycleview_expertreviewlst_goodNumTxt)
        TextView goodNumTxt;
        @BindView(R.id.recycleview_expertreviewlst_goodPriceImg)
        ImageView goodPriceImg;
        @BindView(R.id.recycleview_expertreviewlst_contentTxt)
        TextView contentTxt;
        @BindView(R.id.recycleview_expertreviewlst_goodPriceLinlayout)
        LinearLayout goodPriceLinlayout;

    }


    /**
     * Receives an id and the row position for a good click; the adapter only keeps the registered
     * instance in goodClickInterface.
     */
    public interface ItemGoodClickInterface {
        void clickItemgood(String id, int position);
    }

}
