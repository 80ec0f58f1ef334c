/*
 * Caps the height that this message list view asks its parent for at 80dp by rewriting the height
 * measure spec before the superclass measures. AT_MOST and EXACTLY specs are clamped to the
 * smaller of the parent's size and the cap. An UNSPECIFIED spec gets the cap as its size hint and
 * keeps the UNSPECIFIED mode. Every constructor defers to the superclass, so the cap applies
 * however the view is created.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import lorvedor.tortaren.polybeautyapp.liveModel.view.MessageListView;

public class MessageListViewEx extends MessageListView {
    /**
     * The cap is converted from dp to pixels once, when the view is created.
     */
    private int maxHeight = ScreenUtil.dip2px(80);

    public MessageListViewEx(Context context) {
        super(context);
    }

    public MessageListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Example at a density where 80dp is 240px: a parent spec of EXACTLY 300 becomes EXACTLY 240,
     * AT_MOST 200 stays AT_MOST 200, and UNSPECIFIED becomes UNSPECIFIED 240.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // cap the height at maxHeight
            int specSize = View.MeasureSpec.getSize(heightMeasureSpec);
            switch (View.MeasureSpec.getMode(heightMeasureSpec)) {
                case View.MeasureSpec.AT_MOST:
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(specSize, maxHeight), View.MeasureSpec.AT_MOST);
                    break;
                case View.MeasureSpec.UNSPECIFIED:
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.UNSPECIFIED);
                    break;
                case View.MeasureSpec.EXACTLY:
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(specSize, maxHeight), View.MeasureSpec.EXACTLY);
                    break;
                default:
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
