/*
 * Fills a RecyclerView with experience-note rows from a list of OtherListData, and each row nests
 * a three-column grid of up to three images through SquareLstItemAdapter. setmDates stores the
 * list together with a mode string. In the mode "myexperience" the view-count block and comment
 * indicator are hidden and image taps open nothing; any other mode shows them and opens
 * ExperienceDetailsActivity, finishing the current activity. Like taps are not handled here but
 * are forwarded, with the note id and row position, to the ItemGoodClickInterface registered by
 * setGoodClickInterface. Holders are recycled, so onBindViewHolder sets every row part it touches
 * on each bind rather than relying on what the holder held before.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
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
import lorvedor.tortaren.polybeautyapp.findModel.activity.ExperienceDetailsActivity;
import lorvedor.tortaren.polybeautyapp.findModel.adapter.SquareLstItemAdapter;
import lorvedor.tortaren.polybeautyapp.findModel.bean.OtherListData;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块功能描述：我的心得列表
 */
public class ExperienceLstitemAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Row data, held by reference from setmDates; null means no rows.
     */
    private List<OtherListData> mDates;
    /**
     * Receives like taps; while it is null, like taps are ignored.
     */
    private ItemGoodClickInterface goodClickInterface;
    /**
     * Mode string from setmDates; it is compared with "myexperience" on each bind and each image
     * tap without a null check, so setmDates must run before any row binds.
     */
    private String adapterType;
    /**
     * The context also serves as the activity that image taps start from and finish, so in any
     * mode other than "myexperience" it must be an AppCompatActivity.
     */
    public  ExperienceLstitemAdapter(Context context) {
        this.mContext=context;
        layoutInflater= LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list and the mode together, because every bind reads both.
     */
    public void setmDates(List<OtherListData> mDates,String adaptType) {
        this.mDates = mDates;
        notifyDataSetChanged();
        adapterType=adaptType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves adding it to RecyclerView.
        View view=layoutInflater.inflate(R.layout.recycleview_myexperiencelst_itemlayout,parent,false);
        return new ExperienceLstitemViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ExperienceLstitemViewHoder){
            final ExperienceLstitemViewHoder hoder= (ExperienceLstitemViewHoder) holder;
            // Guards get(position); getItemCount already returns zero for a null list.
            if(null!=mDates&&mDates.size()>0){
                OtherListData data=mDates.get(position);
                if(null!=data){

                    String d=data.getD();
                    String m=data.getM();
                    String content=data.getContent();
                    // Missing text falls back to fixed placeholders: empty content shows a
                    // placeholder string, an empty day shows "00" and an empty month shows "01日".
                    if(TextUtils.isEmpty(content))content="暂无";
                    if(TextUtils.isEmpty(d))d="00";
                    if(TextUtils.isEmpty(m))m="01日";
                    hoder.dayTimeTxt.setText(d);
                    hoder.mounthTimeTxt.setText(m);
                    hoder.projectnameTxt.setText(content);
                    //点赞数量zan_num
                    //浏览量look_num
                    //评论数量comment_num
                    String zan_num=data.getZan_num();
                    String look_num=data.getLook_num();
                    String comment_num=data.getComment_num();
                    // Counts arrive as strings and are shown unparsed; a null or empty count shows
                    // "0".
                    if(TextUtils.isEmpty(zan_num))zan_num="0";
                    if(TextUtils.isEmpty( look_num))look_num="0";
                    if(TextUtils.isEmpty(comment_num))comment_num="0";
                    hoder.goodNumTxt.setText(zan_num);
                    hoder.msgNumTxt.setText(comment_num);
                    hoder.seeNumTxt.setText(look_num);
                    //tag
                    hoder.horsortLinlayout.removeAllViews();
                    List<String>tag=data.getTag();
                    if(tag!=null)
                        for(int i=0;i<tag.size();i++){
                            String name=tag.get(i);
                            // Each tag gets its own inflated chip with no parent, so addView gives
                            // it the LinearLayout's default layout params.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.allsort_project_itemlayout, null);
                            TextView txt = (TextView) view.findViewById(R.id.allsort_projectitem_projectNameTxt);
                            txt.setText(name);
                            // Measuring with UNSPECIFIED specs lets the chip report its natural
                            // size before it is added.
                            int w = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            int h = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            view.measure(w, h);
                            hoder.horsortLinlayout.addView(view);
                        }
                    //img_arry
                    List<String>imgArry=data.getImg_arry();
                    // imgArry2 serves both as the trimmed copy and as the empty list for a note
                    // without images, so the grid is cleared rather than keeping a recycled row's
                    // images.
                    List<String>imgArry2=new ArrayList<>();
                    if(null!=imgArry){
                        // Only the first three images are shown: with five URLs, indexes 0, 1 and
                        // 2 are copied and 3 and 4 dropped; three or fewer are passed on as the
                        // same list.
                        if(imgArry.size()>3){
                            for(int p=0;p<3;p++){
                                imgArry2.add(imgArry.get(p));
                            }
                            hoder.lstItemAdapter.setData(imgArry2);
                            hoder.lstItemAdapter.notifyDataSetChanged();
                        }else {
                            hoder.lstItemAdapter.setData(imgArry);
                            hoder.lstItemAdapter.notifyDataSetChanged();
                        }

                    }else {
                        hoder.lstItemAdapter.setData(imgArry2);
                        hoder.lstItemAdapter.notifyDataSetChanged();
                    }
                    //设置点击事件
                    final String findID=data.getNotesDayId();
                   final String state=data.getState();

                    // Any image tap acts on the whole note; the tapped image's position and object
                    // are not used.
                    hoder.lstItemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener2() {
                        @Override
                        public void onItemClick(View v, int position, Object o) {
                            Intent intent=new Intent();
                            intent.putExtra("findID",findID);
                            intent.putExtra("state",state);
                            // An empty or null id shows a toast instead of navigating.
                            if(TextUtils.isEmpty(findID)){
                                SmallFeatureUtils.Toast("心得不存在");
                            }else {
                                // In "myexperience" mode the tap does nothing; otherwise the
                                // details screen starts and AppManager finishes the current
                                // activity, which casts mContext to AppCompatActivity.
                                if (!adapterType.equals("myexperience")){
                                    intent.setClass(mContext,ExperienceDetailsActivity.class);
                                    mContext.startActivity(intent);
                                    AppManager.getAppManager().finishActivity((AppCompatActivity) mContext);
                                }
                            }
                        }
                    });

                    //点赞按钮isLike
                    boolean isGood="true".equals(data.getIsLike())?true:false;
                    // A liked note (isLike exactly "true") shows the icon unselected with the
                    // #f4c7a4 text colour; anything else, including null, shows it selected with
                    // #999999. The label is the same in both branches.
                    if(isGood){
                        hoder.goodPriceImg.setSelected(false);
                        hoder.goodPriceTxt.setText("赞");
                        hoder.goodPriceTxt.setTextColor(Color.parseColor("#f4c7a4"));
                    }else {
                        hoder.goodPriceImg.setSelected(true);
                        hoder.goodPriceTxt.setText("赞");
                        hoder.goodPriceTxt.setTextColor(Color.parseColor("#999999"));
                    }
                    //如果是我的心得，隐藏浏览量，评论数
                    if(adapterType.equals("myexperience")){
                        // Visibility is set in both branches so that a holder recycled after
                        // setmDates changed the mode does not keep the other mode's state.
                        hoder.seeNumLin.setVisibility(View.GONE);
                        hoder.msgNumView.setVisibility(View.GONE);
                    }else {
                        hoder.seeNumLin.setVisibility(View.VISIBLE);
                        hoder.msgNumView.setVisibility(View.VISIBLE);
                    }
                    //点赞
                    final String notesDayId = data.getNotesDayId();
                    // The adapter changes neither the count nor the icon itself; any update must
                    // come from the registered interface, for example through a new setmDates
                    // call.
                    hoder.goodPriceLin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(goodClickInterface!=null){
                                goodClickInterface.clickgood(notesDayId,position);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Callback for like taps: id is the note's getNotesDayId value, possibly null or empty, and
     * pos is the adapter position at bind time.
     */
    public interface ItemGoodClickInterface{
        public void clickgood(String id,int pos);
    }
    /**
     * Registering replaces any earlier listener; passing null turns like taps off.
     */
    public void setGoodClickInterface(ItemGoodClickInterface goodClickInterface){
        this.goodClickInterface=goodClickInterface;
    }
    @Override
    public int getItemCount() {
        // Row count follows the list size; a null list gives zero rows.
        return mDates==null?0:mDates.size();
    }
    /**
     * Holder for one note row; as an inner class it uses the adapter's mContext and keeps a
     * reference to its adapter.
     */
    class ExperienceLstitemViewHoder extends BaseViewHolder2{
        @BindView(R.id.recycleview_myexperiencelst_dayTimeTxt)
        TextView dayTimeTxt;
        @BindView(R.id.recycleview_myexperiencelst_mounthTimeTxt)
        TextView mounthTimeTxt;
        @BindView(R.id.recycleview_myexperiencelst_projectnameTxt)
        TextView projectnameTxt;
        @BindView(R.id.recycleview_myexperiencelst_recycleviewImgLst)
        RecyclerView recycleviewImgLst;
        @BindView(R.id.recycleview_myexperiencelst_horsortLinlayout)
        LinearLayout horsortLinlayout;
        @BindView(R.id.recycleview_myexperiencelst_seeNumLin)
        LinearLayout seeNumLin;
        @BindView(R.id.recycleview_myexperiencelst_seeNumTxt)
        TextView seeNumTxt;
        @BindView(R.id.recycleview_myexperiencelst_msgNumTxt)
        TextView msgNumTxt;
        @BindView(R.id.recycleview_myexperiencelst_goodNumTxt)
        TextView goodNumTxt;
        @BindView(R.id.recycleview_myexperiencelst_goodPriceLin)
        LinearLayout goodPriceLin;
        @BindView(R.id.recycleview_myexperiencelst_goodPriceImg)
        ImageView goodPriceImg;
        @BindView(R.id.recycleview_myexperiencelst_goodPriceTxt)
        TextView goodPriceTxt;
        @BindView(R.id.recycleview_myexperiencelst_msgNumView)
        View msgNumView;
        /**
         * Each holder owns its own image-grid adapter and layout manager, created once and reused
         * across binds.
         */
        SquareLstItemAdapter lstItemAdapter;
        GridLayoutManager gridLayoutManager;
        ExperienceLstitemViewHoder(View v){
            super(v);
            ButterKnife.bind(this,v);
            // ButterKnife.bind must come first, since recycleviewImgLst is null until binding
            // fills it.
            lstItemAdapter=new SquareLstItemAdapter(mContext);
            gridLayoutManager=new GridLayoutManager(mContext,3);
            // The divider and the GridLayoutManager both use 3 columns, matching the three-image
            // cap in onBindViewHolder.
            recycleviewImgLst.addItemDecoration(new DividerGridItemDecoration(mContext, 3));
            recycleviewImgLst.setLayoutManager(gridLayoutManager);
            recycleviewImgLst.setAdapter(lstItemAdapter);
        }
    }
}
