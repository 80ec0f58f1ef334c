/*
 * Connects one search-result row to its holder by finding the product image, sort text and project
 * name text by id and storing them in the holder. unbind() clears the three fields and throws if
 * it is called a second time.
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

public class SearchProjectLstAdapter$SearchProjectLstViewHoder_ViewBinding implements Unbinder {
  private SearchProjectLstAdapter.SearchProjectLstViewHoder target;

  @UiThread
  public SearchProjectLstAdapter$SearchProjectLstViewHoder_ViewBinding(
      SearchProjectLstAdapter.SearchProjectLstViewHoder target, View source) {
    this.target = target;

    // Each view is looked up as required and cast, so a missing id or a wrong view type fails at
    // construction.
    target.productImg = Utils.findRequiredViewAsType(source, R.id.recycleview_searchprojectlst_productImg, "field 'productImg'", ImageView.class);
    target.sortproductTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_searchprojectlst_sortproductTxt, "field 'sortproductTxt'", TextView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_searchprojectlst_projectNameTxt, "field 'projectNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProjectLstAdapter.SearchProjectLstViewHoder target = this.target;
    // Nulling target marks the binding as cleared; any later unbind() call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.sortproductTxt = null;
    target.projectNameTxt = null;
  }
}
