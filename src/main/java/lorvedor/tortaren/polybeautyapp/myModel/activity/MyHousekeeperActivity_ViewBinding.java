/*
 * Fills and clears the bound view fields of MyHousekeeperActivity for ButterKnife. The
 * two-argument constructor looks up each view by id under the given root and casts it to its
 * field's type, and the one-argument form uses the window's decor view as that root. unbind nulls
 * the same fields and may succeed only once.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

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

public class MyHousekeeperActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind.
   */
  private MyHousekeeperActivity target;

  @UiThread
  public MyHousekeeperActivity_ViewBinding(MyHousekeeperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHousekeeperActivity_ViewBinding(MyHousekeeperActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or its view has a different type.
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.emptyshowLin = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyshowLin, "field 'emptyshowLin'", LinearLayout.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyTxt, "field 'emptyTxt'", TextView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyImg, "field 'emptyImg'", ImageView.class);
    target.goappointtTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_goappointtTxt, "field 'goappointtTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHousekeeperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call throws IllegalStateException at the check above.
    this.target = null;

    target.leftRelayout = null;
    target.headRelayout = null;
    target.titleTxt = null;
    target.emptyshowLin = null;
    target.emptyTxt = null;
    target.emptyImg = null;
    target.goappointtTxt = null;
  }
}
