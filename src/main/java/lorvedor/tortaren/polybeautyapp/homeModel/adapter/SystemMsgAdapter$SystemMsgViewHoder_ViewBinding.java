/*
 * Fills a system message row's holder with its header view, icon, title, text and time views,
 * looked up by id in the row's source view, and empties them on unbind. The header is kept as a
 * plain View because only its visibility is changed; the other views are cast to ImageView or
 * TextView. After unbind the holder reference is null, so calling unbind twice throws
 * IllegalStateException.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * 系统消息item
 */

public class SystemMsgAdapter$SystemMsgViewHoder_ViewBinding implements Unbinder {
  private SystemMsgAdapter.SystemMsgViewHoder target;

  @UiThread
  public SystemMsgAdapter$SystemMsgViewHoder_ViewBinding(SystemMsgAdapter.SystemMsgViewHoder target, View source) {
    this.target = target;

    target.headview = Utils.findRequiredView(source, R.id.recycleview_systemitem_headview, "field 'headview'");
    target.productImg = Utils.findRequiredViewAsType(source, R.id.recycleview_systemitem_productImg, "field 'productImg'", ImageView.class);
    target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_systemitem_productNameTxt, "field 'productNameTxt'", TextView.class);
    target.descripTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_systemitem_descripTxt, "field 'descripTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_systemitem_timeTxt, "field 'timeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgAdapter.SystemMsgViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headview = null;
    target.productImg = null;
    target.productNameTxt = null;
    target.descripTxt = null;
    target.timeTxt = null;
  }
}
