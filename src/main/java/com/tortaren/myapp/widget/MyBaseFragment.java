/*
 * Base fragment that inflates the layout a subclass names through getLayoutId and hands the view
 * to initViews before returning it. It keeps a reference to the host activity from onAttach.
 */
package com.tortaren.myapp.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortaren.myapp.MyBaseActivity;

public abstract class MyBaseFragment extends Fragment {

    protected MyBaseActivity activity;

    //初始化视图
    protected abstract void initViews(View view, Bundle savedInstanceState);

    //返回视图的布局id
    protected abstract int getLayoutId();


    //获取宿主Activity
    protected MyBaseActivity getHostActivity() {
        return activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MyBaseActivity, or the cast throws ClassCastException.
        this.activity = (MyBaseActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        View view = inflater.inflate(layoutId, container, false);
        initViews(view, savedInstanceState);
        return view;
    }


}
