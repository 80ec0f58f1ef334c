/*
 * Finds fourteen views of HotBookingActivity by id inside a source view, checks each against its
 * declared class and assigns it to the matching activity field. The views are two TagFlowLayouts,
 * four TextViews, three LinearLayouts, two RelativeLayouts, an EditText, an ImageView and a
 * RecyclerView. unbind drops all of those references again, after which this binding cannot be
 * unbound a second time.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagFlowLayout;

public class HotBookingActivity_ViewBinding implements Unbinder {
  private HotBookingActivity target;

  @UiThread
  public HotBookingActivity_ViewBinding(HotBookingActivity target) {
    // With only the activity given, views are searched under its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotBookingActivity_ViewBinding(HotBookingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the given
    // class. The quoted description names the field in that error.
    target.hottagflowlayout = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_hottagflowlayout, "field 'hottagflowlayout'", TagFlowLayout.class);
    target.historytagflowlayout = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_historytagflowlayout, "field 'historytagflowlayout'", TagFlowLayout.class);
    target.hotNoDataTxt = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_hotNoDataTxt, "field 'hotNoDataTxt'", TextView.class);
    target.historyNoDataTxt = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_historyNoDataTxt, "field 'historyNoDataTxt'", TextView.class);
    target.headLinlayout = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_headLinlayout, "field 'headLinlayout'", LinearLayout.class);
    target.searchEdtxtLin = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_searchEdtxtLin, "field 'searchEdtxtLin'", LinearLayout.class);
    target.cancleRelayout = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_cancleRelayout, "field 'cancleRelayout'", RelativeLayout.class);
    // searchEdittxt is bound as an EditText, so the layout entry with this id must be an EditText
    // or a subclass of it.
    target.searchEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_searchEdittxt, "field 'searchEdittxt'", EditText.class);
    target.recommendLin = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_recommendLin, "field 'recommendLin'", LinearLayout.class);
    target.searchRecycleview = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_searchRecycleview, "field 'searchRecycleview'", RecyclerView.class);
    target.searchRootView = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_searchRootView, "field 'searchRootView'", RelativeLayout.class);
    target.search_ok = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_search_ok, "field 'search_ok'", TextView.class);
    target.search_imageNum = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_search_imageNum, "field 'search_imageNum'", ImageView.class);
    target.search_textNum = Utils.findRequiredViewAsType(source, R.id.activity_hotbook_search_textNum, "field 'search_textNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotBookingActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind twice throws here on the
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset, so the activity no longer holds these
    // views after unbind.
    target.hottagflowlayout = null;
    target.historytagflowlayout = null;
    target.hotNoDataTxt = null;
    target.historyNoDataTxt = null;
    target.headLinlayout = null;
    target.searchEdtxtLin = null;
    target.cancleRelayout = null;
    target.searchEdittxt = null;
    target.recommendLin = null;
    target.searchRecycleview = null;
    target.searchRootView = null;
    target.search_ok = null;
    target.search_imageNum = null;
    target.search_textNum = null;
  }
}
