/*
 * Binds the two @BindView fields of OriginalPhotoActivity by looking up each id under the source
 * view. findRequiredViewAsType fails if an id is missing or the view has another type.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class OriginalPhotoActivity_ViewBinding implements Unbinder {
  private OriginalPhotoActivity target;

  @UiThread
  public OriginalPhotoActivity_ViewBinding(OriginalPhotoActivity target) {
    // Defaults the source to the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalPhotoActivity_ViewBinding(OriginalPhotoActivity target, View source) {
    this.target = target;

    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_image, "field 'imageViewPager'", ViewPager.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginalPhotoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPager = null;
    target.loadingLayout = null;
  }
}
