/*
 * Looks up the seven views of a delivery address row by id and stores them in the holder: three
 * texts, the default-address icon and three tappable areas. On unbind it nulls them again. It is
 * reached through ButterKnife.bind in the holder's constructor, which runs once for each holder
 * that is created.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class DeliveryAdressLstItemAdapter$DeliveryAdressLstItemViewHoder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it before clearing the views, so a
   * second call throws instead of clearing again.
   */
  private DeliveryAdressLstItemAdapter.DeliveryAdressLstItemViewHoder target;

  @UiThread
  public DeliveryAdressLstItemAdapter$DeliveryAdressLstItemViewHoder_ViewBinding(DeliveryAdressLstItemAdapter.DeliveryAdressLstItemViewHoder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or its view is not of the given class,
    // so the layout must contain all seven views with matching types.
    target.personNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_deliveryadress_personNameTxt, "field 'personNameTxt'", TextView.class);
    target.personPhoneTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_deliveryadress_personPhoneTxt, "field 'personPhoneTxt'", TextView.class);
    target.personAdressTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_deliveryadress_personAdressTxt, "field 'personAdressTxt'", TextView.class);
    target.selectAdressImg = Utils.findRequiredViewAsType(source, R.id.recycleview_deliveryadress_selectAdressImg, "field 'selectAdressImg'", ImageView.class);
    target.selectAdressAdressLin = Utils.findRequiredViewAsType(source, R.id.recycleview_deliveryadress_selectAdressAdressLin, "field 'selectAdressAdressLin'", LinearLayout.class);
    target.editAdressLin = Utils.findRequiredViewAsType(source, R.id.recycleview_deliveryadress_editAdressLin, "field 'editAdressLin'", LinearLayout.class);
    target.deleteAdressLin = Utils.findRequiredViewAsType(source, R.id.recycleview_deliveryadress_deleteAdressLin, "field 'deleteAdressLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAdressLstItemAdapter.DeliveryAdressLstItemViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personNameTxt = null;
    target.personPhoneTxt = null;
    target.personAdressTxt = null;
    target.selectAdressImg = null;
    target.selectAdressAdressLin = null;
    target.editAdressLin = null;
    target.deleteAdressLin = null;
  }
}
