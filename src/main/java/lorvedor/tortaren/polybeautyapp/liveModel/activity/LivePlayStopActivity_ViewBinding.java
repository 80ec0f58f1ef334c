/*
 * Connects LivePlayStopActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity's decor view, so the content view must already be
 * set. The two-argument constructor looks up each id under the given root and casts the view to
 * the field's type. unbind drops the target and every field, and a second call throws.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class LivePlayStopActivity_ViewBinding implements Unbinder {
  private LivePlayStopActivity target;

  @UiThread
  public LivePlayStopActivity_ViewBinding(LivePlayStopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayStopActivity_ViewBinding(LivePlayStopActivity target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain all eleven ids. A missing id or a view
    // of another type fails here, and the quoted field name appears in the error message.
    target.noticeLlBg = Utils.findRequiredViewAsType(source, R.id.notice_ll_bg, "field 'noticeLlBg'", LinearLayout.class);
    target.noticeRootBg = Utils.findRequiredViewAsType(source, R.id.notice_root_bg, "field 'noticeRootBg'", ImageView.class);
    target.noticeImageAvatar = Utils.findRequiredViewAsType(source, R.id.notice_image_avatar, "field 'noticeImageAvatar'", ImageView.class);
    target.noticeTextName = Utils.findRequiredViewAsType(source, R.id.notice_text_name, "field 'noticeTextName'", TextView.class);
    target.noticeTextState = Utils.findRequiredViewAsType(source, R.id.notice_text_state, "field 'noticeTextState'", TextView.class);
    target.noticeTextInfo = Utils.findRequiredViewAsType(source, R.id.notice_text_info, "field 'noticeTextInfo'", TextView.class);
    target.noticeTextTime = Utils.findRequiredViewAsType(source, R.id.notice_text_time, "field 'noticeTextTime'", TextView.class);
    target.noticeTextMoney = Utils.findRequiredViewAsType(source, R.id.notice_text_money, "field 'noticeTextMoney'", TextView.class);
    target.noticeTextBack = Utils.findRequiredViewAsType(source, R.id.notice_text_back, "field 'noticeTextBack'", TextView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayStopActivity target = this.target;
    // A null target means unbind already ran; clearing this.target before the fields makes any
    // later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field bound in the constructor keeps the activity from holding views after
    // unbinding.
    target.noticeLlBg = null;
    target.noticeRootBg = null;
    target.noticeImageAvatar = null;
    target.noticeTextName = null;
    target.noticeTextState = null;
    target.noticeTextInfo = null;
    target.noticeTextTime = null;
    target.noticeTextMoney = null;
    target.noticeTextBack = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
