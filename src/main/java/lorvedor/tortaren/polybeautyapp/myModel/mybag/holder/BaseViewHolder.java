/*
 * Wraps an item view and looks up its child views by id through a per-holder SparseArray, so each
 * found view is searched with findViewById once and then served from the cache; every setter goes
 * through that lookup.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

/**
 * 分组列表的通用 ViewHolder：按 id 查找并缓存子 View，提供常用的赋值方法
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    /**
     * 按 id 取子 View，取过的缓存起来
     */
    public <T extends View> T get(int viewId) {
        // A missing id caches null and is searched again on the next call; the unchecked cast
        // throws ClassCastException at the caller if the view has another type.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView textView = get(viewId);
        textView.setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView imageView = get(viewId);
        imageView.setImageResource(resId);
    }

    public void setImageSelected(int viewId, boolean selected) {
        View view = get(viewId);
        view.setSelected(selected);
    }

    /**
     * 加载网络图片
     */
    public void setHttpImageDrawable(int viewId, String url) {
        ImageView imageView = get(viewId);
        // Passes the same card_packageicon drawable for both resource arguments of
        // GlideUtils.loadImgUtils.
        GlideUtils.loadImgUtils(itemView.getContext(), url, imageView, R.drawable.card_packageicon, R.drawable.card_packageicon);
    }

    public void setViewAlpha(int viewId, float alpha) {
        View view = get(viewId);
        view.setAlpha(alpha);
    }

    /**
     * visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setVisible(int viewId, int visibility) {
        View view = get(viewId);
        view.setVisibility(visibility);
    }
}
