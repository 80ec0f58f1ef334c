/*
 * Looks up six views of a ServiceItemAdapter row by their ids and stores them on its holder: two
 * ImageViews and four TextViews. unbind clears all six references and can run only once per
 * binder.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class ServiceItemAdapter$ServiceItemViewHoder_ViewBinding implements Unbinder {
  private ServiceItemAdapter.ServiceItemViewHoder target;

  @UiThread
  public ServiceItemAdapter$ServiceItemViewHoder_ViewBinding(
      ServiceItemAdapter.ServiceItemViewHoder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the inflated row
    // or belongs to a view of another type. The service item layout must therefore carry every one
    // of these six ids with matching types.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_userImg, "field 'userImg'", ImageView.class);
    target.userNicknameTxt = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_userNicknameTxt, "field 'userNicknameTxt'", TextView.class);
    target.seeNumTxt = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_seeNumTxt, "field 'seeNumTxt'", TextView.class);
    target.liveShowImg = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_liveShowImg, "field 'liveShowImg'", ImageView.class);
    target.liveStateTxt = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_liveStateTxt, "field 'liveStateTxt'", TextView.class);
    target.circularTxt = Utils.findRequiredViewAsType(source, R.id.home_hotfooter_circularTxt, "field 'circularTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceItemAdapter.ServiceItemViewHoder target = this.target;
    // Reading target into a local before nulling it means a repeated unbind fails at this check
    // instead of clearing the holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userNicknameTxt = null;
    target.seeNumTxt = null;
    target.liveShowImg = null;
    target.liveStateTxt = null;
    target.circularTxt = null;
  }
}
