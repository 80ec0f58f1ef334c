/*
 * Butter Knife binding for the sex picker: it finds the shared header's three views plus the two
 * option rows and their images, and stores all seven in the activity's fields. Unbind nulls each
 * field and can only run once.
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

public class SelectSexActivity_ViewBinding implements Unbinder {
  private SelectSexActivity target;

  @UiThread
  public SelectSexActivity_ViewBinding(SelectSexActivity target) {
    // Searches from the decor view, so this constructor works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSexActivity_ViewBinding(SelectSexActivity target, View source) {
    this.target = target;

    // The base_backleftnoright ids come from a shared header layout. Its root must be a
    // RelativeLayout here, and each lookup fails with an exception if the view is missing or has
    // the wrong type.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.selectGirlLin = Utils.findRequiredViewAsType(source, R.id.activity_selectsex_selectGirlLin, "field 'selectGirlLin'", LinearLayout.class);
    target.selectBoyLin = Utils.findRequiredViewAsType(source, R.id.activity_selectsex_selectBoyLin, "field 'selectBoyLin'", LinearLayout.class);
    // The two images are bound separately from their rows, because the activity toggles their
    // selected state while the rows receive the clicks.
    target.selectGirlImg = Utils.findRequiredViewAsType(source, R.id.activity_selectsex_selectGirlImg, "field 'selectGirlImg'", ImageView.class);
    target.selectBoyImg = Utils.findRequiredViewAsType(source, R.id.activity_selectsex_selectBoyImg, "field 'selectBoyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSexActivity target = this.target;
    // Throws on a second unbind, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the activity no longer holds the view tree through these
    // fields after unbind.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.selectGirlLin = null;
    target.selectBoyLin = null;
    target.selectGirlImg = null;
    target.selectBoyImg = null;
  }
}
