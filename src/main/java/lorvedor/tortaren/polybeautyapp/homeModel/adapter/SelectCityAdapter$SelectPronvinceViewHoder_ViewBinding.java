/*
 * Connects one city row to its holder by finding its name text view by id and storing it in
 * cityNameTxt. unbind() clears it and may run only once.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SelectCityAdapter$SelectPronvinceViewHoder_ViewBinding implements Unbinder {
  private SelectCityAdapter.SelectPronvinceViewHoder target;

  @UiThread
  public SelectCityAdapter$SelectPronvinceViewHoder_ViewBinding(
      SelectCityAdapter.SelectPronvinceViewHoder target, View source) {
    this.target = target;

    target.cityNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_selectcity_cityNameTxt, "field 'cityNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityAdapter.SelectPronvinceViewHoder target = this.target;
    // Once target has been nulled, a repeated unbind() throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityNameTxt = null;
  }
}
