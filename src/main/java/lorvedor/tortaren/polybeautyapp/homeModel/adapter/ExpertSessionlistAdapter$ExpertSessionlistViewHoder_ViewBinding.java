/*
 * Fills the five view fields of ExpertSessionlistAdapter.ExpertSessionlistViewHoder from a row
 * view and clears them again. The constructor resolves each view by id, and unbind nulls the same
 * fields once, throwing if called after target was cleared.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ExpertSessionlistAdapter$ExpertSessionlistViewHoder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after unbind, which marks the bindings as cleared.
     */
    private ExpertSessionlistAdapter.ExpertSessionlistViewHoder target;

    @UiThread
    public ExpertSessionlistAdapter$ExpertSessionlistViewHoder_ViewBinding(ExpertSessionlistAdapter.ExpertSessionlistViewHoder target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field when an id is absent from source or the
        // view has another class.
        target.expertImg = Utils.findRequiredViewAsType(source, R.id.recycleview_sessionlst_expertImg, "field 'expertImg'", ImageView.class);
        target.msgStateImg = Utils.findRequiredViewAsType(source, R.id.recycleview_sessionlst_msgStateImg, "field 'msgStateImg'", ImageView.class);
        target.roleNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_sessionlst_roleNameTxt, "field 'roleNameTxt'", TextView.class);
        target.publishTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_sessionlst_publishTimeTxt, "field 'publishTimeTxt'", TextView.class);
        target.msgcontentTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_sessionlst_msgcontentTxt, "field 'msgcontentTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields makes any repeated unbind throw at the null check.
        ExpertSessionlistAdapter.ExpertSessionlistViewHoder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the holder drop its references to the row's views.
        target.expertImg = null;
        target.msgStateImg = null;
        target.roleNameTxt = null;
        target.publishTimeTxt = null;
        target.msgcontentTxt = null;
    }
}
