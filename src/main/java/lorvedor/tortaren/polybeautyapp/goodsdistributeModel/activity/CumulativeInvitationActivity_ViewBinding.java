/*
 * Binds CumulativeInvitationActivity's ten @BindView fields to their layout views and releases
 * them again, following Butter Knife's Unbinder contract. The one-argument constructor searches
 * from the window's decor view, while the two-argument one performs the lookups under a given
 * root. unbind nulls the same fields and drops the activity reference, so it may be called only
 * once.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class CumulativeInvitationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    private CumulativeInvitationActivity target;

    /**
     * The decor view covers the whole window, so the content view must already be set when this
     * runs; CumulativeInvitationActivity calls ButterKnife.bind(this) in initViews for that
     * reason.
     */
    @UiThread
    public CumulativeInvitationActivity_ViewBinding(CumulativeInvitationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CumulativeInvitationActivity_ViewBinding(CumulativeInvitationActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
        // view has another type. selectradioGroup is bound here even though the activity only
        // hides it.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
        target.selectradioGroup = Utils.findRequiredViewAsType(source, R.id.activity_myattentionlst_selectradioGroup, "field 'selectradioGroup'", RadioGroup.class);
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
        target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
        target.nodataImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'nodataImg'", ImageView.class);
        target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CumulativeInvitationActivity target = this.target;
        // Calling unbind twice throws rather than nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the activity outlive its views without holding them.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.mRecycleview = null;
        target.selectradioGroup = null;
        target.headlayout = null;
        target.mProgressView = null;
        target.nodataLinLayout = null;
        target.nodataImg = null;
        target.nodataTxt = null;
    }
}
