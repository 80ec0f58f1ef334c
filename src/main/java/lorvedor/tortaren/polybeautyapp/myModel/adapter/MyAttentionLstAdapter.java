/*
 * Shows followed users as RecyclerView rows, each with an avatar, a nickname and an address.
 * setmDates stores the list and redraws every row, and getItemCount reads its size.
 * onBindViewHolder takes the element at the position and substitutes fixed defaults for empty
 * values before filling the holder. The rows set no click handling.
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
import lorvedor.tortaren.polybeautyapp.myModel.bean.FollowFainsData;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.util.List;

@SuppressWarnings("ALL")
public class MyAttentionLstAdapter extends RecyclerView.Adapter {

    private LayoutInflater layoutInflater;
    /**
     * Null means zero rows.
     */
    private List<FollowFainsData> mDates;
    private Context mContext;

    /**
     * 关注列表的适配器
     * @param mContext
     */
    public MyAttentionLstAdapter(Context mContext){
        this.mContext=mContext;
        layoutInflater=LayoutInflater.from(mContext);
    }

    /**
     * 给适配器填充数据
     * @param mDates
     */
    public void setmDates(List<FollowFainsData> mDates){
        // Stores the given list itself (null allowed) and asks the RecyclerView to rebind every
        // visible row.
        this.mDates=mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.recycleview_myattention_lstitemlayout,parent,false);
        return new MyAttentionLstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyAttentionLstViewHoder){
            MyAttentionLstViewHoder viewHolder=(MyAttentionLstViewHoder)holder;
            if (this.mDates!=null&&this.mDates.size()>0){
                // A null element is skipped, so the reused row keeps the nickname, address and
                // avatar of an earlier item.
                FollowFainsData data=this.mDates.get(position);
                if (data!=null){
                    String nickname=data.getNickname();
                    String address=data.getAddress();
                    String url=data.getUrl();
                    boolean isEmptyNickName=TextUtils.isEmpty(nickname);
                    boolean isEmptyAddress=TextUtils.isEmpty(address);
                    boolean isEmptyUrl=TextUtils.isEmpty(url);
                    // Examples: an empty nickname shows as "", an empty address shows "北京", and an
                    // empty url is replaced with the string "no" before it reaches
                    // GlideUtils.loadImgUtils.
                    if (isEmptyNickName){nickname="";}
                    if (isEmptyAddress){address="北京";}
                    if (isEmptyUrl){url="no";}
                    viewHolder.userNicknameTxt.setText(nickname);
                    viewHolder.userAddressTxt.setText(address);
                    // The avatar is loaded only on the main thread. Otherwise the previous
                    // image stays.
                    if (Util.isOnMainThread()){
                        GlideUtils.loadImgUtils(mContext,url,viewHolder.personImg, R.drawable.default_personimg, R.drawable.default_personimg);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDates==null?0:mDates.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view through the matching binding
     * class in this package.
     */
    class MyAttentionLstViewHoder extends BaseViewHolder2{
        @BindView(R.id.recycleview_myattentionlstitem_personImg)
        ImageView personImg;
        @BindView(R.id.recycleview_myattentionlstitem_userNicknameTxt)
        TextView userNicknameTxt;
        @BindView(R.id.recycleview_myattentionlstitem_userAddressTxt)
        TextView userAddressTxt;
        MyAttentionLstViewHoder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
