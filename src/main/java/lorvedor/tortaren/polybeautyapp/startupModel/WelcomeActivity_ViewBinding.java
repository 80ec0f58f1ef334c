/*
 * Looks up the pager, the start button and the dot layout under a root view and writes them into
 * WelcomeActivity's fields. unbind later nulls those fields and drops the target.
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

/**
 * ButterKnife 为 WelcomeActivity 生成的视图绑定
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another view type, and the quoted
    // field name appears in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_welcome_mViewPager, "field 'mViewPager'", ViewPager.class);
    target.startButton = Utils.findRequiredViewAsType(source, R.id.activity_welcome_startButton, "field 'startButton'", TextView.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.activity_welcome_indicatorLin, "field 'indicatorLayout'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.startButton = null;
    target.indicatorLayout = null;

  }
}
