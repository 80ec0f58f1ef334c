/*
 * Binds the fragment's view fields by finding each required view in the inflated layout and
 * casting it to its field type, and clears them again on unbind. The constructor must run with the
 * fragment's root view after inflation. unbind works once: it drops its reference to the fragment,
 * and a second call throws.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.TCHeartLayout;

public class LiveMessageFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private LiveMessageFragment target;

  @UiThread
  public LiveMessageFragment_ViewBinding(LiveMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error message.
    target.chatlistview = Utils.findRequiredViewAsType(source, R.id.fragment_liveplayer_chatlistview, "field 'chatlistview'", ListView.class);
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.fragment_liveplayer_heartlayout, "field 'mHeartLayout'", TCHeartLayout.class);
    target.inputTxt = Utils.findRequiredViewAsType(source, R.id.fragment_livecamera_inputTxt, "field 'inputTxt'", TextView.class);
    target.liveShareBtn = Utils.findRequiredViewAsType(source, R.id.fragment_liveplayer_liveShareBtn, "field 'liveShareBtn'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.fragment_liveplayer_backBtn, "field 'backBtn'", ImageView.class);
    target.giftBtn = Utils.findRequiredViewAsType(source, R.id.fragment_liveplayer_giftBtn, "field 'giftBtn'", Button.class);
    target.btmToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'btmToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the destroyed view hierarchy be collected while the fragment
    // object lives on.
    target.chatlistview = null;
    target.mHeartLayout = null;
    target.inputTxt = null;
    target.liveShareBtn = null;
    target.backBtn = null;
    target.giftBtn = null;
    target.btmToolbar = null;
  }
}
