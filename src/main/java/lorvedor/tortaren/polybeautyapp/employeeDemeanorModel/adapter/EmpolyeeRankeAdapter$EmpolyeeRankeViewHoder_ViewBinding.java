/*
 * Looks up the six views of one ranking row under the row's root view, stores them into an
 * EmpolyeeRankeAdapter.EmpolyeeRankeViewHoder, and nulls them on unbind. Five lookups also check
 * the view's class; horeView uses findRequiredView, which only checks that the id exists, so any
 * View type is accepted. A missing id throws during construction, and a second unbind throws
 * because target is nulled by the first.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class EmpolyeeRankeAdapter$EmpolyeeRankeViewHoder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; non-null until unbind, which relies on that to reject a repeated call.
   */
  private EmpolyeeRankeAdapter.EmpolyeeRankeViewHoder target;

  @UiThread
  public EmpolyeeRankeAdapter$EmpolyeeRankeViewHoder_ViewBinding(
      EmpolyeeRankeAdapter.EmpolyeeRankeViewHoder target, View source) {
    this.target = target;

    target.personImg = Utils
        .findRequiredViewAsType(source, R.id.recycleview_empolyeerank_personImg, "field 'personImg'",
            ImageView.class);
    target.rankNumberTxt = Utils
        .findRequiredViewAsType(source, R.id.recycleview_empolyeerank_rankNumberTxt,
            "field 'rankNumberTxt'", TextView.class);
    target.staffStoreTxt = Utils
        .findRequiredViewAsType(source, R.id.recycleview_empolyeerank_staffStoreTxt,
            "field 'staffStoreTxt'", TextView.class);
    target.votesNumTxt = Utils
        .findRequiredViewAsType(source, R.id.recycleview_empolyeerank_votesNumTxt,
            "field 'votesNumTxt'", TextView.class);
    target.rankNumTxt = Utils
        .findRequiredViewAsType(source, R.id.recycleview_empolyeerank_rankNumTxt, "field 'rankNumTxt'",
            TextView.class);
    target.horeView = Utils
        .findRequiredView(source, R.id.recycleview_empolyeerank_horeView, "field 'horeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EmpolyeeRankeAdapter.EmpolyeeRankeViewHoder target = this.target;
    // Rejects a repeated unbind rather than nulling fields on a holder already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personImg = null;
    target.rankNumberTxt = null;
    target.staffStoreTxt = null;
    target.votesNumTxt = null;
    target.rankNumTxt = null;
    target.horeView = null;
  }
}
