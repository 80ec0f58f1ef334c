/*
 * Binds the views of one experience-list row to the fields of
 * MyExperienceLstAdapter.ExperienceLstitemViewHoder, and clears them again. The constructor looks
 * up each required child of the row's root view by id and stores it on the holder. unbind() runs
 * once afterwards and sets every one of those fields back to null. The holder's constructor
 * creates this binding through ButterKnife.bind, before it touches any bound view.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * Keeps the holder only between construction and unbind(); a null target marks the binding as
 * already cleared.
 */
public class MyExperienceLstAdapter$ExperienceLstitemViewHoder_ViewBinding implements Unbinder {
    private MyExperienceLstAdapter.ExperienceLstitemViewHoder target;

    @UiThread
    public MyExperienceLstAdapter$ExperienceLstitemViewHoder_ViewBinding(MyExperienceLstAdapter.ExperienceLstitemViewHoder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the row layout or the view has another
        // type. The quoted text names the field in that error message.
        target.customImg = Utils.findRequiredViewAsType(source, R.id.recycleview_myframeexperiencelst_customImg, "field 'customImg'", ImageView.class);
        target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myframeexperiencelst_nickNameTxt, "field 'nickNameTxt'", TextView.class);
        target.releaseTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myframeexperiencelst_releaseTimeTxt, "field 'releaseTimeTxt'", TextView.class);
        target.projectnameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myframeexperiencelst_projectnameTxt, "field 'projectnameTxt'", TextView.class);
        target.recycleviewImgLst = Utils.findRequiredViewAsType(source, R.id.recycleview_myframeexperiencelst_recycleviewImgLst, "field 'recycleviewImgLst'", RecyclerView.class);
        target.horsortLinlayout = Utils.findRequiredViewAsType(source, R.id.recycleview_myframeexperiencelst_horsortLinlayout, "field 'horsortLinlayout'", LinearLayout.class);
        target.msgNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myframeexperiencelst_msgNumTxt, "field 'msgNumTxt'", TextView.class);
        target.goodNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myframeexperiencelst_goodNumTxt, "field 'goodNumTxt'", TextView.class);
        target.heartsNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_myframeexperiencelst_heartsNumTxt, "field 'heartsNumTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyExperienceLstAdapter.ExperienceLstitemViewHoder target = this.target;
        // A second call to unbind() fails here rather than silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so a later call sees null even if clearing
        // the fields fails partway.
        this.target = null;

        target.customImg = null;
        target.nickNameTxt = null;
        target.releaseTimeTxt = null;
        target.projectnameTxt = null;
        target.recycleviewImgLst = null;
        target.horsortLinlayout = null;
        target.msgNumTxt = null;
        target.goodNumTxt = null;
        target.heartsNumTxt = null;
    }
}
