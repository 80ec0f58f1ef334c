/*
 * Looks up three views of a SelectPronvinceAdapter row by id and stores them on its holder: the
 * title TextView, the nested city RecyclerView and the tag flow layout. unbind nulls all three and
 * allows only one call.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagFlowLayout;

public class SelectPronvinceAdapter$SelectPronvinceViewHoder_ViewBinding implements Unbinder {
  private SelectPronvinceAdapter.SelectPronvinceViewHoder target;

  @UiThread
  public SelectPronvinceAdapter$SelectPronvinceViewHoder_ViewBinding(
      SelectPronvinceAdapter.SelectPronvinceViewHoder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the inflated row
    // or has a different view type. The row layout must therefore contain all three ids.
    target.provinceName = Utils.findRequiredViewAsType(source, R.id.recycleview_selectprovince_provinceName, "field 'provinceName'", TextView.class);
    target.cityRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview_selectprovince_cityRecycleview, "field 'cityRecycleview'", RecyclerView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.recycleview_selectprovince_tagflowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPronvinceAdapter.SelectPronvinceViewHoder target = this.target;
    // Copying target to a local before nulling the field lets a repeated unbind be detected and
    // rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceName = null;
    target.cityRecycleview = null;
    target.mTagFlowLayout = null;
  }
}
