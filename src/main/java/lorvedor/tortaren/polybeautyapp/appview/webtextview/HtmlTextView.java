/*
 * A TextView whose links respond to taps, because the constructor installs LinkMovementMethod; the
 * one-argument constructor delegates to the other, so both paths install it.
 */
package lorvedor.tortaren.polybeautyapp.appview.webtextview;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示 HTML 文本的 TextView：链接可点
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        this(context, null);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
