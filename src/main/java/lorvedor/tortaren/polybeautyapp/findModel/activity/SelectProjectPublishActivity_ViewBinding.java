/*
 * Fills the @BindView fields of SelectProjectPublishActivity from its layout and clears them
 * again. It is built either from the activity, searching its window's decor view, or from an
 * explicit root view. It then looks up nine required views by ID, throwing on a missing ID or a
 * wrong view type. unbind() nulls the same nine fields and throws if the target was already
 * cleared.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import lorvedor.tortaren.polybeautyapp.R;

public class SelectProjectPublishActivity_ViewBinding implements Unbinder {
  private SelectProjectPublishActivity target;

  @UiThread
  public SelectProjectPublishActivity_ViewBinding(SelectProjectPublishActivity target) {
    // The decor view is only usable as the search root once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProjectPublishActivity_ViewBinding(SelectProjectPublishActivity target,
      View source) {
    this.target = target;

    // Fields are assigned directly from this class, so in the activity they must stay non-private.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.leftImgView = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftImgView, "field 'leftImgView'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.emptyshowLin = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyshowLin, "field 'emptyshowLin'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyImg, "field 'emptyImg'", ImageView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_emptyTxt, "field 'emptyTxt'", TextView.class);
    target.goappointtTxt = Utils.findRequiredViewAsType(source, R.id.fragment_appoint_goappointtTxt, "field 'goappointtTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProjectPublishActivity target = this.target;
    // A second unbind() throws rather than nulling fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer keeps its views after
    // unbinding.
    target.headRelayout = null;
    target.leftRelayout = null;
    target.leftImgView = null;
    target.titleTxt = null;
    target.mRecycleview = null;
    target.emptyshowLin = null;
    target.emptyImg = null;
    target.emptyTxt = null;
    target.goappointtTxt = null;
  }
}
