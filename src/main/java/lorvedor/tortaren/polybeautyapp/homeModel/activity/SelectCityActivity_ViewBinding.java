/*
 * Looks up seven views of SelectCityActivity by id, either in its decor view or in a given root,
 * and assigns them to its fields; unbind clears those fields again. A binding can be cleared only
 * once.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // The decor view is the window's root, so every view in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.locAdressTxt = Utils.findRequiredViewAsType(source, R.id.activity_selectCity_locAdressTxt, "field 'locAdressTxt'", TextView.class);
    target.searchCityEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_selectcity_searchCityEdtxt, "field 'searchCityEdtxt'", EditText.class);
    target.cityshowbtmLin = Utils.findRequiredViewAsType(source, R.id.activity_selectcity_cityshowbtmLin, "field 'cityshowbtmLin'", LinearLayout.class);
    target.myRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_selectCity_myRecycleView, "field 'myRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so later calls see the cleared state.
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.locAdressTxt = null;
    target.searchCityEdtxt = null;
    target.cityshowbtmLin = null;
    target.myRecycleView = null;
  }
}
