package com.tortaren.myapp.widget.loader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import com.tortaren.myapp.widget.ColorPalette;

/**
 * An arc turning twice around its centre per round (5000 ms), growing to 270 degrees and back.
 */
public class InnerRightLoader extends BurstItem {

	private ValueAnimator spinAnimator;
	private Paint paint;
	private RectF arcBounds;
	private float arcStart;
	private float arcSweep;

	public InnerRightLoader(int maxWidth, int maxHeight) {
		super(maxWidth, maxHeight, 40);
	}

	@Override
	protected void initialize() {
		angleDelta = -60;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);

		arcBounds = new RectF(getCenterX() - 25, getCenterY() - 25, getCenterX() + 25,
				getCenterY() + 25);
	}

	@Override
	protected void createAnimators() {
		spinAnimator = ValueAnimator.ofFloat(0, 1).setDuration(5000);
		spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				arcStart = value * 720 - 90;
				arcSweep = (float) (270 * Math.sin(value * Math.PI));
			}
		});
		spinAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				arcSweep = 0;
				if (listener != null) {
					listener.onEnd();
				}
			}
		});
	}

	@Override
	public void start() {
		spinAnimator.start();
	}

	@Override
	public void draw(Canvas canvas) {
		if (!finished) {
			paint.setStrokeWidth(10);
			paint.setColor(ColorPalette.GREEN);
			canvas.drawArc(arcBounds, arcStart, arcSweep, false, paint);
		}

		drawBurst(canvas, paint, ColorPalette.YELLOW, ColorPalette.RED);
	}
}
