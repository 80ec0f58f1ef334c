// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.common.ui.imageview.BaseZoomableImageView):
// the UIKit's full-screen picture view, here a plain ImageView (picture fitted to the view, no
// zoom) that reports a single tap (a click too), a long press and a downward fling to its
// ImageGestureListener.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class BaseZoomableImageView extends ImageView {

    private ImageGestureListener imageGestureListener;

    private GestureDetector gestureDetector;

    public BaseZoomableImageView(Context context) {
        super(context);
        init(context);
    }

    public BaseZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (imageGestureListener != null) {
                    imageGestureListener.onImageGestureLongPress();
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2.getY() - e1.getY() > Math.abs(e2.getX() - e1.getX()) && velocityY > 0) {
                    if (imageGestureListener != null) {
                        imageGestureListener.onImageGestureFlingDown();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setImageGestureListener(ImageGestureListener listener) {
        imageGestureListener = listener;
    }

    /** Drops the picture shown. */
    public void clear() {
        setImageBitmap(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (imageGestureListener != null) {
            imageGestureListener.onImageGestureSingleTapConfirmed();
        }
        return true;
    }
}
