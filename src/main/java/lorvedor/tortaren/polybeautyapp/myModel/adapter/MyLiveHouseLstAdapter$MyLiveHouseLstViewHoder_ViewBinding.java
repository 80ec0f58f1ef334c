/*
 * Binds the image, its surrounding FrameLayout and the time label of a live-room row to
 * MyLiveHouseLstAdapter.MyLiveHouseLstViewHoder. The constructor fills all three fields from the
 * row view, and unbind() nulls them again. Each lookup throws if its id is missing from the layout
 * or the view has another type.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class MyLiveHouseLstAdapter$MyLiveHouseLstViewHoder_ViewBinding implements Unbinder {
    private MyLiveHouseLstAdapter.MyLiveHouseLstViewHoder target;

    @UiThread
    public MyLiveHouseLstAdapter$MyLiveHouseLstViewHoder_ViewBinding(MyLiveHouseLstAdapter.MyLiveHouseLstViewHoder target, View source) {
        this.target = target;

        target.liveImg = Utils.findRequiredViewAsType(source, R.id.recycleview_livehouse_liveImg, "field 'liveImg'", ImageView.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.recycleview_livehouse_framelayout, "field 'framelayout'", FrameLayout.class);
        target.liveTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_livehouse_liveTimeTxt, "field 'liveTimeTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLiveHouseLstAdapter.MyLiveHouseLstViewHoder target = this.target;
        // Only one unbind() is allowed; the target is cleared first so a second call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveImg = null;
        target.framelayout = null;
        target.liveTimeTxt = null;
    }
}
