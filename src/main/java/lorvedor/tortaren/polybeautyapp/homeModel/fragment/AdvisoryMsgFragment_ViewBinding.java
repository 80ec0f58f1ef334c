/*
 * Looks up the fragment's four views in the given root view and stores them in its fields;
 * Utils.findRequiredViewAsType throws if an ID is missing or a view has the wrong type. unbind
 * clears those fields so the fragment stops holding the views.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;

public class AdvisoryMsgFragment_ViewBinding implements Unbinder {
  private AdvisoryMsgFragment target;

  @UiThread
  public AdvisoryMsgFragment_ViewBinding(AdvisoryMsgFragment target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'nodataImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryMsgFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.nodataLinLayout = null;
    target.nodataImg = null;
    target.nodataTxt = null;
  }
}
