package com.tortaren.myapp.widget.alertview;

/**
 * AlertView 按钮点击，同 OnItemClickListener
 */
public interface OnAlertItemClickListener extends OnItemClickListener {
}
