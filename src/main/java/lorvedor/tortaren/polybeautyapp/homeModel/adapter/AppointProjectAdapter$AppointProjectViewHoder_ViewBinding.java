/*
 * Fills the eight view fields of a store-row holder from its inflated row, and clears them again
 * on unbind. The constructor runs when the holder's own constructor calls ButterKnife.bind, so
 * every field is set before the adapter binds any data. unbind reverses this once, and the
 * holder's view fields are null afterwards.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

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

/**
 * Holds the holder only between construction and unbind; a null target marks the bindings as
 * already released.
 */
public class AppointProjectAdapter$AppointProjectViewHoder_ViewBinding implements Unbinder {
  private AppointProjectAdapter.AppointProjectViewHoder target;

  @UiThread
  public AppointProjectAdapter$AppointProjectViewHoder_ViewBinding(AppointProjectAdapter.AppointProjectViewHoder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout without the id, or with a view of another type,
    // makes construction fail instead of leaving a null field. The quoted name only labels that
    // failure.
    target.storeRelayout = Utils.findRequiredViewAsType(source, R.id.recycleview_appointproject_storeRelayout, "field 'storeRelayout'", RelativeLayout.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.recycleview_appointproject_productImg, "field 'productImg'", ImageView.class);
    target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointproject_productNameTxt, "field 'productNameTxt'", TextView.class);
    target.callphoneTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointproject_callphoneTxt, "field 'callphoneTxt'", TextView.class);
    target.adressTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_appointproject_adressTxt, "field 'adressTxt'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.recycleview_appointproject_dividerView, "field 'dividerView'");
    target.rightSelectlin = Utils.findRequiredViewAsType(source, R.id.recycleview_appointproject_rightSelectlin, "field 'rightSelectlin'", LinearLayout.class);
    target.selectStoreImg = Utils.findRequiredViewAsType(source, R.id.recycleview_appointproject_selectStoreImg, "field 'selectStoreImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointProjectAdapter.AppointProjectViewHoder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeRelayout = null;
    target.productImg = null;
    target.productNameTxt = null;
    target.callphoneTxt = null;
    target.adressTxt = null;
    target.dividerView = null;
    target.rightSelectlin = null;
    target.selectStoreImg = null;
  }
}
