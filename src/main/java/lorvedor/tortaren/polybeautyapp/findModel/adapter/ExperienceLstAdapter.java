/*
 * Shows a list of CommentInfo entries in a RecyclerView, one inflated row per entry with avatar,
 * nickname, a year/month/day date, comment text and a like count. setmDates replaces the list and
 * refreshes all rows, and getItemCount and onBindViewHolder both read that same list. A tap on a
 * row's like area is passed, with that entry's id, to the ItemGoodClickInterface most recently
 * set. The adapter never changes the count or like state itself, so the caller must supply a new
 * list to show a change.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.content.Context;
import android.graphics.Color;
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
import lorvedor.tortaren.polybeautyapp.findModel.bean.CommentInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;

import java.util.List;

public class ExperienceLstAdapter extends RecyclerView.Adapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Held by reference rather than copied; null behaves like an empty list.
     */
    private List<CommentInfo> mDates;

    public ExperienceLstAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list and redraws every row; passing null empties the view because
     * getItemCount then returns 0.
     */
    public void setmDates(List<CommentInfo> lists) {
        this.mDates = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_experiencelst_itemlayout, parent, false);
        return new ExperienceLstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ExperienceLstViewHoder)) return;
        ExperienceLstViewHoder hoder = (ExperienceLstViewHoder) holder;
        // Guards against a bind arriving while the list is null or empty, in which case the row
        // keeps its old content.
        if (mDates == null || mDates.size() <= 0) return;
        CommentInfo info = mDates.get(position);
        if (info == null) return;
        final String url = info.getUrl();
        final String nickname = info.getNickname();
        String zan_num = info.getZan_num();
        String addtime = info.getAddtime();
        String comment = info.getComment();
        // addtime is read as seconds since the epoch and scaled to milliseconds, so "1500000000"
        // becomes 1500000000000. A null or non-numeric value makes parseLong throw, and the row
        // then shows the current date instead.
        long timeMillion = 0;
        try {
            timeMillion = Long.parseLong(addtime) * 1000L;
        } catch (Exception e) {
            timeMillion = System.currentTimeMillis();
        }
        int timeInt = TimeUtil.getYearByTimeStamp(timeMillion);
        int month = TimeUtil.getMonthByTimeStamp(timeMillion);
        int day = TimeUtil.getDayByTimeStamp(timeMillion);
        hoder.yearTxt.setText(String.valueOf(timeInt));
        hoder.monthTxt.setText(String.valueOf(month));
        hoder.dayTxt.setText(String.valueOf(day));
        // Empty fields get fallbacks: the string "no" as the image source, a fixed placeholder
        // nickname, and "0" as the like count. As a result, the image loader and the text views
        // never receive null or empty text here.
        String urltext = TextUtils.isEmpty(url) ? "no" : url;
        String nishText = TextUtils.isEmpty(nickname) ? "昵称" : nickname;
        String zantxt = TextUtils.isEmpty(zan_num) ? "0" : zan_num;
        hoder.userNicknameTxt.setText(nishText);
        hoder.goodNumTxt.setText(zantxt);
        GlideUtils.loadImgUtils(mContext, urltext, hoder.userImg, R.drawable.default_personimg, R.drawable.default_personimg);
        final String goodid = info.getId();
        // A new listener is attached on every bind so that a recycled row reports the id of the
        // entry it now shows. goodClickInterface is read when the tap happens, so a callback set
        // after binding still receives it.
        hoder.goodNumLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodClickInterface != null) {
                    goodClickInterface.clickItemgood(goodid);
                }
            }
        });
        String contenttext = TextUtils.isEmpty(comment)?"":comment;
        hoder.contentTxt.setText(contenttext);
        // Only the exact string "true" counts as liked; null or any other text counts as not
        // liked.
        boolean stated = "true".equals(info.getIsLike()) ? true : false;
        // When liked, the icon is unselected and the count gets the light colour. When not liked,
        // the icon is selected and the count is grey.
        if (stated) {
            hoder.goodNumImg.setSelected(false);
            hoder.goodNumTxt.setTextColor(Color.parseColor("#f4c7a4"));
        } else {
            hoder.goodNumImg.setSelected(true);
            hoder.goodNumTxt.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Null until setGoodClickInterface is called; taps on the like area do nothing while it is
     * null.
     */
    private ItemGoodClickInterface goodClickInterface;

    public void setGoodClickInterface(ItemGoodClickInterface goodClickInterface) {
        this.goodClickInterface = goodClickInterface;
    }

    public interface ItemGoodClickInterface {
        void clickItemgood(String itemsid);
    }

    @Override
    public int getItemCount() {
        // Gives a row count of 0 for a null list, so onBindViewHolder is not asked for rows.
        return mDates == null ? 0 : mDates.size();
    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife from the ids in
     * recycleview_experiencelst_itemlayout.
     */
    class ExperienceLstViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_experiencelst_userImg)
        ImageView userImg;
        @BindView(R.id.recycleview_experiencelst_userNicknameTxt)
        TextView userNicknameTxt;
        @BindView(R.id.recycleview_experiencelst_yearTxt)
        TextView yearTxt;
        @BindView(R.id.recycleview_experiencelst_monthTxt)
        TextView monthTxt;
        @BindView(R.id.recycleview_experiencelst_dayTxt)
        TextView dayTxt;
        @BindView(R.id.recycleview_experiencelst_contentTxt)
        TextView contentTxt;
        @BindView(R.id.recycleview_experiencelst_goodNumLin)
        LinearLayout goodNumLin;
        @BindView(R.id.recycleview_experiencelst_goodNumTxt)
        TextView goodNumTxt;
        @BindView(R.id.recycleview_experiencelst_goodNumImg)
        ImageView goodNumImg;

        ExperienceLstViewHoder(View view) {
            super(view);
            // Binds the fields at creation, so they are set before the first onBindViewHolder
            // reads them.
            ButterKnife.bind(this, view);
        }
    }
}
