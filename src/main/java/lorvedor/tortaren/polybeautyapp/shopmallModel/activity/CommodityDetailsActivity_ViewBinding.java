/*
 * Wires a CommodityDetailsActivity to the views of its product details screen. The constructor
 * finds seventeen views by id under a root view and writes them into the activity's fields, and
 * unbind clears the same seventeen fields. Binding with only the activity searches the window's
 * decor view, so the content view must be set first. The target reference is the only state:
 * unbind nulls it before the fields, so a repeated unbind throws IllegalStateException instead of
 * running twice.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.view.ProductViewPager;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null state is also the guard that makes unbind single-use.
   */
  private CommodityDetailsActivity target;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts an explicit root so the same lookups can run against a view other than the decor view.
   */
  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not the
    // given class, and it uses the quoted field description in the message. The pager in the
    // layout must therefore be a ProductViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_mViewPager, "field 'mViewPager'", ProductViewPager.class);
    // The radio group and its three radio buttons below are bound separately, so the activity can
    // reach each button directly as well as the group that holds them.
    target.commodityRdgroup = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_commodityRdgroup, "field 'commodityRdgroup'", RadioGroup.class);
    target.headLinlayout = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_headLinlayout, "field 'headLinlayout'", LinearLayout.class);
    target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
    target.rightRelayout = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_rightRelayout, "field 'rightRelayout'", RelativeLayout.class);
    target.serviceLin = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_serviceLin, "field 'serviceLin'", LinearLayout.class);
    target.collectionLin = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_collectionLin, "field 'collectionLin'", LinearLayout.class);
    target.shoppingCartLin = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_shoppingCartLin, "field 'shoppingCartLin'", LinearLayout.class);
    target.collectionImg = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_collectionImg, "field 'collectionImg'", ImageView.class);
    target.collectionTxt = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_collectionTxt, "field 'collectionTxt'", TextView.class);
    target.shoppingCartNumtxt = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_shoppingCartNumtxt, "field 'shoppingCartNumtxt'", TextView.class);
    target.commodityRdbtn = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_commodityRdbtn, "field 'commodityRdbtn'", RadioButton.class);
    target.detailsRdbtn = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_detailsRdbtn, "field 'detailsRdbtn'", RadioButton.class);
    target.evaluateRdbtn = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_evaluateRdbtn, "field 'evaluateRdbtn'", RadioButton.class);
    target.buyTxt = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_buyTxt, "field 'buyTxt'", TextView.class);
    target.addShoppingCartTxt = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_addShoppingCartTxt, "field 'addShoppingCartTxt'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.activity_commdetails_bottom, "field 'bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the view fields are still cleared
    // through the local reference.
    CommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here. A field added to one list must be added to
    // the other, or its view stays referenced after unbind.
    target.mViewPager = null;
    target.commodityRdgroup = null;
    target.headLinlayout = null;
    target.leftRelayout = null;
    target.rightRelayout = null;
    target.serviceLin = null;
    target.collectionLin = null;
    target.shoppingCartLin = null;
    target.collectionImg = null;
    target.collectionTxt = null;
    target.shoppingCartNumtxt = null;
    target.commodityRdbtn = null;
    target.detailsRdbtn = null;
    target.evaluateRdbtn = null;
    target.buyTxt = null;
    target.addShoppingCartTxt = null;
    target.bottom = null;
  }
}
