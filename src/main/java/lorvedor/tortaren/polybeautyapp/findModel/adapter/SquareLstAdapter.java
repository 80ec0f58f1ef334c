/*
 * Displays a feed of posts, one FindlstList per row. Each row shows the author's avatar and name,
 * publish time, tag labels, up to three images, a description, view, comment and like counts, a
 * like control and a follow button. setmDates swaps in the list and redraws, and
 * onCreateViewHolder builds a holder that creates its nested image grid once. onBindViewHolder
 * fills the row, using placeholders for empty fields. Avatar and image clicks start activities
 * directly, while like and follow clicks go back through two optional callback interfaces that the
 * host sets.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.adapter2.BaseRecyclerAdapter;
import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.prefs.PreferencesHelper;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.DividerGridItemDecoration;
import lorvedor.tortaren.polybeautyapp.findModel.activity.ExperienceDetailsActivity;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindlstList;
import lorvedor.tortaren.polybeautyapp.personalModel.activity.PersonalActivity;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw adapter type, so onBindViewHolder has to cast each holder back to
 * SquareLstViewHoder itself.
 */
public class SquareLstAdapter extends RecyclerView.Adapter {
    private List<FindlstList> mDates;
    private Context mContext;

    public SquareLstAdapter(Context context) {

        // Read on every bind to fetch the logged-in user's id under the key "uid".
        preferenceUtil = new PreferencesHelper(context);

        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference and redraws every row. A null list yields zero rows
     * through getItemCount.
     */
    public void setmDates(List<FindlstList> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    protected PreferencesHelper preferenceUtil;
    private LayoutInflater layoutInflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_squarelst_layout, parent, false);
        return new SquareLstViewHoder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are recycled, so every view state an earlier item may have set must be overwritten
        // here.
        if (holder instanceof SquareLstViewHoder) {
            final SquareLstViewHoder hoder = (SquareLstViewHoder) holder;
            if (mDates != null && mDates.size() > 0) {

                final FindlstList findlstList = mDates.get(position);
                if (findlstList != null) {
                    String zan_num = findlstList.getZan_num();
                    String look_num = findlstList.getLook_num();
                    String comment_num = findlstList.getComment_num();
                    String userImg = findlstList.getUserImg();

                    String userName = findlstList.getUserName();
                    String time = findlstList.getTime();
                    final String uid1 = findlstList.getUid();

                    // Empty fields get placeholders: a default name, the string "no" as the avatar
                    // source, and "0" for each count. For example, a null zan_num with look_num
                    // "12" shows 0 likes and 12 views.
                    if (TextUtils.isEmpty(userName)) {
                        userName = "姓名";
                    }
                    if (TextUtils.isEmpty(userImg)) {
                        userImg = "no";
                    }
                    if (TextUtils.isEmpty(zan_num)) {
                        zan_num = "0";
                    }
                    if (TextUtils.isEmpty(look_num)) {
                        look_num = "0";
                    }
                    if (TextUtils.isEmpty(comment_num)) {
                        comment_num = "0";
                    }

                    //======顶部项目名称
                    hoder.horsortLinlayout.removeAllViews();

                    List<String> tag = findlstList.getTag();
                    SmallFeatureUtils.getWindowWith();
                    if (tag != null) {
                        for (int i = 0; i < tag.size(); i++) {
                            String projectNmae = tag.get(i);
                            // Each tag gets its own label view, inflated without a parent and
                            // appended in list order. A null tag list leaves the layout empty.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.allsort_project_itemlayout, null);
                            TextView projectNameTxt = (TextView) view.findViewById(R.id.allsort_projectitem_projectNameTxt);
                            projectNameTxt.setText(projectNmae);

                            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            view.measure(w, h);
                            hoder.horsortLinlayout.addView(view);
                        }
                    }
                    //======发表时间
                    hoder.releaseTimeTxt.setText(time);
                    //==========昵称
                    hoder.nickNameTxt.setText(userName);
                    //======浏览量
                    hoder.seeNumTxt.setText(look_num);
                    //-=============消息量
                    hoder.msgNumTxt.setText(comment_num);
                    //==============赞量
                    hoder.goodNumTxt.setText(zan_num);
                    final String loginUid = preferenceUtil.getString("uid");

//                    =====设置底部关注按钮是否显示
                    if (!TextUtils.isEmpty(uid1) && !TextUtils.isEmpty(loginUid)) {
                        if (loginUid.equals(uid1)) {
                            hoder.followTxt.setVisibility(View.GONE);
                        } else {
                            hoder.followTxt.setVisibility(View.VISIBLE);
                        }
                    }

                    boolean battention = findlstList.isBattention();
                    // An unfollowed author gets the first label with selected true. A followed
                    // author gets the second label with selected false.
                    if (!battention) {

                        hoder.followTxt.setText("+ 关注");
                        hoder.followTxt.setSelected(true);
                    } else {

                        hoder.followTxt.setText("已关注");
                        hoder.followTxt.setSelected(false);
                    }
                    //===============用户头像
                    if (TextUtils.isEmpty(userImg)) {
                        userImg = "no";
                    }
                    // The avatar loads only on the main thread. Otherwise the ImageView keeps
                    // what it showed before.
                    if (Util.isOnMainThread()) {
                        GlideUtils.loadImgUtils(mContext, userImg, hoder.customImg,
                                R.drawable.projecticon, R.drawable.projecticon);

                    }
                    //================处理图片list
                    List<String> img_arry = findlstList.getImg_arry();
                    // Shows at most three images to fit the 3-column grid. For example, 5 URLs
                    // show the first 3, and 2 URLs pass through unchanged. A null img_arry shows no
                    // images.
                    List<String> imgList = new ArrayList<>();//最多存放3张图片
                    // Copies only the first three URLs into a new list when there are more.
                    // Otherwise the post's own list goes to the grid adapter.
                    if (img_arry != null) {
                        if (img_arry.size() > 3) {

                            for (int y = 0; y < 3; y++) {
                                String s = img_arry.get(y);
                                imgList.add(s);
                            }
                            hoder.lstItemAdapter.setData(imgList);

                            hoder.lstItemAdapter.notifyDataSetChanged();

                        } else {
                            hoder.lstItemAdapter.setData(img_arry);
                            hoder.lstItemAdapter.notifyDataSetChanged();

                        }
                    } else {
                        // Passing the empty list, rather than skipping the call, clears images
                        // left over from the item this row showed before.
                        hoder.lstItemAdapter.setData(imgList);
                        hoder.lstItemAdapter.notifyDataSetChanged();
                    }
                    //点击头像
                    final String uid = findlstList.getUid();
                    hoder.customImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("uid", uid);
                            intent.setClass(mContext, PersonalActivity.class);
                            mContext.startActivity(intent);
                        }
                    });

                    //========描述
                    String content = findlstList.getContent();

                    hoder.descripTxt.setText(content);
                    //===================item点击事件
                    final String findID = findlstList.getOrder_id();
                    final String gainsdaysid = findlstList.getNotesDayId();
                    final String state = findlstList.getState();

                    //==============点击事件
                    hoder.lstItemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener2() {
                        @Override
                        public void onItemClick(View itemView, int viewType, Object data) {
                            Intent intent = new Intent();
                            intent.putExtra("findID", gainsdaysid);
                            intent.putExtra("state", state);
                            if (TextUtils.isEmpty(findID)) {
                                SmallFeatureUtils.Toast("心得不存在");
                            } else {
                                intent.setClass(mContext, ExperienceDetailsActivity.class);
                                mContext.startActivity(intent);
                            }


                        }
                    });
                    hoder.recycleviewImgLst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("findID", gainsdaysid);
                            intent.putExtra("state", state);
                            if (TextUtils.isEmpty(findID)) {
                                SmallFeatureUtils.Toast("心得不存在");
                            } else {
                                intent.setClass(mContext, ExperienceDetailsActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    //==========点赞状态及点击事件
                    boolean like = "true".equals(findlstList.getIsLike());
                    if (like) {
                        hoder.goodPriceImg.setSelected(false);
                        hoder.goodPriceTxt.setText("赞");
                        hoder.goodPriceTxt.setTextColor(Color.parseColor("#f4c7a4"));
                    } else {
                        hoder.goodPriceImg.setSelected(true);
                        hoder.goodPriceTxt.setText("赞");
                        hoder.goodPriceTxt.setTextColor(Color.parseColor("#999999"));
                    }
                    final String notesDayId = findlstList.getNotesDayId();

                    // The image and the layout around it send the same notes-day id and bound
                    // position. The adapter does not change the like state itself, so the row
                    // changes only when it is bound again.
                    hoder.goodPriceImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (goodClickInterface != null) {
                                goodClickInterface.clickItemgood(notesDayId, position);
                            }

                        }
                    });
                    hoder.goodPriceLinlayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (goodClickInterface != null) {
                                goodClickInterface.clickItemgood(notesDayId, position);
                            }
                        }
                    });
