/*
 * Binds the single avatar ImageView of an invite-list row to
 * MyInvitelstItemAdapter.SquareLstItemViewHoder, and clears it on unbind(). The lookup throws if
 * the id is missing from the inflated layout or names a view of another type.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class MyInvitelstItemAdapter$SquareLstItemViewHoder_ViewBinding implements Unbinder {
    private MyInvitelstItemAdapter.SquareLstItemViewHoder target;

    @UiThread
    public MyInvitelstItemAdapter$SquareLstItemViewHoder_ViewBinding(MyInvitelstItemAdapter.SquareLstItemViewHoder target, View source) {
        this.target = target;

        target.personImg = Utils.findRequiredViewAsType(source, R.id.activity_myinvite_personImg, "field 'personImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInvitelstItemAdapter.SquareLstItemViewHoder target = this.target;
        // unbind() may run only once; a repeat call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personImg = null;
    }
}
