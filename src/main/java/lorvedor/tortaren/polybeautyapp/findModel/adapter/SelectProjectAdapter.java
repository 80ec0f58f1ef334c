/*
 * Shows ProbjectlstList projects in a RecyclerView, with the creation date split into year, month
 * and day, the project name, a note-count message and a square project image. setmDates replaces
 * the list and redraws all rows, and both getItemCount and onBindViewHolder read that list. The
 * image size comes from the window width on each bind. The image is requested only when binding
 * happens on the main thread.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.findModel.bean.ProbjectlstList;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;

import java.util.List;

public class SelectProjectAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; a null list counts as zero rows.
     */
    private List<ProbjectlstList> mDates;
    private Context mContext;
    private LayoutInflater layoutInflater;

    public SelectProjectAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list and redraws every row; passing null clears the view.
     */
    public void setmDates(List<ProbjectlstList> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_selectproject_itemlayout, parent, false);
        return new SelectProjectViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof SelectProjectViewHoder)) return;
        SelectProjectViewHoder hoder = (SelectProjectViewHoder) holder;
        if (mDates == null || mDates.size() <= 0) return;
        ProbjectlstList list = mDates.get(position);
        String probject_name = list.getProbject_name();
        String createtime = list.getCreatetime();
        String pic = list.getPic();
        String notesDayNum = list.getNotesDayNum();
        // createtime is parsed with the pattern yyyy·MM·dd, using a middle dot between the parts.
        // The helper's result is treated as seconds and multiplied by 1000 before it is split into
        // year, month and day.
        long etimemillions = SmallFeatureUtils.getStringToDate(createtime, "yyyy·MM·dd") * 1000L;
        int year = TimeUtil.getYearByTimeStamp(etimemillions);
        int month = TimeUtil.getMonthByTimeStamp(etimemillions);
        int day = TimeUtil.getDayByTimeStamp(etimemillions);
        hoder.yearTxt.setText(String.valueOf(year));
        hoder.monthTxt.setText(String.valueOf(month));
        hoder.dayTxt.setText(String.valueOf(day));
        String nametext = TextUtils.isEmpty(probject_name) ? "项目名称" : probject_name;
        hoder.projectNameTxt.setText(nametext);
        String imgurl = TextUtils.isEmpty(pic) ? "no" : pic;
        // An empty count becomes "0", so both empty and "0" show the no-notes text. Any other
        // value, such as "3", is placed inside the count sentence.
        String notestext = TextUtils.isEmpty(notesDayNum) ? "0" : notesDayNum;
        if (notestext.equals("0")) {//没有
            hoder.experienceStatesTxt.setText("您目前还没有心得");
        } else {
            hoder.experienceStatesTxt.setText("共有" + notestext + "篇心得");
        }
        int width = SmallFeatureUtils.getWindowWith();
        // The image is made a square with a side of width*5/24 in integer arithmetic; for example,
        // a width of 1080 gives 5400/24 = 225, so the image is 225 by 225.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 5 / 24, width * 5 / 24);
        hoder.projectImg.setLayoutParams(params);
        // Off the main thread the method returns before the image is requested, so the row keeps
        // whatever image it had before.
        if (!Util.isOnMainThread()) return;
        GlideUtils.loadImgUtils(mContext, imgurl, hoder.projectImg, R.drawable.projecticon, R.drawable.projecticon);
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    class SelectProjectViewHoder extends BaseViewHolder2 {

        @BindView(R.id.recycleview_selectproject_projectImg)
        ImageView projectImg;
        @BindView(R.id.recycleview_selectproject_projectTimeTxt)
        TextView projectTimeTxt;
        @BindView(R.id.recycleview_selectproject_yearTxt)
        TextView yearTxt;
        @BindView(R.id.recycleview_selectproject_monthTxt)
        TextView monthTxt;
        @BindView(R.id.recycleview_selectproject_dayTxt)
        TextView dayTxt;
        @BindView(R.id.recycleview_selectproject_projectNameTxt)
        TextView projectNameTxt;
        @BindView(R.id.recycleview_selectproject_experienceStatesTxt)
        TextView experienceStatesTxt;

        /**
         * ButterKnife fills the annotated fields here, before onBindViewHolder first uses them.
         */
        SelectProjectViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
