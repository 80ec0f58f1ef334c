/*
 * Fills the four @BindView fields of CardUseinstructActivity by looking up their ids in a view
 * tree, and clears them again on unbind.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class CardUseinstructActivity_ViewBinding implements Unbinder {
  private CardUseinstructActivity target;

  @UiThread
  public CardUseinstructActivity_ViewBinding(CardUseinstructActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardUseinstructActivity_ViewBinding(CardUseinstructActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch shows up at bind time.
    target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
    target.detailwebview = Utils.findRequiredViewAsType(source, R.id.activity_useinstruct_detailwebview, "field 'detailwebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardUseinstructActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRelayout = null;
    target.leftRelayout = null;
    target.titleTxt = null;
    target.detailwebview = null;
  }
}
