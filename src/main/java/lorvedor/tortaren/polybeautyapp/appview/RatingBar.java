/*
 * Draws five stars filled to a score that may be fractional and, when clickable, sets a whole-star
 * score from the touch position. Measuring asks for five 18 dp stars with 5 dp gaps. Drawing and
 * touch handling both use starSize, which fits the stars into the actual size. setStar clamps the
 * score and redraws, and changes made by touch are reported to the listener.
 */
package lorvedor.tortaren.polybeautyapp.appview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：setStar 显示分数（可带小数）；可点击时手指点在第几颗星就是几分，并回调监听
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float defaultStarSize;
    private final float spacing;
    /**
     * Current score, kept within 0 to 5.
     */
    private float star = 0;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        defaultStarSize = 18 * density;
        spacing = 5 * density;
        fillPaint.setColor(Color.parseColor("#FFB400"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        // 默认可打分，布局里写了 android:clickable 时以布局为准
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "clickable") == null) {
            setClickable(true);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /** 显示的分数，0-5 */
    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, at density 2 this is 5*36 + 4*10 = 220 px wide plus padding, and 36 px tall
        // plus padding.
        int width = (int) (STAR_COUNT * defaultStarSize + (STAR_COUNT - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) defaultStarSize + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact spec, or a smaller AT_MOST spec, override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float starSize() {
        // The star size is the smaller of the width per star after the gaps and the content
        // height, and never negative.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * spacing) / STAR_COUNT;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(byWidth, byHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // Centres the row of stars vertically in the padded area.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + spacing);
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // For example, a score of 3.5 fills stars 0 to 2 fully, star 3 by half and star 4 not
            // at all.
            float part = Math.max(0, Math.min(1, star - i));
            if (part > 0) {
                // 小数部分只画星星的左边一截
                canvas.save();
                // With a size of 36 and part 0.5, the fill is clipped to the left 18 px.
                canvas.clipRect(left, top, left + size * part, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Builds a five-pointed star from ten vertices that alternate between the outer radius and 0.4
     * of it, starting at the top.
     */
    private void buildStar(float left, float top, float size) {
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Steps of 36 degrees; the -90 degree offset puts the first point straight up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float size = starSize();
                // For example, with a size of 36 and spacing 10, x 30 gives 1, x 40 (in the gap)
                // gives 1 and x 50 gives 2; x at or before the padding gives 0, which is clamped
                // to 1.
                int count = (int) Math.ceil((event.getX() - getPaddingLeft()) / (size + spacing));
                count = Math.max(1, Math.min(STAR_COUNT, count));
                // The int count is compared with the float score, so a fractional score always
                // counts as a change; the listener fires only on a change.
                if (count != star) {
                    setStar(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(count);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Calling performClick on release keeps click listeners and accessibility
                // behaviour working.
                performClick();
                break;
        }
        // All events are consumed while clickable so that move events keep arriving.
        return true;
    }
}
