/*
 * Fills MainActivity's view fields from its window: the content frame, the five bottom tab
 * buttons, two count badges and the root layout. It also clears them on unbind. One constructor
 * takes an explicit root view. The other uses the activity's whole decor view and delegates to the
 * first, so both paths run the same lookups. unbind nulls every bound field and may be called only
 * once.
 */
package lorvedor.tortaren.polybeautyapp.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Keeps the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's top view, so lookups cover everything the activity shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type for any id fails binding with an error naming the quoted
    // field.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.activiy_main_framelayout, "field 'framelayout'", FrameLayout.class);
    target.homepage = Utils.findRequiredViewAsType(source, R.id.activity_main_homepage, "field 'homepage'", RadioButton.class);
    target.squarepage = Utils.findRequiredViewAsType(source, R.id.activity_main_squarepage, "field 'squarepage'", RadioButton.class);
    target.publishpage = Utils.findRequiredViewAsType(source, R.id.activity_main_publishpage, "field 'publishpage'", RadioButton.class);
    target.consultpage = Utils.findRequiredViewAsType(source, R.id.activity_main_consultpage, "field 'consultpage'", RadioButton.class);
    target.mypage = Utils.findRequiredViewAsType(source, R.id.activity_main_mypage, "field 'mypage'", RadioButton.class);
    // Two separate badge views are bound, one per id, so each count can be shown or hidden on its
    // own.
    target.unreadNumdropfake = Utils.findRequiredViewAsType(source, R.id.activity_main_unreadNumdropfake, "field 'unreadNumdropfake'", TextView.class);
    target.consultNumdropfake = Utils.findRequiredViewAsType(source, R.id.activity_main_consultNumdropfake, "field 'consultNumdropfake'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activiy_main_layout, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws here, so callers must not unbind the same instance twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;
    target.homepage = null;
    target.squarepage = null;
    target.publishpage = null;
    target.consultpage = null;
    target.mypage = null;
    target.unreadNumdropfake = null;
    target.consultNumdropfake = null;
    target.rootView = null;
  }
}
