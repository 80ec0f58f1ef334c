/*
 * Fills the eight view fields of HomeHotAdapter.LiveShowViewHoder from a row view and clears them
 * again. The constructor looks up each view by id and assigns it to the holder; unbind nulls the
 * same fields and throws if the binding was already cleared.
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

public class HomeHotAdapter$LiveShowViewHoder_ViewBinding implements Unbinder {
    /**
     * Holder receiving the views; set to null by unbind to mark the binding as cleared.
     */
    private HomeHotAdapter.LiveShowViewHoder target;

    @UiThread
    public HomeHotAdapter$LiveShowViewHoder_ViewBinding(HomeHotAdapter.LiveShowViewHoder target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field when the layout lacks this id or the view
        // has another class, so layout changes surface here.
        target.userImg = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_userImg, "field 'userImg'", ImageView.class);
        target.userNicknameTxt = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_userNicknameTxt, "field 'userNicknameTxt'", TextView.class);
        target.seeNumTxt = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_seeNumTxt, "field 'seeNumTxt'", TextView.class);
        target.liveShowImg = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_liveShowImg, "field 'liveShowImg'", ImageView.class);
        target.liveStateTxt = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_liveStateTxt, "field 'liveStateTxt'", TextView.class);
        target.circularTxt = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_circularTxt, "field 'circularTxt'", TextView.class);
        target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_productNameTxt, "field 'productNameTxt'", TextView.class);
        target.startTimeTxt = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_startTimeTxt, "field 'startTimeTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind fails at the null check.
        HomeHotAdapter.LiveShowViewHoder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the row's views.
        target.userImg = null;
        target.userNicknameTxt = null;
        target.seeNumTxt = null;
        target.liveShowImg = null;
        target.liveStateTxt = null;
        target.circularTxt = null;
        target.productNameTxt = null;
        target.startTimeTxt = null;
    }
}
