/*
 * Fills the activity's three header fields from a root view by id and type, and nulls them in
 * unbind. When no root is given, the window's decor view is searched. A missing id or a wrong view
 * type ends in an exception that names the field.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ConvertibleCoinActivity_ViewBinding implements Unbinder {
  private ConvertibleCoinActivity target;

  @UiThread
  public ConvertibleCoinActivity_ViewBinding(ConvertibleCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertibleCoinActivity_ViewBinding(ConvertibleCoinActivity target, View source) {
    this.target = target;

    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertibleCoinActivity target = this.target;
    // target is cleared before the fields, so any later unbind call hits the check above and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
  }
}
