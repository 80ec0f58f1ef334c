/*
 * Wires every view field of TodayHealthyActivity to its layout id and clears them again. The
 * one-argument constructor looks views up under the window's decor view, so the activity's content
 * must already be set. The two-argument constructor assigns each field from a required lookup.
 * unbind empties the fields and the target reference, and only one unbind per binder is allowed.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class TodayHealthyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind; it is null afterwards, which is what unbind
     * uses to detect a second call.
     */
    private TodayHealthyActivity target;

    @UiThread
    public TodayHealthyActivity_ViewBinding(TodayHealthyActivity target) {
        // Delegates with the decor view as the search root, which covers both the header views and
        // the content views of the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodayHealthyActivity_ViewBinding(TodayHealthyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id under source and casts it to the given
        // class; if the id is absent or the view has another type it throws, and the quoted text
        // names the field in that message.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.firstmainTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_firstmainTypeTxt, "field 'firstmainTypeTxt'", TextView.class);
        target.firstdrinktTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_firstdrinktTypeTxt, "field 'firstdrinktTypeTxt'", TextView.class);
        target.secondmainTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_secondmainTypeTxt, "field 'secondmainTypeTxt'", TextView.class);
        target.vegetabledishTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_vegetabledishTypeTxt, "field 'vegetabledishTypeTxt'", TextView.class);
        target.meatfishTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_meatfishTypeTxt, "field 'meatfishTypeTxt'", TextView.class);
        target.secondSoupTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_secondSoupTypeTxt, "field 'secondSoupTypeTxt'", TextView.class);
        target.thirdmainTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_thirdmainTypeTxt, "field 'thirdmainTypeTxt'", TextView.class);
        target.thirdvegetabledishTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_thirdvegetabledishTypeTxt, "field 'thirdvegetabledishTypeTxt'", TextView.class);
        target.thirdmeatfishTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_thirdmeatfishTypeTxt, "field 'thirdmeatfishTypeTxt'", TextView.class);
        target.thirdSoupTypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_thirdSoupTypeTxt, "field 'thirdSoupTypeTxt'", TextView.class);
        target.firstmainEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_firstmainEdittxt, "field 'firstmainEdittxt'", EditText.class);
        // The field and the id differ here: firstdrinktTypeEdittxt is fed from
        // activity_todayhealthy_firstdrinktEdittxt, so renaming either side has to keep this
        // pairing.
        target.firstdrinktTypeEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_firstdrinktEdittxt, "field 'firstdrinktTypeEdittxt'", EditText.class);
        target.secondmainEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_secondmainEdittxt, "field 'secondmainEdittxt'", EditText.class);
        target.vegetabledishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_vegetabledishEdittxt, "field 'vegetabledishEdittxt'", EditText.class);
        target.meatfishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_meatfishEdittxt, "field 'meatfishEdittxt'", EditText.class);
        target.secondSoupEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_secondSoupEdittxt, "field 'secondSoupEdittxt'", EditText.class);
        target.thirdmainEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_thirdmainEdittxt, "field 'thirdmainEdittxt'", EditText.class);
        target.thirdvegetabledishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_thirdvegetabledishEdittxt, "field 'thirdvegetabledishEdittxt'", EditText.class);
        target.thirdmeatfishEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_thirdmeatfishEdittxt, "field 'thirdmeatfishEdittxt'", EditText.class);
        target.thirdSoupEdittxt = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_thirdSoupEdittxt, "field 'thirdSoupEdittxt'", EditText.class);
        // Lookups run in field order, and the first failing one stops the constructor, leaving
        // later fields such as nextBtn unassigned.
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.activity_todayhealthy_nextBtn, "field 'nextBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayHealthyActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the binder's reference first means the binder itself stops keeping the activity
        // alive once unbind returns.
        this.target = null;

        // Every view field is set back to null, so the activity no longer holds views of its
        // layout after unbind; code reading these fields later gets null.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.firstmainTypeTxt = null;
        target.firstdrinktTypeTxt = null;
        target.secondmainTypeTxt = null;
        target.vegetabledishTypeTxt = null;
        target.meatfishTypeTxt = null;
        target.secondSoupTypeTxt = null;
        target.thirdmainTypeTxt = null;
        target.thirdvegetabledishTypeTxt = null;
        target.thirdmeatfishTypeTxt = null;
        target.thirdSoupTypeTxt = null;
        target.firstmainEdittxt = null;
        target.firstdrinktTypeEdittxt = null;
        target.secondmainEdittxt = null;
        target.vegetabledishEdittxt = null;
        target.meatfishEdittxt = null;
        target.secondSoupEdittxt = null;
        target.thirdmainEdittxt = null;
        target.thirdvegetabledishEdittxt = null;
        target.thirdmeatfishEdittxt = null;
        target.thirdSoupEdittxt = null;
        target.nextBtn = null;
    }
}
