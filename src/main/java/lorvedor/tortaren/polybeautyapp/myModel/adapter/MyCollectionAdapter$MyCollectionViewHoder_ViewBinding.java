/*
 * Fills the info, title and image view fields of a collection-row holder from its row view and
 * clears them again. Each lookup finds the view by id inside source and casts it to the field's
 * type, throwing when it is missing or mistyped. unbind may run only once per binding.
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

public class MyCollectionAdapter$MyCollectionViewHoder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.MyCollectionViewHoder target;

  @UiThread
  public MyCollectionAdapter$MyCollectionViewHoder_ViewBinding(
      MyCollectionAdapter.MyCollectionViewHoder target, View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.recycleview_mycollection_info, "field 'info'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.recycleview_mycollection_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.recycleview_mycollection_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAdapter.MyCollectionViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first makes any later unbind hit the check above.
    this.target = null;

    target.info = null;
    target.title = null;
    target.image = null;
  }
}
