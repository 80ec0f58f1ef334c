/*
 * Binds the header, title, share and favourite buttons, the article web view and the title/time
 * text views of an ExpressNewsActivity layout into that activity's fields. The short constructor
 * uses the window's decor view as the search root and delegates to the two-argument constructor.
 * unbind then nulls the same fields and may run once.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.IWebView;

public class ExpressNewsActivity_ViewBinding implements Unbinder
{
    /**
     * Reference used by unbind; nulled there, which is how a repeated unbind is detected.
     */
    private ExpressNewsActivity target;

    @UiThread
    public ExpressNewsActivity_ViewBinding(ExpressNewsActivity target)
    {
        // Lookups start at the decor view, so setContentView must already have run for the
        // required views to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpressNewsActivity_ViewBinding(ExpressNewsActivity target, View source)
    {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws, with the
        // quoted field name in the message.
        target.headRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_headRelayout, "field 'headRelayout'", RelativeLayout.class);
        target.leftRelayout = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_leftRelayout, "field 'leftRelayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_titleTxt, "field 'titleTxt'", TextView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_Right, "field 'btnShare'", ImageView.class);
        target.btnCollection = Utils.findRequiredViewAsType(source, R.id.base_backleftnoright_Right_two, "field 'btnCollection'", ImageView.class);
        // The web view is bound as IWebView, so the layout must declare that class for this id,
        // not a plain WebView.
        target.newswebview = Utils.findRequiredViewAsType(source, R.id.activity_expressnews_newswebview, "field 'newswebview'", IWebView.class);
        target.newsTitleTxt = Utils.findRequiredViewAsType(source, R.id.activity_expressnews_newsTitleTxt, "field 'newsTitleTxt'", TextView.class);
        target.newsTimeTxt = Utils.findRequiredViewAsType(source, R.id.activity_expressnews_newsTimeTxt, "field 'newsTimeTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ExpressNewsActivity target = this.target;
        // Calling unbind twice throws here rather than clearing fields of an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same fields the constructor set, so the activity no longer refers to these
        // views.
        target.headRelayout = null;
        target.leftRelayout = null;
        target.titleTxt = null;
        target.btnShare = null;
        target.btnCollection = null;
        target.newswebview = null;
        target.newsTitleTxt = null;
        target.newsTimeTxt = null;
    }
}
