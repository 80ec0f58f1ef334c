/*
 * WebView subclass that adds nothing: each of its three constructors passes its arguments to
 * WebView's, and the AttributeSet forms let it be inflated from a layout.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 商品图文详情的 WebView（GoodsDetailFragment 用）
 */
public class CustWebView extends WebView {

    public CustWebView(Context context) {
        super(context);
    }

    public CustWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
