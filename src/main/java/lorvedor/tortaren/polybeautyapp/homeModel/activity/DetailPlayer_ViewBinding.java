/*
 * Looks up three views of a DetailPlayer by id inside a source view, checks each against its
 * expected class and stores it in the matching activity field. unbind sets those fields back to
 * null. The one-argument constructor uses the activity window's decor view as the source, so it
 * must run after the content view has been set.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.video.LandLayoutVideo;

public class DetailPlayer_ViewBinding implements Unbinder {
  private DetailPlayer target;

  @UiThread
  public DetailPlayer_ViewBinding(DetailPlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailPlayer_ViewBinding(DetailPlayer target, View source) {
    this.target = target;

    target.postDetailNestedScroll = Utils.findRequiredViewAsType(source, R.id.post_detail_nested_scroll, "field 'postDetailNestedScroll'", NestedScrollView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
    target.activityDetailPlayer = Utils.findRequiredViewAsType(source, R.id.activity_detail_player, "field 'activityDetailPlayer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailPlayer target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postDetailNestedScroll = null;
    target.detailPlayer = null;
    target.activityDetailPlayer = null;
  }
}
