/*
 * Shows a row of topic labels in a horizontal scroll view and trims the row to fit its width.
 * setTopic builds one LinearLayoutCompat child holding a TextView per topic, and each label shows
 * a toast with its name when clicked. On the next layout, onLayout drops the labels that do not
 * fit and appends a "..." label. The topicsLoaded flag ties the two together: setTopic clears it,
 * and onLayout sets it once it has trimmed the row.
 */
package lorvedor.tortaren.polybeautyapp.appview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.Topic;

import java.util.List;

public class ZHTopicView extends HorizontalScrollView {
    private String TAG = "TopicView";
    private List<Topic> topics;
    /**
     * Stays false from setTopic until onLayout has trimmed that row, so each new list is trimmed
     * even when the layout did not change.
     */
    private boolean topicsLoaded;

    public ZHTopicView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }


    public ZHTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    public ZHTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Log.e(TAG, "onLayout------------------------------" + changed);
        // Trimming runs only when the layout changed or new topics were set, not on every layout pass.
        if (changed || !topicsLoaded) {
            // setTopic must have run before this first layout, because the child at index 0 is
            // cast to LinearLayoutCompat.
            LinearLayoutCompat layoutCompat = (LinearLayoutCompat) getChildAt(0);
            int childCount = layoutCompat.getChildCount();
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.text, layoutCompat, false);
            textView.setText("...");
            int width = 0;
            // Replace the topics that no longer fit with a "..." marker
            for (int i = 0; i < childCount; i++) {
                View childAt = layoutCompat.getChildAt(i);
                width += childAt.getWidth();
                // The running width plus the marker and a 100-pixel margin is compared with the
                // view width. With a width of 500 and labels 150 wide: i=0 gives 250, i=1 gives
                // 400, and i=2 gives 550, which overflows.
                if (width + textView.getWidth() + 100 > getWidth()) {
                    // Removes from one label before the overflowing one, or from 0 when the first
                    // label overflows. In the example above, with 5 labels this is removeViews(1,
                    // 4), which keeps only label 0 before "..." is appended.
                    layoutCompat.removeViews(Math.max(i - 1, 0), childCount - Math.max(i - 1, 0));
                    layoutCompat.addView(textView);
                    break;
                }
            }
            topicsLoaded = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the view never consumes a touch, so dragging does not scroll it.
        // Clicks still reach the labels.
        return false;
    }

    public void setTopic(List<Topic> topics) {
        // HorizontalScrollView holds a single direct child, so the old row is removed before the
        // new one is added.
        removeAllViews();
        topicsLoaded = false;
        this.topics = topics;
        LinearLayoutCompat layoutCompat = new LinearLayoutCompat(getContext());
        layoutCompat.setOrientation(LinearLayoutCompat.HORIZONTAL);
        // A null list would throw here, and an empty list adds an empty row.
        for (final Topic localTopic : this.topics) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.text, layoutCompat, false);
            textView.setText(localTopic.getName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(ZHTopicView.this.getContext(), localTopic.getName(), Toast.LENGTH_SHORT).show();
                }
            });
            layoutCompat.addView(textView);
        }
        addView(layoutCompat);
    }

}
