/*
 * Copies twelve views from a layout into fields of an ExperienceDetailsActivity and later clears
 * them, following Butter Knife's Unbinder contract. The one-argument constructor passes the
 * window's decor view as the root to the two-argument constructor, which does every lookup against
 * that root. Each lookup must find a view of the stated class, or Butter Knife's required-view
 * helper throws with the field name in its message. unbind clears the same twelve fields once; a
 * second call throws because the stored target is already null.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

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
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class ExperienceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; unbind's null check treats null as already
     * cleared.
     */
    private ExperienceDetailsActivity target;

    @UiThread
    public ExperienceDetailsActivity_ViewBinding(ExperienceDetailsActivity target) {
        // With the decor view as root, every lookup below searches the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public ExperienceDetailsActivity_ViewBinding(ExperienceDetailsActivity target,
                                                 View source) {
        // Stored before the lookups so unbind can later clear this same activity.
        this.target = target;
        // A missing id or a view of another class makes this call throw, so the layout must
        // contain all twelve views.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.leftImgView = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftImgView, "field 'leftImgView'", ImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.btnCollection = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_Right, "field 'btnCollection'", ImageView.class);
        target.publishTxt = Utils.findRequiredViewAsType(source, R.id.activity_experiencedetails_publishTxt, "field 'publishTxt'", TextView.class);
        target.addGoodLin = Utils.findRequiredViewAsType(source, R.id.activity_experiencedetails_addGoodLin, "field 'addGoodLin'", LinearLayout.class);
        target.addGoodTxt = Utils.findRequiredViewAsType(source, R.id.activity_experiencedetails_addGoodTxt, "field 'addGoodTxt'", TextView.class);
        target.addGoodImg = Utils.findRequiredViewAsType(source, R.id.activity_experiencedetails_addGoodImg, "field 'addGoodImg'", ImageView.class);
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and the field cleared before any view is nulled, so a repeat call
        // fails at the null check instead of running again.
        ExperienceDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets each field bound in the constructor back to null.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.leftImgView = null;
        target.titleTxt = null;
        target.btnCollection = null;
        target.publishTxt = null;
        target.addGoodLin = null;
        target.addGoodTxt = null;
        target.addGoodImg = null;
        target.mRecycleview = null;
        target.headlayout = null;
        target.mProgressView = null;
    }
}
