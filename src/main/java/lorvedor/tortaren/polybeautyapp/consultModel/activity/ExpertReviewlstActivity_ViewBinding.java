/*
 * Binds the review list screen's views into fields of ExpertReviewlstActivity and clears them
 * again. The constructor finds each view by id under a root view, using the window's decor view by
 * default, and casts it to the field's type. A missing id or wrong type throws
 * IllegalStateException at bind time. unbind nulls all seven fields it set and the target, and a
 * second call throws.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.activity;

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

public class ExpertReviewlstActivity_ViewBinding implements Unbinder {
    /**
     * Target activity, kept until unbind; null means the binding is already cleared.
     */
    private ExpertReviewlstActivity target;

    @UiThread
    public ExpertReviewlstActivity_ViewBinding(ExpertReviewlstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertReviewlstActivity_ViewBinding(ExpertReviewlstActivity target, View source) {
        this.target = target;

        // The quoted field name appears in the exception message when this id is missing or has
        // another view type.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.leftImgView = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftImgView, "field 'leftImgView'", ImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        // The id must name an LRecyclerView, because the activity calls its refresh and load-more
        // methods.
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertReviewlstActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity without references to these views; code reading
        // them after unbind sees null.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.leftImgView = null;
        target.titleTxt = null;
        target.mRecycleview = null;
        target.headlayout = null;
        target.mProgressView = null;
    }
}
