/*
 * Fills FindFragment's five view fields, the top-right publish area, its icon, the header, the
 * cart badge and the tab group, from the fragment's layout, and clears them on unbind. Binding
 * must run before FindFragment sets margins, checks a tab or registers listeners on these views.
 * unbind may be called only once per instance.
 */
package lorvedor.tortaren.polybeautyapp.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Keeps the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type under source, or it fails with an error
    // naming the quoted field.
    target.publishRelayout = Utils.findRequiredViewAsType(source, R.id.fragment_square_publishRelayout, "field 'publishRelayout'", RelativeLayout.class);
    target.publishImage = Utils.findRequiredViewAsType(source, R.id.fragment_square_publishImage, "field 'publishImage'", ImageView.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.fragment_square_headRelayout, "field 'headRelayout'", LinearLayout.class);
    target.unreadNumdropfake = Utils.findRequiredViewAsType(source, R.id.fragment_square_unreadNumdropfake, "field 'unreadNumdropfake'", TextView.class);
    // The tab group id carries a homeconsult_headlayout_ prefix, so the fragment's layout must
    // contain a view with that id.
    target.findtopRadiogroup = Utils.findRequiredViewAsType(source, R.id.homeconsult_headlayout_findtopRadiogroup, "field 'findtopRadiogroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Calling unbind again throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishRelayout = null;
    target.publishImage = null;
    target.headRelayout = null;
    target.unreadNumdropfake = null;
    target.findtopRadiogroup = null;
  }
}
