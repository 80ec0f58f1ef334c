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
public class InnerRightLoader extends AnimItem {

	private ValueAnimator spinAnimator;
	private ValueAnimator fadeAnimator;
	private Paint paint;
	private RectF arcBounds;
	private float arcStart;
	private float arcSweep;
	private int fadeOuterRadius;
	private int fadeInnerRadius;
	private boolean finished = false;

	public InnerRightLoader(int maxWidth, int maxHeight) {
		super(maxWidth, maxHeight);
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
	protected void prepareFade() {
		fadeAnimator = ValueAnimator.ofFloat(0, 1, 2).setDuration(duration);
		fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				if (value <= 1) {
					angle = (int) (startAngle + angleDelta * value);
					fadeOuterRadius = (int) (40 * value);
				} else {
					if (!finished) {
						finished = true;
						if (listener != null) {
							listener.onFadeStart();
						}
					}
					value = 2 - value;
					fadeOuterRadius = (int) (40 * value);
					fadeInnerRadius = (int) ((value >= 0.5) ? (1 - value) * 2 * 40 : value * 2 * 40);
				}
			}
		});
	}

	@Override
	public void draw(Canvas canvas) {
		if (!finished) {
			paint.setStrokeWidth(10);
			paint.setColor(ColorPalette.GREEN);
			canvas.drawArc(arcBounds, arcStart, arcSweep, false, paint);
		}

		if (burstEnabled) {
			if (!burstStarted) {
				fadeAnimator.start();
				burstStarted = true;
			}
			paint.setStyle(Style.FILL);
			paint.setColor(ColorPalette.YELLOW);
			canvas.drawCircle(getCenterX(), getCenterY(), fadeOuterRadius, paint);
			paint.setColor(ColorPalette.RED);
			canvas.drawCircle(getCenterX(), getCenterY(), fadeInnerRadius, paint);
			paint.setStyle(Style.STROKE);
		}
	}
}
