package com.tortaren.myapp.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * RecyclerView 适配器基类：数据列表与条目点击监听
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {

    protected Context mContext;
    protected List<T> mDatas;
    protected OnItemClickListener2 mOnItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> list) {
        mDatas = list;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position, Object data);
    }

    public interface OnItemClickListener extends OnItemClickListener2 {
    }
}
