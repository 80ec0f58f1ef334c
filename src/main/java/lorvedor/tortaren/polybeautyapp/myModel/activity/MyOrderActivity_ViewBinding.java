/*
 * Connects MyOrderActivity's @BindView fields to views in a layout tree. The two-argument
 * constructor looks up each id under a root view and assigns the view cast to its field's type,
 * and unbind clears the fields again. The one-argument constructor uses the activity window's
 * decor view as the root, so it must run after the layout has been set. Each lookup is required,
 * so a missing id or a view of another class fails at binding time instead of later.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myorder_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myorder_headRelayout, "field 'headRelayout'", LinearLayout.class);
    target.addRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myorder_addRelayout, "field 'addRelayout'", RelativeLayout.class);
    target.selectradioGroup = Utils.findRequiredViewAsType(source, R.id.activity_myorder_selectradioGroup, "field 'selectradioGroup'", RadioGroup.class);
    target.allpayRadbtn = Utils.findRequiredViewAsType(source, R.id.activity_myorder_allpayRadbtn, "field 'allpayRadbtn'", RadioButton.class);
    target.pendingpayRadbtn = Utils.findRequiredViewAsType(source, R.id.activity_myorder_pendingpayRadbtn, "field 'pendingpayRadbtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to its views after unbinding.
    target.leftRelayout = null;
    target.headRelayout = null;
    target.addRelayout = null;
    target.selectradioGroup = null;
    target.allpayRadbtn = null;
    target.pendingpayRadbtn = null;
  }
}
