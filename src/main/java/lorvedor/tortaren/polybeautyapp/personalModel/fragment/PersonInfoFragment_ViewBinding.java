/*
 * Looks up the fragment's three TextViews and two RecyclerViews by id under the given root view
 * and assigns them to its fields, then nulls all five fields on unbind so the fragment stops
 * holding those views.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class PersonInfoFragment_ViewBinding implements Unbinder {
  private PersonInfoFragment target;

  @UiThread
  public PersonInfoFragment_ViewBinding(PersonInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is not found or the view is of another class, so a layout
    // missing any of these five ids fails at binding time rather than with a null field later.
    target.sexTxt = Utils.findRequiredViewAsType(source, R.id.fragment_personinfo_sexTxt, "field 'sexTxt'", TextView.class);
    target.regionTxt = Utils.findRequiredViewAsType(source, R.id.fragment_personinfo_regionTxt, "field 'regionTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.fragment_personinfo_contentTxt, "field 'contentTxt'", TextView.class);
    target.doRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_personinfo_doRecycleView, "field 'doRecycleView'", RecyclerView.class);
    target.followRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_personinfo_followRecycleView, "field 'followRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sexTxt = null;
    target.regionTxt = null;
    target.contentTxt = null;
    target.doRecycleView = null;
    target.followRecycleView = null;
  }
}
