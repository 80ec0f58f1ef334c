/*
 * Finds each of LiveCameraActivity's views by id under a root view and stores it in the activity
 * field of the same name. The views include a SurfaceView, a chat ListView, a RecyclerView, two
 * GiftFrameLayouts, a TCHeartLayout, a BSRGiftLayout and a set of ImageView and TextView controls.
 * The one-argument constructor looks them up from the window's decor view. unbind nulls each
 * field, and a second call throws.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.TCHeartLayout;
import lorvedor.tortaren.polybeautyapp.appview.giftpackage.BSRGiftLayout;
import lorvedor.tortaren.polybeautyapp.giftlibrary.widget.GiftFrameLayout;

public class LiveCameraActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so it also records whether the bindings are
   * still live.
   */
  private LiveCameraActivity target;

  @UiThread
  public LiveCameraActivity_ViewBinding(LiveCameraActivity target) {
    // Using the decor view as the root lets any id in the activity's content layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCameraActivity_ViewBinding(LiveCameraActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or its view is not the given class, naming
    // the field in the error.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.startTimeTxt = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_startTimeTxt, "field 'startTimeTxt'", TextView.class);
    target.ddNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_ddNumTxt, "field 'ddNumTxt'", TextView.class);
    target.liveNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_liveNumTxt, "field 'liveNumTxt'", TextView.class);
    target.mUserAvatarMore = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_more_img, "field 'mUserAvatarMore'", ImageView.class);
    target.hedln = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_headlin, "field 'hedln'", LinearLayout.class);
    target.chatlistview = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_chatlistview, "field 'chatlistview'", ListView.class);
    // giftFrameLayout1 and giftFrameLayout2 are bound from two separate ids, giftlayout1 and
    // giftlayout2.
    target.giftFrameLayout1 = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_giftlayout1, "field 'giftFrameLayout1'", GiftFrameLayout.class);
    target.giftFrameLayout2 = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_giftlayout2, "field 'giftFrameLayout2'", GiftFrameLayout.class);
    target.mUserAvatarList = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_sonhorlstvw, "field 'mUserAvatarList'", RecyclerView.class);
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_heartlayout, "field 'mHeartLayout'", TCHeartLayout.class);
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_playerImg, "field 'playerImg'", ImageView.class);
    target.seeNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_seeNumTxt, "field 'seeNumTxt'", TextView.class);
    target.thegagImg = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_thegagImg, "field 'thegagImg'", ImageView.class);
    // inputEdtxt is bound as a TextView, so its field must be TextView or a supertype of it.
    target.inputEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_inputEdtxt, "field 'inputEdtxt'", TextView.class);
    target.flashBtn = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_flashBtn, "field 'flashBtn'", ImageView.class);
    target.switchcamBtn = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_switchcamBtn, "field 'switchcamBtn'", ImageView.class);
    target.beautyBtn = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_beautyBtn, "field 'beautyBtn'", ImageView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_closeBtn, "field 'closeBtn'", ImageView.class);
    target.liveShareBtn = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_liveShareBtn, "field 'liveShareBtn'", ImageView.class);
    // giftLayout uses the id giftlayout, which is a different view from the two numbered gift
    // frames above.
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_giftlayout, "field 'giftLayout'", BSRGiftLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCameraActivity target = this.target;
    // Guards against a second unbind, since target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the activity holds none of these views after unbind.
    target.mSurfaceView = null;
    target.startTimeTxt = null;
    target.ddNumTxt = null;
    target.liveNumTxt = null;
    target.mUserAvatarMore = null;
    target.hedln = null;
    target.chatlistview = null;
    target.giftFrameLayout1 = null;
    target.giftFrameLayout2 = null;
    target.mUserAvatarList = null;
    target.mHeartLayout = null;
    target.playerImg = null;
    target.seeNumTxt = null;
    target.thegagImg = null;
    target.inputEdtxt = null;
    target.flashBtn = null;
    target.switchcamBtn = null;
    target.beautyBtn = null;
    target.closeBtn = null;
    target.liveShareBtn = null;
    target.giftLayout = null;
  }
}
