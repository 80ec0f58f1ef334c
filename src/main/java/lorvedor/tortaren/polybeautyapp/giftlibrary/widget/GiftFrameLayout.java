/*
 * Builds its row of views in code, starts hidden, and is driven by startShow followed by any
 * number of addGiftNum calls. A single Runnable on the main looper is removed and re-posted on
 * each call, so only the timer from the last call fires. When it fires, endShow resets state
 * before calling back, so the banner already reports itself idle when GiftControl's listener hands
 * it the next queued gift.
 */
package lorvedor.tortaren.polybeautyapp.giftlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.liveModel.utils.TCUtils;

/**
 * 一条送礼横幅：送礼人头像、昵称、“送出 礼物名”、礼物图片和 “x数量”。
 * 同一人连续送同一礼物时数量累加；最后一次之后 DISPLAY_TIME 毫秒横幅消失，
 * 把这次连击的总数交给 EndGiftNumInterface，并告诉 GiftControl 可以显示下一条。
 */
public class GiftFrameLayout extends FrameLayout {

    /** 最后一次送礼后横幅停留的时间 */
    public static final long DISPLAY_TIME = 3000;

    private ImageView userImg;
    private TextView userNameTxt;
    private TextView giftNameTxt;
    private ImageView giftImg;
    private TextView giftNumTxt;

    /**
     * Bound to the main looper, so endRunnable always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null exactly while a gift is showing; isShowing and getCurrentGiftKey both depend on it.
     */
    private GiftModel giftModel;
    /**
     * Running combo total: it starts at the model's count and grows with each addGiftNum.
     */
    private int giftNum;
    private EndGiftNumInterface endGiftNumInterface;
    private OnGiftEndListener onGiftEndListener;

    private final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            endShow();
        }
    };

    public GiftFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Both images are 40 dp square; at density 2.75 that rounds to 110 px.
        int size = dp(40);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setBackgroundColor(Color.parseColor("#66000000"));

        userImg = new ImageView(context);
        userImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        content.addView(userImg, new LinearLayout.LayoutParams(size, size));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(6), 0, dp(6), 0);
        userNameTxt = new TextView(context);
        userNameTxt.setTextColor(Color.WHITE);
        userNameTxt.setTextSize(13);
        userNameTxt.setSingleLine(true);
        texts.addView(userNameTxt);
        giftNameTxt = new TextView(context);
        giftNameTxt.setTextColor(Color.parseColor("#FFD700"));
        giftNameTxt.setTextSize(12);
        giftNameTxt.setSingleLine(true);
        texts.addView(giftNameTxt);
        content.addView(texts, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        giftImg = new ImageView(context);
        giftImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(giftImg, new LinearLayout.LayoutParams(size, size));

        giftNumTxt = new TextView(context);
        giftNumTxt.setTextColor(Color.parseColor("#FFD700"));
        giftNumTxt.setTextSize(20);
        giftNumTxt.setPadding(dp(6), 0, dp(6), 0);
        content.addView(giftNumTxt, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // INVISIBLE rather than GONE, so the banner keeps its space in the parent while idle.
        setVisibility(INVISIBLE);
    }

    /** 正在显示一条送礼 */
    public boolean isShowing() {
        return giftModel != null;
    }

    /** 正在显示的送礼的连击标识，空闲时为 null */
    public String getCurrentGiftKey() {
        return giftModel != null ? giftModel.getGiftKey() : null;
    }

    /** 当前连击的礼物数 */
    public int getGiftNum() {
        return giftNum;
    }

    void setOnGiftEndListener(OnGiftEndListener onGiftEndListener) {
        this.onGiftEndListener = onGiftEndListener;
    }

    /**
     * 开始显示一条送礼
     */
    public void startShow(GiftModel model, EndGiftNumInterface endInterface) {
        // Replaces any gift already showing without firing its end callbacks. GiftControl only
        // calls this on a banner that is idle.
        giftModel = model;
        giftNum = model.getGiftCount();
        endGiftNumInterface = endInterface;
        userNameTxt.setText(model.getSendUserName());
        giftNameTxt.setText("送出 " + model.getGiftName());
        TCUtils.showPicWithUrl(getContext(), userImg, model.getSendUserPic(), R.drawable.default_personimg);
        TCUtils.showPicWithUrl(getContext(), giftImg, model.getGiftPic(), R.drawable.default_noicon);
        giftNumTxt.setText("x" + giftNum);
        setVisibility(VISIBLE);
        // Removing first ensures only one end timer is pending at a time.
        handler.removeCallbacks(endRunnable);
        handler.postDelayed(endRunnable, DISPLAY_TIME);
    }

    /**
     * 连击：数量累加，重新计时
     */
    public void addGiftNum(int num, EndGiftNumInterface endInterface) {
        // Ignored while idle, since there is no combo to extend.
        if (giftModel == null) {
            return;
        }
        // If the banner shows x3, addGiftNum(2) changes it to x5 and restarts the 3000 ms
        // countdown.
        giftNum += num;
        // A null callback keeps the one already stored.
        if (endInterface != null) {
            endGiftNumInterface = endInterface;
        }
        giftNumTxt.setText("x" + giftNum);
        handler.removeCallbacks(endRunnable);
        handler.postDelayed(endRunnable, DISPLAY_TIME);
    }

    private void endShow() {
        // Copied to locals before the reset, so the callback gets this combo's total even if the
        // end listener immediately starts a new gift here.
        int num = giftNum;
        EndGiftNumInterface endInterface = endGiftNumInterface;
        giftModel = null;
        giftNum = 0;
        endGiftNumInterface = null;
        setVisibility(INVISIBLE);
        // The order matters: first the reset, then the count callback, then the listener that may
        // reuse this same banner for the next queued gift.
        if (endInterface != null) {
            endInterface.endGiftState(num);
        }
        if (onGiftEndListener != null) {
            onGiftEndListener.onGiftEnd(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending timer so endShow never runs after detachment; neither end callback
        // fires for the combo in progress.
        handler.removeCallbacks(endRunnable);
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel, for example 6 dp at density 1.5 gives 9 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 一次连击结束时回调，num 为这次连击的礼物总数
     */
    public interface EndGiftNumInterface {
        void endGiftState(int num);
    }

    /**
     * Package-private, so only classes in this package, such as GiftControl, can register for the
     * end signal.
     */
    interface OnGiftEndListener {
        void onGiftEnd(GiftFrameLayout frameLayout);
    }
}
