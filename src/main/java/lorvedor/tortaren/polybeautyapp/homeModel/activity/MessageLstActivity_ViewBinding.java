/*
 * Connects MessageLstActivity's thirteen view fields to views found under a root view, and sets
 * them back to null in unbind. The target reference is the only state: non-null while the bindings
 * are live and null once released, which lets unbind reject a second call.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class MessageLstActivity_ViewBinding implements Unbinder {
  private MessageLstActivity target;

  /**
   * Takes the activity's decor view as the search root, so it is valid only once the activity's
   * content view has been set.
   */
  @UiThread
  public MessageLstActivity_ViewBinding(MessageLstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or the view has another class. The
   * message names the field from the quoted text, and fields assigned before a failure stay
   * assigned.
   */
  @UiThread
  public MessageLstActivity_ViewBinding(MessageLstActivity target, View source) {
    this.target = target;

    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_messagelist_viewPager, "field 'viewPager'", ViewPager.class);
    // The appointment row views are bound like the rest, so their ids must exist in the layout.
    target.appointLin = Utils.findRequiredViewAsType(source, R.id.activity_messagelist_appointLin, "field 'appointLin'", LinearLayout.class);
    target.appointNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_messagelist_appointNameTxt, "field 'appointNameTxt'", TextView.class);
    target.appointImageView = Utils.findRequiredViewAsType(source, R.id.activity_messagelist_appointImageView, "field 'appointImageView'", ImageView.class);
    target.zixunLin = Utils.findRequiredViewAsType(source, R.id.activity_messagelist_zixunLin, "field 'zixunLin'", LinearLayout.class);
    target.zixunNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_messagelist_zixunNameTxt, "field 'zixunNameTxt'", TextView.class);
    target.zixunImageView = Utils.findRequiredViewAsType(source, R.id.activity_messagelist_zixunImageView, "field 'zixunImageView'", ImageView.class);
    target.systemLin = Utils.findRequiredViewAsType(source, R.id.activity_messagelist_systemLin, "field 'systemLin'", LinearLayout.class);
    target.systemName = Utils.findRequiredViewAsType(source, R.id.activity_messagelist_systemName, "field 'systemName'", TextView.class);
    target.systemImageView = Utils.findRequiredViewAsType(source, R.id.activity_messagelist_systemImageView, "field 'systemImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLstActivity target = this.target;
    // A repeated call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.viewPager = null;
    target.appointLin = null;
    target.appointNameTxt = null;
    target.appointImageView = null;
    target.zixunLin = null;
    target.zixunNameTxt = null;
    target.zixunImageView = null;
    target.systemLin = null;
    target.systemName = null;
    target.systemImageView = null;
  }
}
