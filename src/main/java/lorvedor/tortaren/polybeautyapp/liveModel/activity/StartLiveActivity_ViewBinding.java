/*
 * Fills StartLiveActivity's view fields by looking up each id in a root view and checking its
 * type, and sets the same fields back to null on unbind.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class StartLiveActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the bindings as cleared.
   */
  private StartLiveActivity target;

  @UiThread
  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    // Uses the activity window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartLiveActivity_ViewBinding(StartLiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.changeCameraImg = Utils.findRequiredViewAsType(source, R.id.activity_startlive_changeCameraImg, "field 'changeCameraImg'", ImageView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.activity_startlive_closeImg, "field 'closeImg'", ImageView.class);
    target.changeCameraFramlayout = Utils.findRequiredViewAsType(source, R.id.activity_startlive_changeCameraFramlayout, "field 'changeCameraFramlayout'", FrameLayout.class);
    target.closeFramlayout = Utils.findRequiredViewAsType(source, R.id.activity_startlive_closeFramlayout, "field 'closeFramlayout'", FrameLayout.class);
    target.liveThemeTxt = Utils.findRequiredViewAsType(source, R.id.activity_startlive_liveThemeTxt, "field 'liveThemeTxt'", TextView.class);
    target.startTimeTxt = Utils.findRequiredViewAsType(source, R.id.activity_startlive_startTimeTxt, "field 'startTimeTxt'", TextView.class);
    target.beginLivBtn = Utils.findRequiredViewAsType(source, R.id.activity_startlive_beginLivBtn, "field 'beginLivBtn'", TextView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.activity_startlive_mSurfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.headLinlayout = Utils.findRequiredViewAsType(source, R.id.activity_startlive_headLinlayout, "field 'headLinlayout'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.activity_startlive_mRootView, "field 'mRootView'", RelativeLayout.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.activity_startlive_loadProgress, "field 'loadProgress'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartLiveActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so only the first call gets past the check above.
    this.target = null;

    target.changeCameraImg = null;
    target.closeImg = null;
    target.changeCameraFramlayout = null;
    target.closeFramlayout = null;
    target.liveThemeTxt = null;
    target.startTimeTxt = null;
    target.beginLivBtn = null;
    target.mSurfaceView = null;
    target.headLinlayout = null;
    target.mRootView = null;
    target.loadProgress = null;
  }
}
