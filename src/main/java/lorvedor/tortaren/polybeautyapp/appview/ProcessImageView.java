/*
 * An ImageView that can show upload progress. When enabled, it covers the unfinished part with a
 * translucent black rectangle and draws the percentage in the middle.
 */
package lorvedor.tortaren.polybeautyapp.appview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 上传进度图片：未完成的部分盖一层半透明黑色，中间显示百分比
 */
public class ProcessImageView extends ImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 0;
    private boolean showProgress = false;

    public ProcessImageView(Context context) {
        this(context, null);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#80000000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the text follow the user's font scale.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** 进度 0-100 */
    public void setProgress(int progress) {
        // Clamped, so 120 becomes 100 and -5 becomes 0; postInvalidate lets this be called from a
        // background thread.
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showProgress) {
            return;
        }
        // 从上往下，已上传的部分露出图片
        float top = getHeight() * progress / 100f;
        canvas.drawRect(0, top, getWidth(), getHeight(), maskPaint);
        // Centres the text vertically: ascent is negative, so the baseline lands half the glyph
        // height below the centre.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, baseline, textPaint);
    }
}
