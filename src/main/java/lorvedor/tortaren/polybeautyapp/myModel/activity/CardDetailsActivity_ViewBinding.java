/*
 * Links CardDetailsActivity's view fields to views in its layout by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * searches a given root. Each lookup throws if the id is missing or the view has another type.
 * unbind clears the stored target before nulling the fields, so calling it twice throws
 * IllegalStateException.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;

public class CardDetailsActivity_ViewBinding implements Unbinder {
    private CardDetailsActivity target;

    @UiThread
    public CardDetailsActivity_ViewBinding(CardDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardDetailsActivity_ViewBinding(CardDetailsActivity target, View source) {
        this.target = target;

        // The first three ids are the shared header ids also bound by ChangePaypswdActivity. The
        // remaining ids are specific to the card details layout.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.cardtypeTxt = Utils.findRequiredViewAsType(source, R.id.activity_carddetails_cardtypeTxt, "field 'cardtypeTxt'", TextView.class);
        target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.activity_carddetails_balanceTxt, "field 'balanceTxt'", TextView.class);
        target.appointBtn = Utils.findRequiredViewAsType(source, R.id.activity_carddetails_appointBtn, "field 'appointBtn'", Button.class);
        target.useconditionTxt = Utils.findRequiredViewAsType(source, R.id.activity_carddetails_useconditionTxt, "field 'useconditionTxt'", TextView.class);
        target.usetimeTxt = Utils.findRequiredViewAsType(source, R.id.activity_carddetails_usetimeTxt, "field 'usetimeTxt'", TextView.class);
        target.instructionsTxt = Utils.findRequiredViewAsType(source, R.id.activity_carddetails_instructionsTxt, "field 'instructionsTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, because the field is cleared
        // before the views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null, so the activity drops its view references. Later use
        // of any of them would meet null.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.cardtypeTxt = null;
        target.balanceTxt = null;
        target.appointBtn = null;
        target.useconditionTxt = null;
        target.usetimeTxt = null;
        target.instructionsTxt = null;
    }
}
