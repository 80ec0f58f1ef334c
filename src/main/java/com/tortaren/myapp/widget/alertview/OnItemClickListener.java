package com.tortaren.myapp.widget.alertview;

/**
 * AlertView 按钮点击：o 为 AlertView，position 为按钮序号（取消为 AlertView.CANCELPOSITION）
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
