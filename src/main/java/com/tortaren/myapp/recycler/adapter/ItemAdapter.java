package com.tortaren.myapp.recycler.adapter;

import android.content.Context;

import com.tortaren.myapp.adapter2.BaseRecyclerAdapter;

/**
 * 列表适配器（条目点击回调带条目数据）
 */
public abstract class ItemAdapter<T> extends BaseRecyclerAdapter<T> {

    public ItemAdapter(Context context) {
        super(context);
    }

    public interface OnItemClickListener2 extends BaseRecyclerAdapter.OnItemClickListener2 {
    }
}
