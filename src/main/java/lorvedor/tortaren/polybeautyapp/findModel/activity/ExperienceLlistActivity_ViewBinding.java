/*
 * Connects an ExperienceLlistActivity to the header, list and loading views of its layout by
 * writing them into the activity's fields, and later clears those fields. The one-argument
 * constructor searches from the window's decor view and delegates to the two-argument one, which
 * looks up each view by id. unbind may be called only once per binding.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class ExperienceLlistActivity_ViewBinding implements Unbinder
{

    /**
     * Kept only so unbind can reach the activity's fields; unbind sets it to null, which also
     * marks the binding as already cleared.
     */
    private ExperienceLlistActivity target;

    @UiThread
    public ExperienceLlistActivity_ViewBinding(ExperienceLlistActivity target)
    {
        // Searches the activity's whole window, so the content view must already be set, or every
        // required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExperienceLlistActivity_ViewBinding(ExperienceLlistActivity target, View source)
    {
        this.target = target;

        // Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent under
        // source or the view is not of the given class. The quoted text names the field in that
        // error message.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftImgView = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftImgView, "field 'leftImgView'", ImageView.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Copies the field into a local first, so the activity's fields can still be cleared after
        // this.target is nulled.
        ExperienceLlistActivity target = this.target;
        // A second unbind call fails here with an exception instead of quietly clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the activity's fields, so every later unbind call sees null and stops at
        // the check above.
        this.target = null;

        target.headRelayout = null;
        target.leftImgView = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.mRecycleview = null;
        target.headlayout = null;
        target.mProgressView = null;
    }
}
