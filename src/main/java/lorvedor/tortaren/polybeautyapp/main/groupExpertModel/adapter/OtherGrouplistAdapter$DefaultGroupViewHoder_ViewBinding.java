/*
 * Wires the five views of a group row into the holder's fields, including the nested RecyclerView
 * that lists the group's members, and nulls them again on unbind.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class OtherGrouplistAdapter$DefaultGroupViewHoder_ViewBinding implements Unbinder {
  private OtherGrouplistAdapter.DefaultGroupViewHoder target;

  @UiThread
  public OtherGrouplistAdapter$DefaultGroupViewHoder_ViewBinding(
      OtherGrouplistAdapter.DefaultGroupViewHoder target, View source) {
    this.target = target;

    // Every view is required. If the row layout lacks an ID, or the view has another type,
    // construction throws and the message names the field.
    target.otherGroupLin = Utils.findRequiredViewAsType(source, R.id.recycleview_othergroupitem_otherGroupLin, "field 'otherGroupLin'", LinearLayout.class);
    target.sectionImgView = Utils.findRequiredViewAsType(source, R.id.recycleview_othergroupitem_sectionImgView, "field 'sectionImgView'", ImageView.class);
    target.otherGroupNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_othergroupitem_otherGroupNameTxt, "field 'otherGroupNameTxt'", TextView.class);
    target.groupNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_othergroupitem_groupNumTxt, "field 'groupNumTxt'", TextView.class);
    // This lookup has to succeed before the holder's constructor sets a layout manager and an
    // adapter on the nested list.
    target.otherRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_othergroupitem_otherRecycleView, "field 'otherRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherGrouplistAdapter.DefaultGroupViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.otherGroupLin = null;
    target.sectionImgView = null;
    target.otherGroupNameTxt = null;
    target.groupNumTxt = null;
    target.otherRecycleView = null;
  }
}
