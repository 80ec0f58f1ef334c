/*
 * Connects LivePlayerActivity's eighteen view fields to views in its layout and clears them again.
 * The one-argument constructor searches the activity's decor view. The other looks up each id
 * under the given root and casts the view to the field's type. Every lookup is required, so the
 * layout must hold all the ids with matching view types. unbind drops the target and every field,
 * and fails if called a second time.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.appview.giftpackage.BSRGiftLayout;
import lorvedor.tortaren.polybeautyapp.giftlibrary.widget.GiftFrameLayout;

public class LivePlayerActivity_ViewBinding implements Unbinder {
  private LivePlayerActivity target;

  @UiThread
  public LivePlayerActivity_ViewBinding(LivePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayerActivity_ViewBinding(LivePlayerActivity target, View source) {
    this.target = target;

    // These two lookups fill the avatar list and the image beside it. The second uses an id with
    // the activity_livecamera prefix rather than activity_liveplayer, so that id must exist in
    // this activity's layout.
    target.mUserAvatarList = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_recycleview, "field 'mUserAvatarList'", RecyclerView.class);
    target.mUserAvatarMore = Utils.findRequiredViewAsType(source, R.id.activity_livecamera_more_img, "field 'mUserAvatarMore'", ImageView.class);
    // The image and text views for playback state, counts and attention follow. If any id is
    // missing or has another type, the quoted field name appears in the error message.
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_playerImg, "field 'playerImg'", ImageView.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_loadingImg, "field 'loadingImg'", ImageView.class);
    target.loadingCloseImg = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_loading_close, "field 'loadingCloseImg'", ImageView.class);
    target.playStatesTxt = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_playStatesTxt, "field 'playStatesTxt'", TextView.class);
    target.seeNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_seeNumTxt, "field 'seeNumTxt'", TextView.class);
    target.ddNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_ddNumTxt, "field 'ddNumTxt'", TextView.class);
    target.attentionTxt = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_attentionTxt, "field 'attentionTxt'", TextView.class);
    target.houceNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_houceNumTxt, "field 'houceNumTxt'", TextView.class);
    // Two GiftFrameLayout fields bind separate ids, giftlayout1 and giftlayout2, which differ from
    // the BSRGiftLayout bound as showgiftLayout below.
    target.giftFrameLayout1 = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_giftlayout1, "field 'giftFrameLayout1'", GiftFrameLayout.class);
    target.giftFrameLayout2 = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_giftlayout2, "field 'giftFrameLayout2'", GiftFrameLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_mViewpager, "field 'mViewpager'", ViewPager.class);
    target.novideoRelayout = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_novideoRelayout, "field 'novideoRelayout'", RelativeLayout.class);
    target.hedln = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_headlin, "field 'hedln'", LinearLayout.class);
    // The SurfaceView is found like any other view; this binding does not attach a holder or
    // callback to it.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_mSurfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.rotationLoadView = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_rotationLoadView, "field 'rotationLoadView'", RotationLoadingView.class);
    target.showgiftLayout = Utils.findRequiredViewAsType(source, R.id.activity_liveplayer_giftlayout, "field 'showgiftLayout'", BSRGiftLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayerActivity target = this.target;
    // A null target means unbind already ran; the target is cleared before the fields, so a
    // repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no views after
    // unbinding. A field added to one list must be added to the other as well.
    target.mUserAvatarList = null;
    target.mUserAvatarMore = null;
    target.playerImg = null;
    target.loadingImg = null;
    target.loadingCloseImg = null;
    target.playStatesTxt = null;
    target.seeNumTxt = null;
    target.ddNumTxt = null;
    target.attentionTxt = null;
    target.houceNumTxt = null;
    target.giftFrameLayout1 = null;
    target.giftFrameLayout2 = null;
    target.mViewpager = null;
    target.novideoRelayout = null;
    target.hedln = null;
    target.mSurfaceView = null;
    target.rotationLoadView = null;
    target.showgiftLayout = null;
  }
}
