/*
 * Generated ButterKnife binder for ViewPdfOnlineActivity. The constructors assign its eight view
 * fields from required id lookups, and unbind sets them and the stored target back to null,
 * refusing a second call.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.pdfview.PDFView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;

public class ViewPdfOnlineActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, held until unbind clears it.
     */
    private ViewPdfOnlineActivity target;

    @UiThread
    public ViewPdfOnlineActivity_ViewBinding(ViewPdfOnlineActivity target) {
        // Searches from the decor view, so the activity's content view must be in place before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewPdfOnlineActivity_ViewBinding(ViewPdfOnlineActivity target, View source) {
        this.target = target;

        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.loadProgressLin = Utils.findRequiredViewAsType(source, R.id.activity_pdfonline_loadProgressLin, "field 'loadProgressLin'", LinearLayout.class);
        target.progressTxt = Utils.findRequiredViewAsType(source, R.id.activity_pdfonline_progressTxt, "field 'progressTxt'", TextView.class);
        // Custom types are cast the same way as platform ones; a view under this id that is not a
        // RotationLoadingView makes the lookup throw.
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.activity_pdfonline_circleProgress, "field 'mProgressView'", RotationLoadingView.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.activity_pdfonline_pdfView, "field 'pdfView'", PDFView.class);
        target.pdfNumTxt = Utils.findRequiredViewAsType(source, R.id.activity_pdfonline_pdfNumTxt, "field 'pdfNumTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewPdfOnlineActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to its layout views once unbinding
        // is done.
        target.leftRelayout = null;
        target.headRelayout = null;
        target.titleTxt = null;
        target.loadProgressLin = null;
        target.progressTxt = null;
        target.mProgressView = null;
        target.pdfView = null;
        target.pdfNumTxt = null;
    }
}
