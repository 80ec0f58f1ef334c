/*
 * Fills the view fields of ExpertReviewlistAdapter.ExpertReviewlistViewHoder from one inflated row
 * and clears them again. The constructor looks up the eight child views of source by id and stores
 * each in the matching holder field. unbind nulls the same eight fields and works once per
 * binding, because it clears target first and throws if target is already null.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;

public class ExpertReviewlistAdapter$ExpertReviewlistViewHoder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it is set in the constructor and set to null by
     * unbind, which is how a second unbind is detected.
     */
    private ExpertReviewlistAdapter.ExpertReviewlistViewHoder target;

    @UiThread
    public ExpertReviewlistAdapter$ExpertReviewlistViewHoder_ViewBinding(ExpertReviewlistAdapter.ExpertReviewlistViewHoder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted field description
        // in its message, when the id is missing from source or the view is not of the requested
        // class, so a layout change that drops or retypes one of these ids fails here at bind
        // time.
        target.personImg = Utils.findRequiredViewAsType(source, R.id.recycleview_expertreviewlst_personImg, "field 'personImg'", ImageView.class);
        target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_expertreviewlst_nicknameTxt, "field 'nicknameTxt'", TextView.class);
        target.commentTimeTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_expertreviewlst_commentTimeTxt, "field 'commentTimeTxt'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.recycleview_expertreviewlst_ratingBar, "field 'ratingBar'", RatingBar.class);
        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_expertreviewlst_contentTxt, "field 'contentTxt'", TextView.class);
        target.goodPriceLinlayout = Utils.findRequiredViewAsType(source, R.id.recycleview_expertreviewlst_goodPriceLinlayout, "field 'goodPriceLinlayout'", LinearLayout.class);
        target.goodNumTxt = Utils.findRequiredViewAsType(source, R.id.recycleview_expertreviewlst_goodNumTxt, "field 'goodNumTxt'", TextView.class);
        target.goodPriceImg = Utils.findRequiredViewAsType(source, R.id.recycleview_expertreviewlst_goodPriceImg, "field 'goodPriceImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copy to a local and clear the field before nulling the views, so a repeated call hits
        // the null check and throws instead of clearing twice.
        ExpertReviewlistAdapter.ExpertReviewlistViewHoder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the holder stop holding on to the row's views after
        // unbinding.
        target.personImg = null;
        target.nicknameTxt = null;
        target.commentTimeTxt = null;
        target.ratingBar = null;
        target.contentTxt = null;
        target.goodPriceLinlayout = null;
        target.goodNumTxt = null;
        target.goodPriceImg = null;
    }
}
