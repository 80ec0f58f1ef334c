/*
 * Watches a ResizeLayout and scrolls its ScrollView to the bottom shortly after creation. Each
 * resize is classed by height and sent as a Message to a plain main-thread Handler, with the
 * direction in arg1.
 */
package lorvedor.tortaren.polybeautyapp.startupModel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ScrollView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.ResizeLayout;

public class TestActivity extends Activity {

    private ResizeLayout mResizeLayout;
    private ScrollView mScrollView;
    private static final int BIGGER = 1;
    private static final int SMALLER = 2;

    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mScrollView = (ScrollView) findViewById(R.id.activity_orderappoint_mScrollView);
        mResizeLayout = (ResizeLayout) findViewById(R.id.activity_orderappoint_mResizeLayout);
        mResizeLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {
            @Override
            public void OnResize(int w, int h, int oldw, int oldh) {
                int change = BIGGER;
                // A falling height gives SMALLER, for example 1800 to 1000. A growing or unchanged
                // height stays BIGGER.
                if (h < oldh) {
                    change = SMALLER;
                }
                Message msg = new Message();
                msg.what = BIGGER;
                msg.arg1 = change;
                mHandler.sendMessage(msg);
            }
        });

        // The 200 ms delay lets the first layout pass finish, so fullScroll works on the content's
        // real height.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 200);
    }
}
