/*
 * Looks up the view pager, dot row and title text, in the activity's window or in a given root
 * view, and stores them in the activity's fields; unbind sets them back to null.
 * findRequiredViewAsType throws if an id is absent or the view has another type. The target is
 * nulled on the first unbind, so calling unbind twice throws IllegalStateException.
 */
package lorvedor.tortaren.polybeautyapp.startupModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.activity_splash_viewpager, "field 'viewpager'", ViewPager.class);
    target.doutsLin = Utils.findRequiredViewAsType(source, R.id.activity_splash_doutsLin, "field 'doutsLin'", LinearLayout.class);
    target.titlesTxt = Utils.findRequiredViewAsType(source, R.id.activity_splash_titlesTxt, "field 'titlesTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.doutsLin = null;
    target.titlesTxt = null;
  }
}
