/*
 * A FrameLayout subclass with only the two standard view constructors; GiftAnmManager adds car
 * views to it and removes them.
 */
package lorvedor.tortaren.polybeautyapp.appview.giftpackage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 大礼物动画的容器（盖在直播画面上，不拦截触摸）；动画由 GiftAnmManager 放进来，播完移除
 */
public class BSRGiftLayout extends FrameLayout {

    public BSRGiftLayout(Context context) {
        super(context);
    }

    public BSRGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
