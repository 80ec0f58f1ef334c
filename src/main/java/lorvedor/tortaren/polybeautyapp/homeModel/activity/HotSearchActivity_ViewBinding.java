/*
 * Binds the seven view fields of HotSearchActivity by resource id and clears them again on unbind.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagFlowLayout;

public class HotSearchActivity_ViewBinding implements Unbinder {
  private HotSearchActivity target;

  @UiThread
  public HotSearchActivity_ViewBinding(HotSearchActivity target) {
    // With no root given, the window's decor view is used, so the whole content layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSearchActivity_ViewBinding(HotSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.leftLin = Utils.findRequiredViewAsType(source, R.id.activity_hotsearch_leftLin, "field 'leftLin'", LinearLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_hotsearch_headLinlayout, "field 'headRelayout'", LinearLayout.class);
    target.searchEditTxt = Utils.findRequiredViewAsType(source, R.id.activity_hotsearch_searchEditTxt, "field 'searchEditTxt'", EditText.class);
    target.clearImg = Utils.findRequiredViewAsType(source, R.id.activity_hotsearch_clearImg, "field 'clearImg'", ImageView.class);
    target.myRecycleview = Utils.findRequiredViewAsType(source, R.id.activity_hotsearch_myRecycleview, "field 'myRecycleview'", LRecyclerView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.activity_hotsearch_tagflowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.nohotdataTxt = Utils.findRequiredViewAsType(source, R.id.activity_hotsearch_nohotdataTxt, "field 'nohotdataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchActivity target = this.target;
    // unbind works once. The target reference is cleared first, so a second call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no view references after unbinding.
    target.leftLin = null;
    target.headRelayout = null;
    target.searchEditTxt = null;
    target.clearImg = null;
    target.myRecycleview = null;
    target.mTagFlowLayout = null;
    target.nohotdataTxt = null;
  }
}
