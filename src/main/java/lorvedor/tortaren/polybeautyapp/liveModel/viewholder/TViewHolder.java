package lorvedor.tortaren.polybeautyapp.liveModel.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 列表（ListView）一行的 holder：getView 加载 getResId 的布局并调 inflate 找控件，
 * 每次显示一项时 refresh(item) 填内容。由 TAdapterDelegate 按位置选出 holder 的类。
 */
public abstract class TViewHolder {

    protected Context context;
    protected View view;

    public View getView(Context context, LayoutInflater inflater) {
        this.context = context;
        view = inflater.inflate(getResId(), null);
        inflate();
        return view;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) view.findViewById(resId);
    }

    protected abstract int getResId();

    protected abstract void inflate();

    protected abstract void refresh(Object item);
}
