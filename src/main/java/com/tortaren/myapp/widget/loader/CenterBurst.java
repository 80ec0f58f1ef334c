package com.tortaren.myapp.widget.loader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import com.tortaren.myapp.widget.ColorPalette;

/**
 * A disc that pulses five times per round (5000 ms), a red dot on a yellow disc.
 */
public class CenterBurst extends BurstItem {

	private ValueAnimator pulseAnimator;
	private Paint paint;
	private int discRadius;
	private int dotRadius;

	public CenterBurst(int maxWidth, int maxHeight) {
		super(maxWidth, maxHeight, 50);
	}

	@Override
	protected void initialize() {
		angleDelta = 90;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Style.FILL);
	}

	@Override
	protected void createAnimators() {
		pulseAnimator = ValueAnimator.ofFloat(0, 1).setDuration(5000);
		pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				// 每轮 5 次起伏：0..1..0
				float wave = (float) Math.abs(Math.sin(value * Math.PI * 5));
				discRadius = (int) (15 + 20 * wave);
				dotRadius = (int) (5 + 8 * (1 - wave));
			}
		});
		pulseAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				discRadius = 15;
				dotRadius = 5;
				if (listener != null) {
					listener.onEnd();
				}
			}
		});
	}

	@Override
	public void start() {
		pulseAnimator.start();
	}

	@Override
	public void draw(Canvas canvas) {
		if (!finished) {
			paint.setColor(ColorPalette.YELLOW);
			canvas.drawCircle(getCenterX(), getCenterY(), discRadius, paint);
			paint.setColor(ColorPalette.RED);
			canvas.drawCircle(getCenterX(), getCenterY(), dotRadius, paint);
		}

		drawBurst(canvas, paint, ColorPalette.GREEN, ColorPalette.BLUE);
	}
}
