/*
 * Binds each annotated view field of PackageDetailsActivity to the view with the matching id under
 * a root view, and clears every one of those fields again on unbind. The one-argument constructor
 * uses the activity window's decor view as that root. Lookup fails when a required view is missing
 * or has the wrong type, and unbind may be called only once.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

/**
 * Provides unbinding from an {@link PackageDetailsActivity}.
 */
public class PackageDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private PackageDetailsActivity target;

  @UiThread
  public PackageDetailsActivity_ViewBinding(PackageDetailsActivity target) {
    // Searches the whole window, so every bound id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageDetailsActivity_ViewBinding(PackageDetailsActivity target, View source) {
    this.target = target;

    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_Right, "field 'rightShare'", ImageView.class);
    target.leftImgView = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftImgView, "field 'leftImgView'", ImageView.class);
    target.backLinlayout = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_backLinlayout, "field 'backLinlayout'", LinearLayout.class);
    target.cardPriceTxt = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_cardPriceTxt, "field 'cardPriceTxt'", TextView.class);
    target.btmCardNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_btmCardNumTxt, "field 'btmCardNumTxt'", TextView.class);
    target.cardImgView = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_cardImgView, "field 'cardImgView'", ImageView.class);
    target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_nicknameTxt, "field 'nicknameTxt'", TextView.class);
    target.personCustomImg = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_personCustomImg, "field 'personCustomImg'", ImageView.class);
    target.useCondition1 = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_useCondition1, "field 'useCondition1'", TextView.class);
    target.useCondition2 = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_useCondition2, "field 'useCondition2'", TextView.class);
    target.useCondition3 = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_useCondition3, "field 'useCondition3'", TextView.class);
    target.leftbgImg = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_leftbgImg, "field 'leftbgImg'", ImageView.class);
    target.rightbgImg = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_rightbgImg, "field 'rightbgImg'", ImageView.class);
    // The two divider lines are plain View fields, so they are looked up without a type check.
    target.topLineView = Utils.findRequiredView(source, R.id.activity_packagedetails_topLineView, "field 'topLineView'");
    target.btmLineView = Utils.findRequiredView(source, R.id.activity_packagedetails_btmLineView, "field 'btmLineView'");
    target.objectRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_objectRecycleView, "field 'objectRecycleView'", RecyclerView.class);
    target.havedataScrollView = Utils.findRequiredViewAsType(source, R.id.activity_packagedetails_havedataScrollView, "field 'havedataScrollView'", NestedScrollView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDetailsActivity target = this.target;
    // A second unbind call finds target null and throws instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.rightShare = null;
    target.leftImgView = null;
    target.backLinlayout = null;
    target.cardPriceTxt = null;
    target.btmCardNumTxt = null;
    target.cardImgView = null;
    target.nicknameTxt = null;
    target.personCustomImg = null;
    target.useCondition1 = null;
    target.useCondition2 = null;
    target.useCondition3 = null;
    target.leftbgImg = null;
    target.rightbgImg = null;
    target.topLineView = null;
    target.btmLineView = null;
    target.objectRecycleView = null;
    target.havedataScrollView = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
