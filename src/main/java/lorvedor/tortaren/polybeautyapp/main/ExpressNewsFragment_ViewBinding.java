/*
 * Binds the ExpressNewsFragment's view fields to their layout views by id, then clears those
 * fields again on unbind.
 */
package lorvedor.tortaren.polybeautyapp.main;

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

public class ExpressNewsFragment_ViewBinding implements Unbinder {
    private ExpressNewsFragment target;

    @UiThread
    public ExpressNewsFragment_ViewBinding(ExpressNewsFragment target, View view) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted field name is used in that error message.
        target.headlayout = Utils.findRequiredViewAsType(view, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(view, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
        target.emptyshowLin = Utils.findRequiredViewAsType(view, R.id.fragment_appoint_emptyshowLin, "field 'emptyshowLin'", LinearLayout.class);
        target.emptyImg = Utils.findRequiredViewAsType(view, R.id.fragment_appoint_emptyImg, "field 'emptyImg'", ImageView.class);
        target.emptyTxt = Utils.findRequiredViewAsType(view, R.id.fragment_appoint_emptyTxt, "field 'emptyTxt'", TextView.class);
        target.goappointtTxt = Utils.findRequiredViewAsType(view, R.id.fragment_appoint_goappointtTxt, "field 'goappointtTxt'", TextView.class);
        target.mRecycleview = Utils.findRequiredViewAsType(view, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so a second unbind finds null and throws, instead of clearing
        // twice.
        ExpressNewsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.headlayout = null;
            target.mProgressView = null;
            target.emptyshowLin = null;
            target.emptyImg = null;
            target.emptyTxt = null;
            target.goappointtTxt = null;
            target.mRecycleview = null;
        }
    }
}
