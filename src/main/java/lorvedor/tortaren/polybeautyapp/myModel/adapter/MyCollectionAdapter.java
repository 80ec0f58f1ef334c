/*
 * Shows the user's collected items as RecyclerView rows of image, title and info text, where the
 * content depends on a collection type code. setmDates stores the list and redraws every row.
 * onBindViewHolder casts the element at the position to MyCollectionBean.DataBean, builds a
 * prefixed title and an info line from it by type, and loads its picture. Tapping a row passes the
 * row's bind-time position and its bean to the listener set through setonItemClick, which is
 * looked up when tapped.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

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
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MyCollectionBean;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.util.List;

@SuppressWarnings("ALL")
public class MyCollectionAdapter extends RecyclerView.Adapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Elements must be MyCollectionBean.DataBean; any other type makes the cast in
     * onBindViewHolder throw.
     */
    private List mDates;

    /**
     * 我的收藏的列表适配器
     * @param mContext
     */
    public MyCollectionAdapter(Context mContext){
        this.mContext=mContext;
        this.layoutInflater=LayoutInflater.from(mContext);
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
        View view=layoutInflater.inflate(R.layout.recycleview_mycollection_itemlayout,parent,false);
        return new MyCollectionViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyCollectionViewHoder){
            MyCollectionViewHoder viewHoder=(MyCollectionViewHoder)holder;
            if (mDates!=null&&mDates.size()>0){
                final String smallImgUrl;
                String title;
                String info;
                String flag;
                // Final so the click listener can capture it; a null element is still bound, using
                // empty values.
                final MyCollectionBean.DataBean myCollectBean=(MyCollectionBean.DataBean) mDates.get(position);
                if (myCollectBean!=null){
                    flag =myCollectBean.getCollection_type();
                    // An empty type is treated as "1". Example: type "" with title "X" gives the
                    // title "快报┃X" and the article as info.
                    if (TextUtils.isEmpty(flag)){
                        flag ="1";
                    }
                    if (TextUtils.equals(flag,"1")){
                        //快报
                        title="快报┃"+myCollectBean.getTitle();
                        info=myCollectBean.getArticle();
                        viewHoder.info.setVisibility(View.VISIBLE);
                        smallImgUrl=myCollectBean.getPic();
                    }else if (TextUtils.equals(flag,"2")){
                        //心得
                        title="心得┃"+myCollectBean.getTitle()+"　第"+myCollectBean.getAfter_days()+"天";
                        info=myCollectBean.getTitle();
                        smallImgUrl=myCollectBean.getPic();
                        viewHoder.info.setVisibility(View.VISIBLE);
                    }else if (TextUtils.equals(flag,"3")){
                        //项目
                        title="项目┃"+myCollectBean.getTitle();
                        // Project rows hide the info line, so the other known types set it back to
                        // VISIBLE on holders that may be reused.
                        viewHoder.info.setVisibility(View.GONE);
                        smallImgUrl=myCollectBean.getPic();
                        info="";
                    }else if (TextUtils.equals(flag,"4")){
                        //商品
                        title="商品┃"+myCollectBean.getTitle();
                        info=myCollectBean.getClass_name();
                        viewHoder.info.setVisibility(View.VISIBLE);
                        smallImgUrl=myCollectBean.getPic();
                    }else {
                        //用于程序走到这里,初始化参数的,不会显示在界面.
                        smallImgUrl="";
                        info="";
                        title="";
                    }
                }else{
                    // A null element gets an empty title, info and image URL, and a tap on it
                    // passes null as the bean.
                    smallImgUrl="";
                    info="";
                    title="";
                }
                // The image is loaded only on the main thread.
                if (Util.isOnMainThread()){
                    GlideUtils.loadImgUtils(mContext,smallImgUrl,viewHoder.image, R.drawable.default_noicon, R.drawable.default_noicon);
                }
                viewHoder.title.setText(title);
                viewHoder.info.setText(info);
                // A new listener replaces the previous one on each bind, and it captures position
                // as it was when bound.
                viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (linkClickInterface!=null){
                            linkClickInterface.linkClick(position,myCollectBean);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDates==null?0:mDates.size();
    }

    //跳转点击监听
    private onItemClick linkClickInterface;
    public void setonItemClick(onItemClick linkClickInterface){
        this.linkClickInterface=linkClickInterface;
    }
    public interface onItemClick{
        /**
         * flag receives the row's bind-time position, and myCollectBean receives that row's
         * DataBean or null.
         */
        void linkClick(int flag, Object myCollectBean);
    }

    /**
     * ButterKnife.bind fills the three annotated fields from the row view through the matching
     * binding class in this package.
     */
    class MyCollectionViewHoder extends BaseViewHolder2{
        @BindView(R.id.recycleview_mycollection_info)
        TextView info;
        @BindView(R.id.recycleview_mycollection_title)
        TextView title;
        @BindView(R.id.recycleview_mycollection_image)
        ImageView image;
        MyCollectionViewHoder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
