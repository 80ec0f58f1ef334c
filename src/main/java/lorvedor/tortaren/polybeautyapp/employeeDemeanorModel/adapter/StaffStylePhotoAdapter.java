/*
 * Shows a list of photo URL strings as a RecyclerView of fixed-size image tiles; tapping any tile
 * opens ImagePagerActivity on the full list at that tile's index. The list is supplied through
 * setStaffPhotoList, which also refreshes the rows, and it stays null (zero rows) until then. Each
 * row is inflated from recycleview_staffphotolst_itemlayout and bound to its ImageView through the
 * view holder.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.imgviewpackage.ImagePagerActivity;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;
import java.util.List;

public class StaffStylePhotoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List staffPhotoList;
    public StaffStylePhotoAdapter(Context context) {
        this.mContext=context;
        layoutInflater=LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.recycleview_staffphotolst_itemlayout, parent, false);
        return new StaffStylePhotoViewHoder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      if(holder instanceof StaffStylePhotoViewHoder){
          StaffStylePhotoViewHoder myViewHolder=(StaffStylePhotoViewHoder) holder;
          String url = (String) staffPhotoList.get(position);
          // A null or empty URL is replaced by the literal "no" so GlideUtils always receives a
          // non-empty string.
          if(TextUtils.isEmpty(url))
              url="no";
          // The image is requested only when bind runs on the main thread; off it, the tile keeps
          // whatever image it last had.
          if(Util.isOnMainThread())
          GlideUtils.loadImgUtils(mContext,url,myViewHolder.staffPersonImg,R.drawable.experience_icon,R.drawable.experience_icon);
        int windowWith = SmallFeatureUtils.getWindowWith();
          // Tile size follows the window width: with a width of 1080 the tile is 540 wide and
          // 1080*5/8 = 675 high, an 8:5 height to width ratio.
          LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(windowWith/2,windowWith*5/8);
          // Margins are raw pixel values, so they do not scale with screen density.
          layoutParams.setMargins(40,20,0,20);
          myViewHolder.staffPersonImg.setLayoutParams(layoutParams);
          myViewHolder.staffPersonImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
          //图片点击
          myViewHolder.staffPersonImg.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  Intent intent=new Intent(mContext, ImagePagerActivity.class);
                  // The cast needs the list given to setStaffPhotoList to be an ArrayList of
                  // strings; any other List type throws ClassCastException here when a tile is
                  // tapped.
                  intent.putStringArrayListExtra("image_urls", (ArrayList<String>) staffPhotoList);
                  // Position is the final parameter captured at bind time, so it is the index this
                  // row had when it was last bound.
                  intent.putExtra("image_index", position);
                  mContext.startActivity(intent);
              }
          });

      }
    }

    public void setStaffPhotoList(List staffPhotoList) {
        // The list is held by reference, not copied; later changes to it reach the adapter only
        // after another notify call.
        this.staffPhotoList = staffPhotoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before any list is set, the adapter reports zero rows, so onBindViewHolder never touches
        // the null list.
        if(staffPhotoList==null){
            return 0;
        }
        return staffPhotoList.size();
    }

    class StaffStylePhotoViewHoder extends BaseViewHolder2{

        @BindView(R.id.recycleview_staffphotolst_staffPersonImg)
        ImageView staffPersonImg;
        View itemView;

        StaffStylePhotoViewHoder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, itemView);
        }
    }
}
