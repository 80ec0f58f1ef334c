package com.tortaren.myapp.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 列表项的 ViewHolder 基类
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }
}
