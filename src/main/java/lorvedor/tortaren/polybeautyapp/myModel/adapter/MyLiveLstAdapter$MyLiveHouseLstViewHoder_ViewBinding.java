/*
 * Connects the two child views of a live-list row to the fields of its holder, and clears them
 * again later. The constructor looks up each view by id in the row's root and casts it to the
 * field's type. unbind drops the holder and nulls both fields, and it may run only once.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class MyLiveLstAdapter$MyLiveHouseLstViewHoder_ViewBinding implements Unbinder {
  private MyLiveLstAdapter.MyLiveHouseLstViewHoder target;

  @UiThread
  public MyLiveLstAdapter$MyLiveHouseLstViewHoder_ViewBinding(
      MyLiveLstAdapter.MyLiveHouseLstViewHoder target, View source) {
    this.target = target;

    // If the id is missing from the layout, this lookup throws with the field name in the message.
    // A row layout that lacks either id therefore fails when it is bound, not when the view is
    // first used.
    target.liveImg = Utils.findRequiredViewAsType(source, R.id.recycleview_livehouse_liveImg, "field 'liveImg'", ImageView.class);
    target.liveTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_livehouse_liveTimeTxt, "field 'liveTimeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiveLstAdapter.MyLiveHouseLstViewHoder target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveImg = null;
    target.liveTimeTxt = null;
  }
}
