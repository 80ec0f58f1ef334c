/*
 * Connects AppointFragment's six view fields to views in an inflated layout and later clears them.
 * The constructor looks up each id with findRequiredViewAsType, which fails with an error naming
 * the field when the view is missing or of another type. unbind nulls the same six fields so the
 * fragment stops holding views that are gone.
 */
package lorvedor.tortaren.polybeautyapp.myModel.fragment;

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

public class AppointFragment_ViewBinding implements Unbinder {
    private AppointFragment target;

    @UiThread
    public AppointFragment_ViewBinding(AppointFragment target, View source) {
        this.target = target;

        // All six lookups run at bind time, so a layout missing any id fails immediately.
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
        target.emptyshowLin = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyshowLin, "field 'emptyshowLin'", LinearLayout.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyImg, "field 'emptyImg'", ImageView.class);
        target.goappointtTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_goappointtTxt, "field 'goappointtTxt'", TextView.class);
        target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointFragment target = this.target;
        // Nulling target before clearing makes unbind a one-time call: a second call finds null
        // and throws IllegalStateException instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleview = null;
        target.emptyshowLin = null;
        target.emptyImg = null;
        target.goappointtTxt = null;
        target.headlayout = null;
        target.mProgressView = null;
    }
}
