/*
 * A WebView that, before its normal touch handling, tells an optional listener whether each touch
 * event has one pointer or several.
 */
package lorvedor.tortaren.polybeautyapp.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 报告单指/多指触摸的 WebView（多指时页面自己处理缩放）
 */
public class IWebView extends WebView {

    public interface ITouch {
        void onTouchPointerSingle();

        void onTouchPointerMult();
    }

    private ITouch iTouch;

    public IWebView(Context context) {
        super(context);
    }

    public IWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setITouch(ITouch iTouch) {
        this.iTouch = iTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (iTouch != null) {
            // The listener is called for every event, including each move, not once per gesture.
            if (event.getPointerCount() > 1) {
                iTouch.onTouchPointerMult();
            } else {
                iTouch.onTouchPointerSingle();
            }
        }
        // The event still reaches WebView, so scrolling and zooming keep working.
        return super.onTouchEvent(event);
    }
}
