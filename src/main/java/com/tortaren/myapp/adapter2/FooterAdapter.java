package com.tortaren.myapp.adapter2;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 列表适配器：子类创建 ViewHolder（createViewHOldeHolder）并绑定数据（valueView）
 */
public abstract class FooterAdapter<T> extends BaseRecyclerAdapter<T> {

    public FooterAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHOldeHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        valueView(holder, position);
    }

    protected abstract BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType);

    public abstract void valueView(BaseViewHolder2 holder, int position);
}
