/*
 * Binds NoticeActivity's annotated view fields to views found under a root view, and clears them
 * again. The one-argument constructor uses the window's decor view as the root, so the content
 * view must already be set. findRequiredViewAsType throws when an id is missing or its view has
 * another type, so the layout must contain every id listed. unbind nulls the same fields and can
 * run only once.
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

public class NoticeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // Each @BindView field in NoticeActivity has a line here and a matching line in unbind; adding
    // a field means adding both.
    target.noticeLlBg = Utils.findRequiredViewAsType(source, R.id.notice_ll_bg, "field 'noticeLlBg'", LinearLayout.class);
    target.noticeRootBg = Utils.findRequiredViewAsType(source, R.id.notice_root_bg, "field 'noticeRootBg'", ImageView.class);
    target.noticeImageAvatar = Utils.findRequiredViewAsType(source, R.id.notice_image_avatar, "field 'noticeImageAvatar'", ImageView.class);
    target.noticeTextName = Utils.findRequiredViewAsType(source, R.id.notice_text_name, "field 'noticeTextName'", TextView.class);
    target.noticeTextState = Utils.findRequiredViewAsType(source, R.id.notice_text_state, "field 'noticeTextState'", TextView.class);
    target.noticeTextInfo = Utils.findRequiredViewAsType(source, R.id.notice_text_info, "field 'noticeTextInfo'", TextView.class);
    target.noticeTextTime = Utils.findRequiredViewAsType(source, R.id.notice_text_time, "field 'noticeTextTime'", TextView.class);
    target.noticeTextMoney = Utils.findRequiredViewAsType(source, R.id.notice_text_money, "field 'noticeTextMoney'", TextView.class);
    target.noticeTextPay = Utils.findRequiredViewAsType(source, R.id.notice_text_pay, "field 'noticeTextPay'", TextView.class);
    target.noticeTextBack = Utils.findRequiredViewAsType(source, R.id.notice_text_back, "field 'noticeTextBack'", TextView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
    target.dialogLiveseefinishHintTitleTxt = Utils.findRequiredViewAsType(source, R.id.dialog_liveseefinish_hintTitleTxt, "field 'dialogLiveseefinishHintTitleTxt'", TextView.class);
    target.dialogLiveseefinishHintTitleTxt2 = Utils.findRequiredViewAsType(source, R.id.dialog_liveseefinish_hintTitleTxt2, "field 'dialogLiveseefinishHintTitleTxt2'", TextView.class);
    target.noticeLlTrylook = Utils.findRequiredViewAsType(source, R.id.notice_ll_trylook, "field 'noticeLlTrylook'", LinearLayout.class);
    target.noticeLlInfo = Utils.findRequiredViewAsType(source, R.id.notice_ll_info, "field 'noticeLlInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views after unbinding.
    target.noticeLlBg = null;
    target.noticeRootBg = null;
    target.noticeImageAvatar = null;
    target.noticeTextName = null;
    target.noticeTextState = null;
    target.noticeTextInfo = null;
    target.noticeTextTime = null;
    target.noticeTextMoney = null;
    target.noticeTextPay = null;
    target.noticeTextBack = null;
    target.headlayout = null;
    target.mProgressView = null;
    target.dialogLiveseefinishHintTitleTxt = null;
    target.dialogLiveseefinishHintTitleTxt2 = null;
    target.noticeLlTrylook = null;
    target.noticeLlInfo = null;
  }
}
