/*
 * Registers a global layout listener on the activity's decor view at construction, and on each
 * layout pass compares the window's visible height with the last stored height. The first pass
 * only records a baseline; later passes report shows and hides through the callback and move the
 * baseline. setListener builds the instance and attaches the callback in one call.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示/隐藏监听: watches the visible height of the activity's window; when it shrinks by
 * more than 200 px the keyboard has come up, when it grows back by as much it has gone.
 */
public class SoftKeyBoardListener {

    private View rootView;//activity的根视图
    /**
     * Zero means no baseline yet; the first layout pass fills it in.
     */
    private int rootViewVisibleHeight;//根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // Fills r with the window's visible area, which shrinks when the keyboard covers
                // part of it.
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: a baseline of 1800 and a new height of 1000 give 800 > 200, so
                // keyBoardShow(800) runs and 1000 becomes the baseline; changes of 200 px or less
                // fail both tests and leave the baseline unchanged.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    //键盘显示
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    // Updated even with no callback set, so later hides are measured from the
                    // shrunken height.
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    //键盘隐藏
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Private, so a callback can only be attached through setListener.
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }
}
