/*
 * Binds the employee details screen's views into fields of EmployeeDetailsActivity and clears them
 * again. A binding is made with the activity, and optionally a root view. It looks up every view
 * by resource id when it is built and holds the activity until unbind nulls the same fields. The
 * ids come from several layouts (the details page, the staff main page, the staff head and the
 * before-loading block), so the activity's view hierarchy must contain all of them. unbind can
 * succeed only once per binding.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

/**
 * EmployeeDetailsActivity的ViewBinding类
 * 员工号详情页面
 */
public class EmployeeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    private EmployeeDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public EmployeeDetailsActivity_ViewBinding(EmployeeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so the lookups can run against any view that contains the expected
     * ids.
     */
    @UiThread
    public EmployeeDetailsActivity_ViewBinding(EmployeeDetailsActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class.
        // ButterKnife's findRequiredViewAsType throws if the id is absent or the type differs, and
        // the quoted field text names the field in that message. A missing view therefore fails
        // here, at bind time, rather than later as a null field.
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.staffImgLin = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_staffImgLin, "field 'staffImgLin'", LinearLayout.class);
        target.reallyRelayout = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_reallyRelayout, "field 'reallyRelayout'", RelativeLayout.class);
        target.reallyLeftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_reallyLeftRelayout, "field 'reallyLeftRelayout'", RelativeLayout.class);
        target.reallyTitleTxt = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_reallyTitleTxt, "field 'reallyTitleTxt'", TextView.class);
        // The head image, vote counters and type labels use ids from the shared staff layouts, not
        // the details-page prefix, so those layouts must be part of the details screen.
        target.headImgView = Utils.findRequiredViewAsType(source, R.id.base_staffhead_headImgView, "field 'headImgView'", ImageView.class);
        target.participantNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_participantNumTxt, "field 'participantNumTxt'", TextView.class);
        target.cumulativeVoteNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_cumulativeVoteNumTxt, "field 'cumulativeVoteNumTxt'", TextView.class);
        target.visitsNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_visitsNumTxt, "field 'visitsNumTxt'", TextView.class);
        target.photoRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_photoRecycleView, "field 'photoRecycleView'", RecyclerView.class);
        target.personNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_personNumTxt, "field 'personNumTxt'", TextView.class);
        target.personNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_personNameTxt, "field 'personNameTxt'", TextView.class);
        target.personStoreTxt = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_personStoreTxt, "field 'personStoreTxt'", TextView.class);
        target.entryDeclarateTxt = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_entryDeclarateTxt, "field 'entryDeclarateTxt'", TextView.class);
        target.growthStoryTxt = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_growthStoryTxt, "field 'growthStoryTxt'", TextView.class);
        target.firstTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_firstTypeTxt, "field 'firstTypeTxt'", TextView.class);
        target.secondTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_secondTypeTxt, "field 'secondTypeTxt'", TextView.class);
        target.thirdTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_staffmain_thirdTypeTxt, "field 'thirdTypeTxt'", TextView.class);
        target.helppullticketTxt = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_helppullticketTxt, "field 'helppullticketTxt'", TextView.class);
        target.voteforTaLin = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_voteforTaLin, "field 'voteforTaLin'", LinearLayout.class);
        target.voteStateLin = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_voteStateLin, "field 'voteStateLin'", LinearLayout.class);
        target.leftImgIcon = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_leftImgIcon, "field 'leftImgIcon'", ImageView.class);
        // The scrolling content is bound as a NestedScrollView, even though its field name says
        // relayout.
        target.haveDataRelayout = Utils.findRequiredViewAsType(source, R.id.activity_employeedetails_haveDataRelayout, "field 'haveDataRelayout'", NestedScrollView.class);
        // Loading overlay from the before-loading block: its root layout and the rotating progress
        // view.
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the remaining lines can
        // still reach the activity after the binding lets go of it.
        EmployeeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so any later call hits the check above and throws.
        this.target = null;

        // Nulling each field drops the activity's references to the views. This list matches the
        // constructor field for field, so a view added there must also be cleared here.
        target.leftRelayout = null;
        target.staffImgLin = null;
        target.reallyRelayout = null;
        target.reallyLeftRelayout = null;
        target.reallyTitleTxt = null;
        target.headImgView = null;
        target.participantNumTxt = null;
        target.cumulativeVoteNumTxt = null;
        target.visitsNumTxt = null;
        target.photoRecycleView = null;
        target.personNumTxt = null;
        target.personNameTxt = null;
        target.personStoreTxt = null;
        target.entryDeclarateTxt = null;
        target.growthStoryTxt = null;
        target.firstTypeTxt = null;
        target.secondTypeTxt = null;
        target.thirdTypeTxt = null;
        target.helppullticketTxt = null;
        target.voteforTaLin = null;
        target.voteStateLin = null;
        target.leftImgIcon = null;
        target.haveDataRelayout = null;
        target.headlayout = null;
        target.mProgressView = null;
    }
}