//===========================实现关注点击事件=============
                    final String userID = findlstList.getUid();
                    // Sends the author's uid and the bound position to the follow callback. As
                    // with likes, the label changes only after the item is updated and the row is
                    // bound again.
                    hoder.followTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (followClickInterface != null) {
                                followClickInterface.clickItemFollow(userID, position);

                            }

                        }
                    });


                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    /**
     * As an inner class, the holder uses the adapter's mContext when it builds its nested
     * adapters.
     */
    class SquareLstViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_squarelst_customImg)
        ImageView customImg;
        @BindView(R.id.recycleview_squarelst_nickNameTxt)
        TextView nickNameTxt;
        @BindView(R.id.recycleview_squarelst_releaseTimeTxt)
        TextView releaseTimeTxt;
        @BindView(R.id.recycleview_squarelst_recycleviewImgLst)
        RecyclerView recycleviewImgLst;
        @BindView(R.id.recycleview_squarelst_horsortLinlayout)
        LinearLayout horsortLinlayout;
        @BindView(R.id.recycleview_squarelst_recycleView)
        RecyclerView mRecycleView;
        @BindView(R.id.recycleview_squarelst_seeNumTxt)
        TextView seeNumTxt;
        @BindView(R.id.recycleview_squarelst_msgNumTxt)
        TextView msgNumTxt;
        @BindView(R.id.recycleview_squarelst_goodNumTxt)
        TextView goodNumTxt;
        @BindView(R.id.recycleview_squarelst_goodPriceLinlayout)
        LinearLayout goodPriceLinlayout;
        @BindView(R.id.recycleview_squarelst_goodPriceImg)
        ImageView goodPriceImg;
        @BindView(R.id.recycleview_squarelst_goodPriceTxt)
        TextView goodPriceTxt;
        @BindView(R.id.recycleview_squarelst_followTxt)
        TextView followTxt;
        @BindView(R.id.recycleview_squarelst_descripTxt)
        TextView descripTxt;

        /**
         * Created once per holder and reused on every bind; onBindViewHolder replaces its data and
         * click listener each time.
         */
        SquareLstItemAdapter lstItemAdapter;
        LinearLayoutManager layoutManager;
        GridLayoutManager gridLayoutManager;

        AllProjectSortAdapter projectSortAdapter;
        LinearLayoutManager horlayoutManager;

        SquareLstViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            lstItemAdapter = new SquareLstItemAdapter(mContext);
            layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            // Three columns, matching the cap of three images per post.
            gridLayoutManager = new GridLayoutManager(mContext, 3);
            // Added once in the constructor rather than in onBindViewHolder, so reused rows do not
            // stack up decorations.
            recycleviewImgLst.addItemDecoration(new DividerGridItemDecoration(mContext, 3));

            recycleviewImgLst.setLayoutManager(gridLayoutManager);
            recycleviewImgLst.setAdapter(lstItemAdapter);
            //========加载用户添加的分类项目
            projectSortAdapter = new AllProjectSortAdapter(mContext);
            horlayoutManager = new LinearLayoutManager(mContext);
            horlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecycleView.setLayoutManager(horlayoutManager);
            mRecycleView.setAdapter(projectSortAdapter);


        }
    }

    /**
     * Both callbacks are optional. Like and follow clicks are dropped while they are null.
     */
    private ItemGoodClickInterface goodClickInterface;
    private ItemFollowClickInterface followClickInterface;

    public void setGoodClickInterface(ItemGoodClickInterface itemGoodClickInterface) {
        this.goodClickInterface = itemGoodClickInterface;
    }

    public void setFollowClickInterface(ItemFollowClickInterface followClickInterface) {
        this.followClickInterface = followClickInterface;
    }

    //回调值    数据 +item点在所在位置
    public interface ItemGoodClickInterface {
        /**
         * postion is the adapter position the row had when it was bound.
         */
        void clickItemgood(String notesid, int postion);
    }

    //回调值    数据 +item点在所在位置
    public interface ItemFollowClickInterface {
        void clickItemFollow(String uid, int postion);
    }

}
