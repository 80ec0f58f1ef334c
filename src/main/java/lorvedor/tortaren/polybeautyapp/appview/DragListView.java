/*
 * A ListView that lets a long-pressed row be dragged vertically; on release it asks the adapter to
 * swap that row with the row under the finger. The down event records the position and posts
 * startDrag after the long-press timeout. Moving past the touch slop, or lifting first, cancels
 * it. Once startDrag marks dragging, the view intercepts events, moves the row with translationY,
 * and on release restores the row and calls drop.
 */
package lorvedor.tortaren.polybeautyapp.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可拖动排序的列表：长按一行后拖动，松手时把它换到手指下那一行的位置。
 * 换位交给实现了 DragAdapter 的适配器；其他适配器只显示拖动，不换位。
 */
public class DragListView extends ListView {

    /** 适配器实现它来交换两行数据 */
    public interface DragAdapter {
        /**
         * from and to are adapter positions.
         */
        void exchange(int from, int to);
    }

    private final int touchSlop;
    /**
     * Runs after the long-press delay: it finds the visible child for dragPosition, fades it and
     * stops the parents from intercepting the gesture.
     */
    private final Runnable startDrag = new Runnable() {
        @Override
        public void run() {
            // getChildAt takes an index among visible children, hence the subtraction. If the row
            // is no longer visible, dragView is null and no drag starts.
            dragView = getChildAt(dragPosition - getFirstVisiblePosition());
            dragging = dragView != null;
            if (dragging) {
                dragView.setAlpha(0.7f);
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    };

    private boolean dragging;
    /**
     * Adapter position of the pressed row, set on each down event.
     */
    private int dragPosition = INVALID_POSITION;
    private View dragView;
    private float downX;
    private float downY;

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragPosition = pointToPosition((int) downX, (int) downY);
                if (dragPosition != INVALID_POSITION) {
                    postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement past the touch slop before the delay ends makes the gesture a scroll,
                // so the pending drag is cancelled.
                if (!dragging && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
                    removeCallbacks(startDrag);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    removeCallbacks(startDrag);
                }
                break;
        }
        // While dragging, events are intercepted so children receive no more of them and
        // onTouchEvent handles the move.
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // Events can reach onTouchEvent directly when no child takes them, so the pending drag
            // is cancelled here too.
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(startDrag);
            }
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the down point, so the row moves only vertically.
                dragView.setTranslationY(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
                // The dragged row is put back first, so it does not cover the row under the finger.
                stopDrag();
                // If the finger is outside every row, target is INVALID_POSITION and drop does
                // nothing.
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                drop(dragPosition, target);
                break;
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
        }
        return true;
    }

    private void stopDrag() {
        dragging = false;
        if (dragView != null) {
            dragView.setTranslationY(0);
            dragView.setAlpha(1f);
            dragView = null;
        }
    }

    private void drop(int from, int to) {
        ListAdapter adapter = getAdapter();
        // Nothing happens for a drop outside any row, a drop onto the same row, or an adapter
        // without DragAdapter.
        if (to == INVALID_POSITION || to == from || !(adapter instanceof DragAdapter)) {
            return;
        }
        ((DragAdapter) adapter).exchange(from, to);
        // Only BaseAdapter subclasses are told to refresh here; other adapters get no refresh
        // call.
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
