/*
 * Binds the ranking screen's views into EmployeeRankeActivity's fields and clears them on unbind.
 * The constructor looks up each id under the decor view or a given root and casts the view to the
 * field's type. unbind nulls the same fields and the held activity, so a second call throws. The
 * ids and fields match the @BindView declarations in EmployeeRankeActivity.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

/**
 * EmployeeRankeActivity的ViewBinding类
 * 排名列表页面
 */
public class EmployeeRankeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null value means the bindings were already cleared.
     */
    private EmployeeRankeActivity target;

    @UiThread
    public EmployeeRankeActivity_ViewBinding(EmployeeRankeActivity target) {
        // The decor view is the search root, so the content view must be set first.
        // ButterKnife.bind in initViews comes through this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployeeRankeActivity_ViewBinding(EmployeeRankeActivity target, View source) {
        this.target = target;

        // Each field gets the view with its id, cast to the field's type. A missing id or wrong
        // type throws at bind time, and the quoted field is named in the message.
        target.headImgView = Utils.findRequiredViewAsType(source, R.id.base_staffhead_headImgView, "field 'headImgView'", ImageView.class);
        target.participantNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_participantNumTxt, "field 'participantNumTxt'", TextView.class);
        target.cumulativeVoteNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_cumulativeVoteNumTxt, "field 'cumulativeVoteNumTxt'", TextView.class);
        target.visitsNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_visitsNumTxt, "field 'visitsNumTxt'", TextView.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.reallyRelayout = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_reallyRelayout, "field 'reallyRelayout'", RelativeLayout.class);
        target.reallyLeftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_reallyLeftRelayout, "field 'reallyLeftRelayout'", RelativeLayout.class);
        target.staffRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_staffRecycleView, "field 'staffRecycleView'", RecyclerView.class);
        target.leftImgIcon = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_leftImgIcon, "field 'leftImgIcon'", ImageView.class);
        // The content scroll view uses the haveDataLin id but is typed NestedScrollView, matching
        // the activity's field.
        target.haveDataRelayout = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_haveDataLin, "field 'haveDataRelayout'", NestedScrollView.class);
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeRankeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call fails the check above.
        this.target = null;

        // Fields are nulled one for one with the constructor, so the activity keeps no view
        // references after unbinding.
        target.headImgView = null;
        target.participantNumTxt = null;
        target.cumulativeVoteNumTxt = null;
        target.visitsNumTxt = null;
        target.leftRelayout = null;
        target.reallyRelayout = null;
        target.reallyLeftRelayout = null;
        target.staffRecycleView = null;
        target.leftImgIcon = null;
        target.haveDataRelayout = null;
        target.headlayout = null;
        target.mProgressView = null;
    }
}
