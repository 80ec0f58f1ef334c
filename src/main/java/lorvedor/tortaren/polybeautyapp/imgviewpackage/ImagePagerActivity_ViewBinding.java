/*
 * Finds the image pager and the indicator text view in an ImagePagerActivity's view tree by
 * resource id and stores them in its fields, then sets both fields back to null on unbind.
 */
package lorvedor.tortaren.polybeautyapp.imgviewpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ImagePagerActivity_ViewBinding implements Unbinder {
  private ImagePagerActivity target;

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's layout must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target, View source) {
    this.target = target;

    target.hackyViewPage = Utils.findRequiredViewAsType(source, R.id.activity_imagepager_hackyViewPage, "field 'hackyViewPage'", HackyViewPager.class);
    target.indicatorTxt = Utils.findRequiredViewAsType(source, R.id.activity_imagepager_indicatorTxt, "field 'indicatorTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerActivity target = this.target;
    // The target is cleared on the first unbind, so any second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hackyViewPage = null;
    target.indicatorTxt = null;
  }
}
