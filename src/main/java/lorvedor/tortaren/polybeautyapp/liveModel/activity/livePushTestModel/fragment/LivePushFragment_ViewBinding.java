/*
 * Assigns LivePushFragment's five Button fields from views found by id under a root view, and
 * nulls them again on unbind. ButterKnife.bind in the fragment's initViews resolves this class by
 * its name and calls the constructor.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity.livePushTestModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class LivePushFragment_ViewBinding implements Unbinder {
  private LivePushFragment target;

  @UiThread
  public LivePushFragment_ViewBinding(LivePushFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a Button; the quoted
    // field name appears in that error.
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.preview_button, "field 'previewBtn'", Button.class);
    target.pushBtn = Utils.findRequiredViewAsType(source, R.id.push_button, "field 'pushBtn'", Button.class);
    target.operaBtn = Utils.findRequiredViewAsType(source, R.id.opera_button, "field 'operaBtn'", Button.class);
    target.restartBtn = Utils.findRequiredViewAsType(source, R.id.restart_button, "field 'restartBtn'", Button.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePushFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewBtn = null;
    target.pushBtn = null;
    target.operaBtn = null;
    target.restartBtn = null;
    target.moreBtn = null;
  }
}
