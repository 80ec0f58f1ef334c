/*
 * Shows picked local image files followed by an add tile, with at most nine images. refresh swaps
 * in a new path list and redraws everything. getItemCount adds one slot for the add tile unless
 * nine images are present, and onBindViewHolder shows either a file through Glide or the add icon.
 * Every tap, whether on an image or on the add tile, reaches ImgViewItemClickListener with only
 * the position, so the listener has to compare it with the list size to tell the two apart.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import lorvedor.tortaren.polybeautyapp.R;

import java.io.File;
import java.util.List;

/**
 * Description:添加图片适配器
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<String> mImages;
    private ImgViewItemClickListener itemClickListener;

    public ImageAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = mInflater.inflate(R.layout.adapter_image, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With no list set, the single row stays as inflated and gets no click listener. An empty
        // list instead shows the add icon and is clickable.
        if (mImages != null) {
            if (mImages.size() > 0) {
                // The slot right after the last image is the add tile. With 3 images, positions 0
                // to 2 show files and position 3 shows the add icon.
                if (position == mImages.size()) {
                    holder.ivImage.setImageBitmap(BitmapFactory.decodeResource(
                            mContext.getResources(), R.drawable.addprojecticon));
                    if (position == 9) {
                        holder.ivImage.setVisibility(View.GONE);
                    }
                } else {
                    String imgPath = mImages.get(position);
                    // Each path is opened as a local file, not a URL.
                    Glide.with(mContext).load(new File(imgPath)).into(holder.ivImage);
                }
            } else {
                holder.ivImage.setImageBitmap(BitmapFactory.decodeResource(
                        mContext.getResources(), R.drawable.addprojecticon));
            }

            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.imgItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mImages == null) {
            return 1;
        }
        // At nine images the add tile is dropped, so the count stays 9 instead of 10.
        if (mImages.size() == 9) {
            return mImages.size();
        }
        return mImages.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

    public void refresh(List<String> images) {
        this.mImages = images;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ImgViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ImgViewItemClickListener {
        void imgItemClick(int position);
    }
}
