/*
 * Attaches the views of ContactPersonlstActivity to its annotated fields and detaches them again.
 * The constructor looks up each of the ten views by id under the given root and stores it in the
 * matching field. unbind clears the stored target and sets those fields to null, and it cannot run
 * a second time. ButterKnife.bind in the activity creates this object with the window's decor view
 * as root, before the activity reads any of these fields.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * 联系人列表页
 */
public class ContactPersonlstActivity_ViewBinding implements Unbinder {
    private ContactPersonlstActivity target;

    @UiThread
    public ContactPersonlstActivity_ViewBinding(ContactPersonlstActivity target) {
        // Without an explicit root, the views are looked up in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactPersonlstActivity_ViewBinding(ContactPersonlstActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class raises an error naming the quoted field, so the
        // layout must contain all ten ids.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_contactperson_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_contactperson_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.rightPersonLayout = Utils.findRequiredViewAsType(source, R.id.activity_contactperson_rightPersonLayout, "field 'rightPersonLayout'", LinearLayout.class);
        target.defaultGroupLin = Utils.findRequiredViewAsType(source, R.id.activity_contactperson_defaultGroupLin, "field 'defaultGroupLin'", LinearLayout.class);
        target.sectionImgView = Utils.findRequiredViewAsType(source, R.id.activity_contactperson_sectionImgView, "field 'sectionImgView'", ImageView.class);
        target.groupNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_contactperson_groupNumTxt, "field 'groupNumTxt'", TextView.class);
        target.defaultGroupNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_contactperson_defaultGroupNameTxt, "field 'defaultGroupNameTxt'", TextView.class);
        target.defaultRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_contactperson_defaultRecycleView, "field 'defaultRecycleView'", RecyclerView.class);
        target.otherRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_contactperson_otherRecycleView, "field 'otherRecycleView'", RecyclerView.class);
        // The layout id names a pinned-header list, but the field only needs a plain
        // ExpandableListView.
        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.activity_contactperson_mPinnedheadExplistview, "field 'mExpandableListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactPersonlstActivity target = this.target;
        // Clearing target on the first call makes a second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views; the activity must not
        // use them after unbind.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.rightPersonLayout = null;
        target.defaultGroupLin = null;
        target.sectionImgView = null;
        target.groupNumTxt = null;
        target.defaultGroupNameTxt = null;
        target.defaultRecycleView = null;
        target.otherRecycleView = null;
        target.mExpandableListView = null;
    }
}
