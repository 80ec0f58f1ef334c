/*
 * Binds MyinviteActivity's fourteen view fields to the views with matching ids under a root view,
 * and sets them back to null in unbind. The constructors do all the lookups, so the fields can be
 * used once a binding object exists, and unbind may run only once.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class MyinviteActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fields. It becomes null once unbind has run, which is how a
   * second call is detected.
   */
  private MyinviteActivity target;

  @UiThread
  public MyinviteActivity_ViewBinding(MyinviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyinviteActivity_ViewBinding(MyinviteActivity target, View source) {
    // findRequiredViewAsType finds each id under source and casts it to the given class. The
    // quoted field name appears in its error when the view is absent.
    this.target = target;

    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.invitfriendsBtn = Utils.findRequiredViewAsType(source, R.id.activity_myinvite_invitfriendsBtn, "field 'invitfriendsBtn'", TextView.class);
    target.activityrulesTxt = Utils.findRequiredViewAsType(source, R.id.activity_myinvite_activityrulesTxt, "field 'activityrulesTxt'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.activity_myinvite_userImg, "field 'userImg'", ImageView.class);
    target.hostNameTxt = Utils.findRequiredViewAsType(source, R.id.activity_myinvite_hostNameTxt, "field 'hostNameTxt'", TextView.class);
    target.descripTxt = Utils.findRequiredViewAsType(source, R.id.activity_myinvite_descripTxt, "field 'descripTxt'", TextView.class);
    target.noInviterTxt = Utils.findRequiredViewAsType(source, R.id.activity_myinvite_noInviterTxt, "field 'noInviterTxt'", TextView.class);
    target.inviteRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_myinvite_inviteRecycleView, "field 'inviteRecycleView'", RecyclerView.class);
    target.moreRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myinvite_moreRelayout, "field 'moreRelayout'", RelativeLayout.class);
    target.haveDataRelayout = Utils.findRequiredViewAsType(source, R.id.activity_myinvite_havedateFramelayout, "field 'haveDataRelayout'", FrameLayout.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyinviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.invitfriendsBtn = null;
    target.activityrulesTxt = null;
    target.userImg = null;
    target.hostNameTxt = null;
    target.descripTxt = null;
    target.noInviterTxt = null;
    target.inviteRecycleView = null;
    target.moreRelayout = null;
    target.haveDataRelayout = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
