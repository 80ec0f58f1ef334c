/*
 * Looks up the two views of a medical-sort tile and stores them in the holder's fields, then
 * clears them again on unbind. The constructor must receive the tile's root view. Once unbind has
 * run, the holder's view fields are null until a new binding is made.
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

public class HomeMedicalSortAdapter$MedicalSortViewHoder_ViewBinding implements Unbinder {
    private HomeMedicalSortAdapter.MedicalSortViewHoder target;

    @UiThread
    public HomeMedicalSortAdapter$MedicalSortViewHoder_ViewBinding(HomeMedicalSortAdapter.MedicalSortViewHoder target, View source) {
        this.target = target;

        // Each lookup searches under source by id and casts the view to the field's type, failing
        // at bind time rather than at first use when the id is absent.
        target.medicalSortTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_itemsort_medicalSortTxt, "field 'medicalSortTxt'", TextView.class);
        target.medicalSortImg = Utils.findRequiredViewAsType(source, R.id.recycleview_itemsort_medicalSortImg, "field 'medicalSortImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMedicalSortAdapter.MedicalSortViewHoder target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.medicalSortTxt = null;
        target.medicalSortImg = null;
    }
}
