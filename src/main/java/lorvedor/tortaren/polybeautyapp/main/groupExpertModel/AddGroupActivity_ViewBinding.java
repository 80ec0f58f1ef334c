/*
 * Attaches the views of AddGroupActivity to its annotated fields and detaches them again. The
 * constructor looks up each view by id under the given root and stores it in the matching field,
 * and unbind sets those fields back to null. ButterKnife.bind in the activity creates this object
 * with the window's decor view as root.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * 添加组
 */
public class AddGroupActivity_ViewBinding implements Unbinder {
    private AddGroupActivity target;

    @UiThread
    public AddGroupActivity_ViewBinding(AddGroupActivity target) {
        // With no root given, the search covers the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGroupActivity_ViewBinding(AddGroupActivity target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when the id is missing or the view has
        // another class.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.groupNameEditTxt = Utils.findRequiredViewAsType(source, R.id.activity_addgroup_groupNameEditTxt, "field 'groupNameEditTxt'", EditText.class);
        target.submitTxtView = Utils.findRequiredViewAsType(source, R.id.activity_addgroup_submitTxtView, "field 'submitTxtView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGroupActivity target = this.target;
        // unbind may run only once; a second call throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.groupNameEditTxt = null;
        target.submitTxtView = null;
    }
}
