/*
 * Shows invited users as a list of cropped avatar images on top of FooterAdapter, which supplies
 * mDatas and mOnItemClickListener. createViewHOldeHolder inflates a row with one image. valueView
 * sizes that row from the window width, loads the avatar url through GlideUtils, and forwards
 * image clicks with their position to the shared item listener.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.InviteLstInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class MyInvitelstItemAdapter extends FooterAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;

    public MyInvitelstItemAdapter(Context mContext) {
        super(mContext);
        this.mContext= mContext;
        layoutInflater=LayoutInflater.from(mContext);
    }

    @Override
    public void valueView(BaseViewHolder2 holder, int position) {
        if(holder instanceof SquareLstItemViewHoder){
            // Final so the click listener below can capture the holder.
            final SquareLstItemViewHoder viewHoder = (SquareLstItemViewHoder) holder;
            if(mDatas != null && mDatas.size() >0){
                InviteLstInfo inviteLstInfo = null;
                // A failed cast or index lookup is swallowed and leaves inviteLstInfo null, so the
                // row is simply left as it was.
                try {
                    inviteLstInfo= (InviteLstInfo) mDatas.get(position);
                }catch (Exception e){
                }
                if(inviteLstInfo != null){
                    int windowWith = SmallFeatureUtils.getWindowWith();
                    // Row height is a seventh of the window width less 20, e.g. (1080 - 20) / 7 =
                    // 151 px. The same height is applied to the image.
                    int height = (windowWith - 10 * 2)/7;
                    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
                    viewHoder.itemView.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams personImgLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
                    viewHoder.personImg.setLayoutParams(personImgLayoutParam);
                    viewHoder.personImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    String url = inviteLstInfo.getUrl();
                    // A blank url is replaced with a non-empty marker before loading; the default
                    // person drawable is given for both drawable arguments.
                    String userImg="no";
                    if(TextUtils.isEmpty(url)){
                        url=userImg;
                    }
                    GlideUtils.loadImgUtils(mContext,url,viewHoder.personImg,R.drawable.default_personimg,R.drawable.default_personimg);
                    // A new listener is set on each bind, so a reused holder reports the position
                    // it was last bound to.
                    viewHoder.personImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(mOnItemClickListener != null){
                                // The position captured at bind time is passed on with an empty
                                // string as the payload.
                                mOnItemClickListener.onItemClick(viewHoder.personImg,position,"");
                            }
                        }
                    });

                }
            }
        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false; RecyclerView adds the row to its parent itself.
            View view = layoutInflater.inflate(R.layout.recycleview_myinvitelstitem_itemlayout,parent,false);
            return new SquareLstItemViewHoder(view);
    }

    class SquareLstItemViewHoder extends BaseViewHolder2 {
        @BindView(R.id.activity_myinvite_personImg)
        ImageView personImg;
        View itemView;

        /**
         * Stores the row view in its own field and then binds personImg; valueView relies on both.
         */
        SquareLstItemViewHoder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            ButterKnife.bind(this,itemView);
        }
    }
}
