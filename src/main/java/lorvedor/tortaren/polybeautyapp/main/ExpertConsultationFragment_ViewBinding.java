/*
 * Binds ExpertConsultationFragment's seven view fields: the constructor finds each by resource id
 * inside source and assigns it, and unbind nulls them all. A second unbind throws, because the
 * target reference is cleared on the first.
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

import lorvedor.tortaren.polybeautyapp.R;

public class ExpertConsultationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private ExpertConsultationFragment target;

  @UiThread
  public ExpertConsultationFragment_ViewBinding(ExpertConsultationFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view has another class; the quoted
    // text names the field in that error.
    target.titlebarLin = Utils.findRequiredViewAsType(source, R.id.fragment_expertconsult_titlebarLin, "field 'titlebarLin'", LinearLayout.class);
    target.headbarLin = Utils.findRequiredViewAsType(source, R.id.fragment_expertconsult_headbarLin, "field 'headbarLin'", RelativeLayout.class);
    target.rightPersonLayout = Utils.findRequiredViewAsType(source, R.id.fragment_consult_rightPersonLayout, "field 'rightPersonLayout'", RelativeLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.fragment_expertconsult_titleTxt, "field 'titleTxt'", TextView.class);
    target.nodataLinLayout = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataLinLayout, "field 'nodataLinLayout'", LinearLayout.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataImg, "field 'nodataImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.allempty_nodata_nodataTxt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertConsultationFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise find no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarLin = null;
    target.headbarLin = null;
    target.rightPersonLayout = null;
    target.titleTxt = null;
    target.nodataLinLayout = null;
    target.nodataImg = null;
    target.nodataTxt = null;
  }
}
