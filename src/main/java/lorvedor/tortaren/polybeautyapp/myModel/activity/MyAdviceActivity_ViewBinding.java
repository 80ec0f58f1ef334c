/*
 * Connects MyAdviceActivity's seven @BindView fields to views in its layout and clears them again.
 * ButterKnife.bind in initViews uses this binder.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;

public class MyAdviceActivity_ViewBinding implements Unbinder {
   private MyAdviceActivity target;

    @UiThread
    public MyAdviceActivity_ViewBinding(MyAdviceActivity target) {
        // With only the activity given, the lookup searches the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAdviceActivity_ViewBinding(MyAdviceActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type. The ids starting with allempty_nodata and all_base_recycleview must also
        // be in this layout.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myadvice_headbarLin, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myadvice_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.rightPersonLayout = Utils.findRequiredViewAsType(source, R.id.activity_myadvice_rightPersonLayout, "field 'rightPersonLayout'", RelativeLayout.class);
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
        target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
        target.nodataImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'nodataImg'", ImageView.class);
        target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAdviceActivity target = this.target;
        // Clearing the target first makes a second unbind throw; the fields are then nulled so the
        // activity no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headRelayout = null;
        target.leftRelayout = null;
        target.rightPersonLayout = null;
        target.mRecycleview = null;
        target.nodataLinLayout = null;
        target.nodataImg = null;
        target.nodataTxt = null;
    }
}
