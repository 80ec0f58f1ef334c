/*
 * Fills a RecyclerView of "experience" notes from a list of FindlstList beans. setmDates swaps in
 * the whole list and refreshes. Each bind writes the note's author, time, text and counters into
 * the row, rebuilds the row's tag chips, and feeds up to three image urls to a nested
 * SquareLstItemAdapter. Each holder builds its own nested adapter and three-column grid once, in
 * its constructor. Every bind then replaces that adapter's data and click listener, so a recycled
 * row shows nothing left over from its previous note.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.tortaren.myapp.adapter2.BaseRecyclerAdapter;
import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.DividerGridItemDecoration;
import lorvedor.tortaren.polybeautyapp.findModel.adapter.SquareLstItemAdapter;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindlstList;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;
import java.util.List;

public class MyExperienceLstAdapter extends RecyclerView.Adapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Held by reference, not copied, and may be null; getItemCount treats null as an empty list.
     */
    private  List<FindlstList> mDates;


    public MyExperienceLstAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater=LayoutInflater.from(mContext);
    }

    /**
     * Replaces the whole list and redraws every row; there is no per-item insert or remove.
     */
    public  void setmDates(List<FindlstList> mDates){
        this.mDates = mDates;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only to resolve the root's layout params.
        View view = layoutInflater.inflate(R.layout.recycleview_myexperiencelst_myitemlayout,parent,false);
        return new ExperienceLstitemViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ExperienceLstitemViewHoder){
            ExperienceLstitemViewHoder viewHoder= (ExperienceLstitemViewHoder) holder;
            // Since getItemCount returns the list size, position is always a valid index here. The
            // size check only guards a list emptied after the count was read.
            if(mDates != null && mDates.size()>0){
                FindlstList findlstList = mDates.get(position);
                if(findlstList !=null){
                    String userContent = findlstList.getContent();
                    String customImgUrl = findlstList.getUserImg();
                    String nickName = findlstList.getUserNickname();
                    String releaseTime = findlstList.getFormatTime();
                    // Blank fields become "" so a recycled row overwrites its old text instead of
                    // keeping it.
                    if(TextUtils.isEmpty(nickName)){
                        nickName="";
                    }
                    // A blank avatar url is replaced by a non-empty marker string before it
                    // reaches GlideUtils, which is given the default person drawable for both of
                    // its drawable arguments.
                    if(TextUtils.isEmpty(customImgUrl)){
                        customImgUrl="no";
                    }
                    if(TextUtils.isEmpty(userContent)){
                        userContent="";
                    }
                    viewHoder.releaseTimeTxt.setText(releaseTime);
                    viewHoder.nickNameTxt.setText(nickName);
                    viewHoder.projectnameTxt.setText(userContent);

                    String likeNum = findlstList.getZan_num();
                    String browseNum = findlstList.getLook_num();
                    String msgNum = findlstList.getComment_num();
                    String countNum= findlstList.getNotesDayCount();
                    // A missing note count shows as one, e.g. null gives "共1篇".
                    if(TextUtils.isEmpty(countNum)){
                        countNum="1";
                    }
                    viewHoder.heartsNumTxt.setText("共"+countNum+"篇");
                    String newGoodNum=likeNum;
                    String newMsgNum=msgNum;
                    // The like and comment counts fall back to "0"; the originals stay unchanged
                    // because the display copies were taken first.
                    if(TextUtils.isEmpty(likeNum)){
                        newGoodNum="0";
                    }
                    if(TextUtils.isEmpty(browseNum)){
                    }
                    if(TextUtils.isEmpty(msgNum)){
                        newMsgNum="0";
                    }
                    viewHoder.goodNumTxt.setText(newGoodNum);
                    viewHoder.msgNumTxt.setText(newMsgNum);

                    //植入项目名
                    viewHoder.horsortLinlayout.removeAllViews();
                    List<String> tag = findlstList.getTag();
                    if(tag != null){
                        for(int i =0 ;i<tag.size() ;i++){
                            String s = tag.get(i);
                            // Each chip is inflated without a parent, then measured with
                            // UNSPECIFIED specs so it has its natural size before it is appended
                            // to the horizontal layout.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.allsort_project_itemlayout, null);
                            TextView projectNameTxt = (TextView) view.findViewById(R.id.allsort_projectitem_projectNameTxt);
                            projectNameTxt.setText(s);
                            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            view.measure(measureSpec,measureSpec);
                            viewHoder.horsortLinlayout.addView(view);
                        }
                    }
                    GlideUtils.loadImgUtils(mContext,customImgUrl,viewHoder.customImg,R.drawable.default_personimg,R.drawable.default_personimg);
                    List<String> imgLst = findlstList.getImg_arry();
                    // An empty list is kept ready so a note without images still clears the nested
                    // grid.
                    List<String> newImgLst = new ArrayList<>();
                    if(imgLst != null){
                        // The nested grid shows at most three images, one grid row. For example,
                        // five urls show the first three, and two urls pass through as they are.
                        if(imgLst.size() > 3){
                            for(int j=0 ;j<3 ;j++){
                                newImgLst.add(imgLst.get(j));
                            }
                            viewHoder.lstItemAdapter.setData(newImgLst);
                            viewHoder.lstItemAdapter.notifyDataSetChanged();
                        }else {
                            viewHoder.lstItemAdapter.setData(imgLst);
                            viewHoder.lstItemAdapter.notifyDataSetChanged();
                        }
                    } else {
                        viewHoder.lstItemAdapter.setData(newImgLst);
                        viewHoder.lstItemAdapter.notifyDataSetChanged();
                    }
                    // Copied to a final local so the anonymous listener below can capture it.
                    final String findID = findlstList.getNotesId();
                    // Set on every bind, so the listener always refers to the current note's id
                    // rather than a recycled one. Tapping a thumbnail puts that id in an Intent
                    // extra and shows a toast when it is empty.
                    viewHoder.lstItemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener2() {
                        @Override
                        public void onItemClick(View view, int postion, Object object) {
                            Intent intent = new Intent();
                            intent.putExtra("notesDayId",findID);
                            if(TextUtils.isEmpty(findID)){
                                SmallFeatureUtils.Toast("心得不存在");
                            }
                        }
                    });
                }
            }
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs before setmDates is called.
        return mDates==null? 0:mDates.size();
    }



    /**
     * A row holder whose nested image grid is built once per holder, not per bind, so scrolling
     * only swaps data.
     */
    class ExperienceLstitemViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_myframeexperiencelst_customImg)
        ImageView customImg;
        @BindView(R.id.recycleview_myframeexperiencelst_nickNameTxt)
        TextView nickNameTxt;
        @BindView(R.id.recycleview_myframeexperiencelst_releaseTimeTxt)
        TextView releaseTimeTxt;
        @BindView(R.id.recycleview_myframeexperiencelst_projectnameTxt)
        TextView projectnameTxt;
        @BindView(R.id.recycleview_myframeexperiencelst_recycleviewImgLst)
        RecyclerView recycleviewImgLst;
        @BindView(R.id.recycleview_myframeexperiencelst_horsortLinlayout)
        LinearLayout horsortLinlayout;
        @BindView(R.id.recycleview_myframeexperiencelst_msgNumTxt)
        TextView msgNumTxt;
        @BindView(R.id.recycleview_myframeexperiencelst_goodNumTxt)
        TextView goodNumTxt;
        @BindView(R.id.recycleview_myframeexperiencelst_heartsNumTxt)
        TextView heartsNumTxt;

        SquareLstItemAdapter lstItemAdapter;
        GridLayoutManager gridLayoutManager;
        ExperienceLstitemViewHoder(View itemView) {
            super(itemView);
            // Must run before the grid setup below; until it does, recycleviewImgLst is still
            // null.
            ButterKnife.bind(this,itemView);
            lstItemAdapter = new SquareLstItemAdapter(mContext);
            // The three columns match the three-image cap applied in onBindViewHolder.
            gridLayoutManager = new GridLayoutManager(mContext,3);
            recycleviewImgLst.addItemDecoration(new DividerGridItemDecoration(mContext,3));
            recycleviewImgLst.setLayoutManager(gridLayoutManager);
            recycleviewImgLst.setAdapter(lstItemAdapter);
        }
    }
}
