/*
 * Binds the expert details screen's views into fields of ExpertDetailsActivity, then clears them
 * again. The constructor looks up each view by id under a root view and assigns it to the matching
 * activity field, cast to that field's type. unbind sets all 23 of those fields to null, along
 * with the stored target. unbind works only once per binding object; a second call throws. Both
 * constructors are marked for the UI thread, so binding has to happen where the view tree may be
 * touched.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.MyRecycleView;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.appview.tag.TagListView;

public class ExpertDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it stays set until unbind runs, and null marks a
     * binding that is already cleared.
     */
    private ExpertDetailsActivity target;

    @UiThread
    public ExpertDetailsActivity_ViewBinding(ExpertDetailsActivity target) {
        // With no explicit root, the window's decor view is searched, so any view anywhere in the
        // activity's window can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertDetailsActivity_ViewBinding(ExpertDetailsActivity target, View source) {
        // Stored before the lookups so that unbind can later reach the same activity and clear its
        // fields.
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent under source or the view
        // is not of the given class. The quoted field name goes into that message, so a layout
        // missing one of these ids fails at bind time rather than later with a null field.
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.rightShareRelayout = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_rightShareRelayout, "field 'rightShareRelayout'", RelativeLayout.class);
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.followTxt = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_followTxt, "field 'followTxt'", TextView.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_userImg, "field 'userImg'", ImageView.class);
        target.authTxt = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_authTxt, "field 'authTxt'", TextView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_nameTxt, "field 'nameTxt'", TextView.class);
        target.jobTxt = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_jobTxt, "field 'jobTxt'", TextView.class);
        target.consultNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_consultNumTxt, "field 'consultNumTxt'", TextView.class);
        target.evaluatScoreTxt = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_evaluatScoreTxt, "field 'evaluatScoreTxt'", TextView.class);
        target.rankingNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_rankingNumTxt, "field 'rankingNumTxt'", TextView.class);
        // The list is looked up as the app's own MyRecycleView type, so the layout must declare
        // that class (or a subclass) for this id.
        target.myRecycleview = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_myRecycleview, "field 'myRecycleview'", MyRecycleView.class);
        target.evaluatTxt = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_evaluatTxt, "field 'evaluatTxt'", TextView.class);
        target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_nodataTxt, "field 'nodataTxt'", TextView.class);
        target.moreevaluateLin = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_moreevaluateLin, "field 'moreevaluateLin'", LinearLayout.class);
        target.briefinfoTxt = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_briefinfoTxt, "field 'briefinfoTxt'", TextView.class);
        target.goodAtTxt = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_goodAtTxt, "field 'goodAtTxt'", TextView.class);
        target.atonceBtn = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_atonceBtn, "field 'atonceBtn'", TextView.class);
        target.taglistView = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_taglistView, "field 'taglistView'", TagListView.class);
        target.taglistLinlayout = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_taglistLinlayout, "field 'taglistLinlayout'", LinearLayout.class);
        target.writeReviewLin = Utils.findRequiredViewAsType(source, R.id.activity_expertdetails_writeReviewLin, "field 'writeReviewLin'", LinearLayout.class);
        // These last two ids carry the before_loading_ prefix and are bound the same way by the
        // review list screen, which shows the layouts share this loading overlay.
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertDetailsActivity target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding keeps no
        // link to the activity after this call.
        this.target = null;

        // Nulling each field drops the activity's references to the bound views, so the activity
        // no longer holds the view tree through them; any code reading these fields after unbind
        // sees null.
        target.leftRelayout = null;
        target.rightShareRelayout = null;
        target.headRelayout = null;
        target.followTxt = null;
        target.userImg = null;
        target.authTxt = null;
        target.nameTxt = null;
        target.jobTxt = null;
        target.consultNumTxt = null;
        target.evaluatScoreTxt = null;
        target.rankingNumTxt = null;
        target.myRecycleview = null;
        target.evaluatTxt = null;
        target.nodataTxt = null;
        target.moreevaluateLin = null;
        target.briefinfoTxt = null;
        target.goodAtTxt = null;
        target.atonceBtn = null;
        target.taglistView = null;
        target.taglistLinlayout = null;
        target.writeReviewLin = null;
        target.headlayout = null;
        target.mProgressView = null;
    }
}
