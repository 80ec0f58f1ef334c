/*
 * Shows the images of a health report as tiles, loading each URL string with Glide, and opens a
 * full-screen pager on tap. The string list lives in FooterAdapter. This class only inflates the
 * tile layout in createViewHOldeHolder and fills one tile in valueView. Tapping any tile sends the
 * whole list and the tapped index to ImagePagerActivity.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.imgviewpackage.ImagePagerActivity;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;

/*
 健康报告图片适配器
 */
public class HealthReportLstitemAdapter extends FooterAdapter<String> {
    private Context mContext;
    private LayoutInflater layoutInflater;

    public HealthReportLstitemAdapter(Context context) {
        super(context);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void valueView(BaseViewHolder2 viewHolder, final int position) {
        if (viewHolder instanceof HealthReportLstitemViewHoder) {
            HealthReportLstitemViewHoder viewHoder = (HealthReportLstitemViewHoder) viewHolder;
            // Nothing is bound while the list is null or empty.
            if (mDatas != null && mDatas.size() > 0) {
                SmallFeatureUtils.getWindowWith();
                String item = mDatas.get(position);
                // A blank URL is replaced with "no", so Glide is never handed an empty string.
                if (TextUtils.isEmpty(item)) {
                    item = "no";
                }
                // Placeholder and error use the same default image, so a tile looks the same while
                // loading and after a failed load.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_liveimg)
                        .error(R.drawable.default_liveimg)
                        .priority(Priority.HIGH) // 优先级
                        .diskCacheStrategy(DiskCacheStrategy.b);
                // The image is loaded only on the main thread. Otherwise the tile keeps what it
                // last showed.
                if (Util.isOnMainThread()) {
                    Glide.with(mContext).load(item).apply(options).into(viewHoder.projectItemImg);
                }
                // A new listener is set on every bind, so it carries this row's position; the
                // anonymous class reads the final position parameter.
                viewHoder.projectItemImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mContext starts the activity, so it should be an Activity; starting from
                        // a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
                        Intent intent = new Intent(mContext, ImagePagerActivity.class);
                        intent.putStringArrayListExtra("image_urls", (ArrayList<String>) mDatas);
                        intent.putExtra("image_index", position);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the tile itself, while the parent
        // still supplies the layout params.
        View view = layoutInflater.inflate(R.layout.recycleview_reporthealthitem_itemlayout, parent, false);
        HealthReportLstitemViewHoder viewHoder = new HealthReportLstitemViewHoder(view);
        return viewHoder;
    }

    class HealthReportLstitemViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_reporthealthitem_projectItemImg)
        ImageView projectItemImg;
        View itemView;

        HealthReportLstitemViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
