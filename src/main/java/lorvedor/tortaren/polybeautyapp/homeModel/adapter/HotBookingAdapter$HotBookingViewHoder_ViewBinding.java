/*
 * Looks up the eight views of a hot-booking row by id and stores them in the holder's fields, then
 * sets them all back to null on unbind. The constructor must receive the row's root view, and it
 * casts each view to the type its field declares. After unbind the binding keeps no reference to
 * the holder, and a second call throws.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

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

public class HotBookingAdapter$HotBookingViewHoder_ViewBinding implements Unbinder {
    private HotBookingAdapter.HotBookingViewHoder target;

    @UiThread
    public HotBookingAdapter$HotBookingViewHoder_ViewBinding(HotBookingAdapter.HotBookingViewHoder target, View source) {
        this.target = target;

        // Each required lookup fails immediately when an id is missing from the row layout or
        // names a view of another type.
        target.recycleviewHotbookingImage = Utils.findRequiredViewAsType(source, R.id.recycleview_hotbooking_image, "field 'recycleviewHotbookingImage'", ImageView.class);
        target.recycleviewHotbookingImageBg = Utils.findRequiredViewAsType(source, R.id.recycleview_hotbooking_image_bg, "field 'recycleviewHotbookingImageBg'", ImageView.class);
        target.recycleviewHotbookingTitle = Utils.findRequiredViewAsType(source, R.id.recycleview_hotbooking_title, "field 'recycleviewHotbookingTitle'", TextView.class);
        target.recycleviewHotbookingType = Utils.findRequiredViewAsType(source, R.id.recycleview_hotbooking_type, "field 'recycleviewHotbookingType'", TextView.class);
        target.recycleviewHotbookingTime = Utils.findRequiredViewAsType(source, R.id.recycleview_hotbooking_time, "field 'recycleviewHotbookingTime'", TextView.class);
        target.recycleviewHotbookingAdd = Utils.findRequiredViewAsType(source, R.id.recycleview_hotbooking_add, "field 'recycleviewHotbookingAdd'", ImageView.class);
        // Both root containers are bound as well, with the relative layout later carrying the
        // row's selected state.
        target.recycleviewHotbookingRootViewLl = Utils.findRequiredViewAsType(source, R.id.recycleview_hotbooking_rootView_ll, "field 'recycleviewHotbookingRootViewLl'", LinearLayout.class);
        target.recycleviewHotbookingRootViewRl = Utils.findRequiredViewAsType(source, R.id.recycleview_hotbooking_rootView_rl, "field 'recycleviewHotbookingRootViewRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotBookingAdapter.HotBookingViewHoder target = this.target;
        // A null target means unbind already ran, so repeated unbinding throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so the holder keeps no references to
        // the row's views.
        target.recycleviewHotbookingImage = null;
        target.recycleviewHotbookingImageBg = null;
        target.recycleviewHotbookingTitle = null;
        target.recycleviewHotbookingType = null;
        target.recycleviewHotbookingTime = null;
        target.recycleviewHotbookingAdd = null;
        target.recycleviewHotbookingRootViewLl = null;
        target.recycleviewHotbookingRootViewRl = null;
    }
}
