/*
 * Shows the list of experts in a RecyclerView. setmDates replaces the list and redraws it,
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills a row from one
 * GetListlist. Each row shows name, job title, a read-only star score, a "recommended" or
 * "certified" badge with an optional brief, the avatar, and as many good-at tags as fit on one
 * line. Rows are recycled, so each bind resets the badge, the brief and the tag row.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.adapter;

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
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.appview.tag.Tag;
import lorvedor.tortaren.polybeautyapp.appview.tag.TagListView;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.GetListlist;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家列表
 */

public class ConsultLstAdapter extends RecyclerView.Adapter {
    /**
     * Inflater built once from the context and reused for every row.
     */
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<GetListlist> mDates;
    private final List<Tag> mTags = new ArrayList<>();

    public ConsultLstAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the given list itself rather than a copy and redraws all rows; passing null makes the
     * item count 0.
     */
    public void setmDates(List<GetListlist> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.recycleview_consultlst_itemlayout, parent, false);
        return new ConsultLstViewHoder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConsultLstViewHoder) {
            ConsultLstViewHoder consultLstViewHoder = (ConsultLstViewHoder) holder;
            // An empty list or a null entry leaves the row as it was inflated or last bound.
            if (mDates==null||mDates.size()<=0){
                return;
            }
            GetListlist listlist = mDates.get(position);
            if (listlist==null){
                return;
            }
            String nicknameStr=listlist.getNickname();//名字
            String jobTitleStr=listlist.getJobTitle();//职称
            String scoreStr=listlist.getScore();//评分 数值
            boolean isPushStatus=listlist.isPush();
            String lvliStr=listlist.getLvli();//简介
            List<String> goodAtStrlist=listlist.getGoodAt();//擅长list
            String imgUrlStr=listlist.getImg();
            // An empty image URL is replaced by "no" before being passed to GlideUtils together
            // with the default avatar drawable.
            if(TextUtils.isEmpty(imgUrlStr)){
                imgUrlStr="no";
            }
            if (TextUtils.isEmpty(lvliStr)){
                lvliStr="简介";
            }
            if (TextUtils.isEmpty(nicknameStr)){
                nicknameStr="";
            }
            if (TextUtils.isEmpty(jobTitleStr)){
                jobTitleStr="";
            }
            // The star value stays 5.0 when parsing fails: for example "4.5" gives 4.5f, but null
            // or "abc" throws, the exception is swallowed, and 5 stars are shown.
            float starScore=5.0f;
            try {
                starScore = Float.parseFloat(scoreStr);
            }catch (Exception e){
            }
            consultLstViewHoder.surnameTxt.setText(nicknameStr);
            consultLstViewHoder.technicaltitleTxt.setText(jobTitleStr);
            // Not clickable, so the star bar only displays the score.
            consultLstViewHoder.ratingBar.setClickable(false);
            consultLstViewHoder.ratingBar.setStar(starScore);
            // Both branches set the text, the selected state and the brief's visibility, so a
            // recycled row never keeps the badge of an earlier expert.
            if (isPushStatus){
                consultLstViewHoder.doctortypeTxt.setText("推荐");
                consultLstViewHoder.doctortypeTxt.setSelected(true);
                consultLstViewHoder.briefInfoTxt.setVisibility(View.VISIBLE);
                consultLstViewHoder.briefInfoTxt.setText(lvliStr);
            }else {
                consultLstViewHoder.doctortypeTxt.setSelected(false);
                consultLstViewHoder.doctortypeTxt.setText("认证");
                consultLstViewHoder.briefInfoTxt.setVisibility(View.GONE);
            }
            GlideUtils.loadImgUtils(mContext,imgUrlStr,consultLstViewHoder.personImg,R.drawable.default_personimg,R.drawable.default_personimg);
            // A recycled row still holds the tag views of its previous item; without clearing,
            // tags would pile up.
            consultLstViewHoder.horsortLinlayout.removeAllViews();//要清空
            int windowWith= SmallFeatureUtils.getWindowWith();
            // The line width for tags is the screen width minus 60 px.
            int maxWidth=windowWith-60;
            int alltagsWidth=0;
            if (goodAtStrlist!=null) {
                //只添加累计宽度不超过一行的擅长项目
                for (int j=0;j<goodAtStrlist.size();j++) {
                    String goodatStr=goodAtStrlist.get(j);
                    // A new tag view is inflated for each good-at item with no parent, so it can
                    // be measured and added to the row.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.allsort_project_itemlayout, null);
                    TextView projectNameTxt = (TextView) view.findViewById(R.id.allsort_projectitem_projectNameTxt);
                    projectNameTxt.setText(goodatStr);
                    // Measuring with UNSPECIFIED gives the tag's natural width, before it is
                    // placed in the row.
                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    view.measure(spec, spec);
                    // Every tag adds its width plus 80, even tags that are skipped. For example,
                    // with a 1080 px screen the limit is 1020; tags 200, 300 and 400 wide sum to
                    // 280, 660 and 1140, so the third is dropped. After the first overflow the sum
                    // only grows, so no later tag is added.
                    alltagsWidth=alltagsWidth+view.getMeasuredWidth()+80;
                    Logger.d("位置:"+position);
                    Logger.d("alltagsWidth-->" + alltagsWidth);
                    Logger.d("width-->" + windowWith);
                    if (alltagsWidth < maxWidth) {
                        consultLstViewHoder.horsortLinlayout.addView(view);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDates == null ? 0 : mDates.size();
    }

    /**
     * Holder for one expert row; ButterKnife fills its view fields in the constructor through the
     * generated binding class.
     */
    class ConsultLstViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recyclevie_consultlst_personImg)
        ImageView personImg;//头像
        @BindView(R.id.recyclevie_consultlst_surnameTxt)
        TextView surnameTxt;//姓名
        @BindView(R.id.recyclevie_consultlst_technicaltitleTxt)
        TextView technicaltitleTxt;//职称
        @BindView(R.id.recyclevie_consultlst_ratingBar)
        RatingBar ratingBar;//评分
        @BindView(R.id.recyclevie_consultlst_hospitalTxt)
        TextView hospitalTxt;//专家所属医院
        @BindView(R.id.recyclevie_consultlst_horsortLinlayout)
        LinearLayout horsortLinlayout;//擅长项目
        @BindView(R.id.recyclevie_consultlst_taglistView)
        TagListView taglistView;
        @BindView(R.id.recyclevie_consultlst_briefInfoTxt)
        TextView briefInfoTxt;
        @BindView(R.id.recyclevie_consultlst_doctortypeTxt)
        TextView doctortypeTxt;

        ConsultLstViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
