package com.tortaren.myapp.widget.loader;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;

/**
 * An AnimItem whose collapse is a burst: two filled circles grow to burstRadius while the item
 * turns by angleDelta, then the item is gone (onFadeStart) and the circles shrink to nothing.
 */
public abstract class BurstItem extends AnimItem {

	private final int burstRadius;
	private ValueAnimator fadeAnimator;
	private int fadeOuterRadius;
	private int fadeInnerRadius;
	/** 爆开过半，本体不再画 */
	protected boolean finished = false;

	public BurstItem(int centerX, int centerY, int burstRadius) {
		super(centerX, centerY);
		this.burstRadius = burstRadius;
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
					fadeOuterRadius = (int) (burstRadius * value);
				} else {
					if (!finished) {
						finished = true;
						if (listener != null) {
							listener.onFadeStart();
						}
					}
					value = 2 - value;
					fadeOuterRadius = (int) (burstRadius * value);
					fadeInnerRadius = (int) ((value >= 0.5) ? (1 - value) * 2 * burstRadius : value * 2 * burstRadius);
				}
			}
		});
	}

	/** Once collapsing: starts the burst on its first frame and draws its two circles. */
	protected void drawBurst(Canvas canvas, Paint paint, int outerColor, int innerColor) {
		if (!burstEnabled) {
			return;
		}
		if (!burstStarted) {
			fadeAnimator.start();
			burstStarted = true;
		}
		Style style = paint.getStyle();
		paint.setStyle(Style.FILL);
		paint.setColor(outerColor);
		canvas.drawCircle(getCenterX(), getCenterY(), fadeOuterRadius, paint);
		paint.setColor(innerColor);
		canvas.drawCircle(getCenterX(), getCenterY(), fadeInnerRadius, paint);
		paint.setStyle(style);
	}
}
