/*
 * Binds the back area, the title and the list of MoreTaskrewardsActivity to their views by id, and
 * nulls them again on unbind. The one-argument constructor starts the lookups from the activity's
 * decor view.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;

public class MoreTaskrewardsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards, so a repeated unbind throws.
   */
  private MoreTaskrewardsActivity target;

  @UiThread
  public MoreTaskrewardsActivity_ViewBinding(MoreTaskrewardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreTaskrewardsActivity_ViewBinding(MoreTaskrewardsActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, naming the field in the error message.
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTaskrewardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are cleared the activity's view fields are null, and touching them throws a
    // NullPointerException.
    target.leftRelayout = null;
    target.titleTxt = null;
    target.mRecycleview = null;
  }
}
