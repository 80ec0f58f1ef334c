/*
 * Finds the city-name text view under a hot-city row by id and stores it in the holder, then
 * clears it again on unbind. The binding holds the holder only until unbind runs, and a second
 * unbind throws.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class HotCitySearchAdapter$HotCitySearchViewHoder_ViewBinding implements Unbinder {
    private HotCitySearchAdapter.HotCitySearchViewHoder target;

    @UiThread
    public HotCitySearchAdapter$HotCitySearchViewHoder_ViewBinding(HotCitySearchAdapter.HotCitySearchViewHoder target, View source) {
        this.target = target;

        // Fails at once when the id is absent from the row layout or is not a TextView.
        target.hotcityNameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_hotcitysearch_hotcityNameTxt, "field 'hotcityNameTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotCitySearchAdapter.HotCitySearchViewHoder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotcityNameTxt = null;
    }
}
