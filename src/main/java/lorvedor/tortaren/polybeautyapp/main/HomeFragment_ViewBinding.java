/*
 * Fills HomeFragment's view fields from its layout: the address picker, the search area, the
 * top-right message area with its count, the title bar parts, the list and the loading header. It
 * also clears them again on unbind. The constructor stores each view found under the given root
 * straight into the fragment. unbind nulls the same fields and drops the fragment reference, so it
 * works once per binding instance.
 */
package lorvedor.tortaren.polybeautyapp.main;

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
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards means the bindings are already cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and the named type under source; a missing or mistyped
    // view raises an error that quotes the field name.
    target.selectAdress = Utils.findRequiredViewAsType(source, R.id.fragment_homehead_selectAdress, "field 'selectAdress'", TextView.class);
    target.selectImgs = Utils.findRequiredViewAsType(source, R.id.fragment_homehead_selectImgs, "field 'selectImgs'", ImageView.class);
    target.searchLin = Utils.findRequiredViewAsType(source, R.id.fragment_homehead_searchLin, "field 'searchLin'", LinearLayout.class);
    target.rightRelayout = Utils.findRequiredViewAsType(source, R.id.fragment_homehead_rightRelayout, "field 'rightRelayout'", RelativeLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.fragment_homehead_rightImg, "field 'rightImg'", ImageView.class);
    target.msgNumTxt = Utils.findRequiredViewAsType(source, R.id.fragment_homehead_msgNumTxt, "field 'msgNumTxt'", TextView.class);
    // The list and loading views use the shared all_base_ and before_loading_ ids also used by
    // FindChildFragment's layout, so both layouts must contain views with those ids.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.all_base_recycleview, "field 'mRecycleview'", LRecyclerView.class);
    target.headblowLin = Utils.findRequiredViewAsType(source, R.id.fragment_homehead_headblowLin, "field 'headblowLin'", LinearLayout.class);
    target.selectAdressLin = Utils.findRequiredViewAsType(source, R.id.fragment_homehead_selectAdressLin, "field 'selectAdressLin'", LinearLayout.class);
    target.titlebarimg = Utils.findRequiredViewAsType(source, R.id.fragment_homehead_titlebarimg, "field 'titlebarimg'", ImageView.class);
    target.headtitlebarLin = Utils.findRequiredViewAsType(source, R.id.fragment_homehead_headtitlebarLin, "field 'headtitlebarLin'", LinearLayout.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.before_loading_headlayout, "field 'headlayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.before_loading_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here rather than silently nulling fields that may already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the fragment from holding views after unbind. Code that reads
    // these fields after unbind would get null.
    target.selectAdress = null;
    target.selectImgs = null;
    target.searchLin = null;
    target.rightRelayout = null;
    target.rightImg = null;
    target.msgNumTxt = null;
    target.mRecycleview = null;
    target.headblowLin = null;
    target.selectAdressLin = null;
    target.titlebarimg = null;
    target.headtitlebarLin = null;
    target.headlayout = null;
    target.mProgressView = null;
  }
}
