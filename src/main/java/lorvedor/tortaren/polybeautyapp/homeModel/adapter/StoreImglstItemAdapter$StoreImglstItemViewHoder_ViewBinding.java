/*
 * Connects the single image view of a store image row to its holder field and releases it again.
 * The constructor looks the image up by id in source and stores it on the target. unbind clears
 * both the holder reference and the field, and a second call throws IllegalStateException.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

/**
 *   门店展示
 */
public class StoreImglstItemAdapter$StoreImglstItemViewHoder_ViewBinding implements Unbinder {
  private StoreImglstItemAdapter.StoreImglstItemViewHoder target;

  @UiThread
  public StoreImglstItemAdapter$StoreImglstItemViewHoder_ViewBinding(StoreImglstItemAdapter.StoreImglstItemViewHoder target, View source) {
    this.target = target;

    target.projectItemImg = Utils.findRequiredViewAsType(source, R.id.recyclevie_storeimglst_projectItemImg, "field 'projectItemImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreImglstItemAdapter.StoreImglstItemViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectItemImg = null;
  }
}
