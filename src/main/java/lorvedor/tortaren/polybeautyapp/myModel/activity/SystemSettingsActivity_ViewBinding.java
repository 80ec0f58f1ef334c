/*
 * Links SystemSettingsActivity's eleven @BindView fields to views by id, and clears them again on
 * unbind. Binding must happen before the activity reads any of these fields, and unbind may run
 * only once per binding.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class SystemSettingsActivity_ViewBinding implements Unbinder {
  private SystemSettingsActivity target;

  @UiThread
  public SystemSettingsActivity_ViewBinding(SystemSettingsActivity target) {
    // With only the activity given, the views are searched from the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingsActivity_ViewBinding(SystemSettingsActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked: a missing id or a view of another class fails
    // here, with the quoted field name in the error message.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.clearLin = Utils.findRequiredViewAsType(source, R.id.activity_systemset_clearLin, "field 'clearLin'", LinearLayout.class);
    target.changepswdLin = Utils.findRequiredViewAsType(source, R.id.activity_systemset_changepswdLin, "field 'changepswdLin'", LinearLayout.class);
    target.paypswdLin = Utils.findRequiredViewAsType(source, R.id.activity_systemset_paypswdLin, "field 'paypswdLin'", LinearLayout.class);
    target.aboutusLin = Utils.findRequiredViewAsType(source, R.id.activity_systemset_aboutusLin, "field 'aboutusLin'", LinearLayout.class);
    target.feedbackLin = Utils.findRequiredViewAsType(source, R.id.activity_systemset_feedbackLin, "field 'feedbackLin'", LinearLayout.class);
    target.updateLin = Utils.findRequiredViewAsType(source, R.id.activity_systemset_updateLin, "field 'updateLin'", LinearLayout.class);
    target.versionnumTxt = Utils.findRequiredViewAsType(source, R.id.activity_systemset_versionnumTxt, "field 'versionnumTxt'", TextView.class);
    target.exitappBtn = Utils.findRequiredViewAsType(source, R.id.activity_systemset_exitappBtn, "field 'exitappBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. Nulling target first marks the
    // binding as cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.clearLin = null;
    target.changepswdLin = null;
    target.paypswdLin = null;
    target.aboutusLin = null;
    target.feedbackLin = null;
    target.updateLin = null;
    target.versionnumTxt = null;
    target.exitappBtn = null;
  }
}
