/*
 * Finds a hot-search row's project-name text view by id and stores it in the holder, then clears
 * it on unbind. The binding holds the holder until unbind runs, and unbinding twice throws.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class HotSearchAdapter$HotSearchViewHoder_ViewBinding implements Unbinder {
    private HotSearchAdapter.HotSearchViewHoder target;

    @UiThread
    public HotSearchAdapter$HotSearchViewHoder_ViewBinding(HotSearchAdapter.HotSearchViewHoder target, View source) {
        this.target = target;

        // Fails at once when the id is missing from the row layout or does not refer to a
        // TextView.
        target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_hotsearych_projectNameTxt, "field 'projectNameTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSearchAdapter.HotSearchViewHoder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectNameTxt = null;
    }
}
