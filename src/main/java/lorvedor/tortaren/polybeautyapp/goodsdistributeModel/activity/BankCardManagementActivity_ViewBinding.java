/*
 * Binds the views that BankCardManagementActivity marks with @BindView. The constructor looks up
 * each view by id in a root view and assigns it to the matching field on the activity. unbind
 * later clears those fields and the stored target. Binding has to run before the activity touches
 * any of these fields, and unbinding can happen only once.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class BankCardManagementActivity_ViewBinding implements Unbinder {
  private BankCardManagementActivity target;

  @UiThread
  public BankCardManagementActivity_ViewBinding(BankCardManagementActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManagementActivity_ViewBinding(BankCardManagementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted field description goes into that message.
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_bankcardmanager_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_bankcardmanager_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.addBankRelayout = Utils.findRequiredViewAsType(source, R.id.activity_bankcardmanager_addBankRelayout, "field 'addBankRelayout'", RelativeLayout.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.addCardTxt = Utils.findRequiredViewAsType(source, R.id.activity_bankcardmanager_addCardTxt, "field 'addCardTxt'", TextView.class);
    target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'nodataImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManagementActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding references to the old views.
    target.leftRelayout = null;
    target.headRelayout = null;
    target.addBankRelayout = null;
    target.mRecycleview = null;
    target.addCardTxt = null;
    target.nodataLinLayout = null;
    target.nodataImg = null;
    target.nodataTxt = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
