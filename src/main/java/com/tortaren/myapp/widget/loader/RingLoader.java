/*
 * Draws a blue ring loader with orbiting green dots, a shrinking yellow inner ring and a blue arc
 * that sweeps around and collapses into a blue disk, followed by a filled burst. The stages are
 * chained through end listeners: thickness pulse, then dot rotation, then the inner ring and ring
 * scale together, then the arc, whose end calls listener.onEnd. Update listeners only write size
 * and angle fields, and draw() reads them each frame. prepareFade must build fadeAnimator before
 * draw() sees burstEnabled; the fade drives the burst circles and sets finished, which stops the
 * loader shapes.
 */
package com.tortaren.myapp.widget.loader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Build;
import android.view.animation.AccelerateDecelerateInterpolator;
import com.tortaren.myapp.widget.ColorPalette;

public class RingLoader extends AnimItem {

	private ValueAnimator thicknessAnimator;
	private ValueAnimator rotationAnimator;
	private ValueAnimator innerAnimator;
	private ValueAnimator arcAnimator;
	private ValueAnimator scaleAnimator;
	private ValueAnimator fadeAnimator;

	private Paint paint;
	private int ringWidth;
	private int arcStart;
	private int arcSweep;
	private int tailWidth;
	private int dotRotation;
	private int dotWidth;
	private int innerDiameter;
	private int innerStrokeWidth;
	private int fadeOuterRadius;
	private int fadeMiddleRadius;
	private int fadeInnerRadius;
	private RectF arcBounds;

	/**
	 * Base outer ring size, also scaling the dots (up to 10), the inner ring and the final tail
	 * disk (up to 40).
	 */
	private final int ringSize = 40;
	private final int dotCount = 10;
	private final int innerMaxSize = 15;
	/**
	 * 36 degrees between the 10 dots.
	 */
	private final int dotAngleStep = 360 / dotCount;
	private boolean finished = false;

	public RingLoader(int maxWidth, int maxHeight) {
		super(maxWidth, maxHeight);
	}

	@Override
	protected void initialize() {
		// The burst turns the item 25 degrees backwards over the first half of the fade.
		angleDelta = -25;

		paint = new Paint();
		paint.setStyle(Style.STROKE);
		paint.setAntiAlias(true);

		// A 90 by 90 box around the centre, so the 20-wide arc runs at radius 45; it uses the
		// centre known at initialization time.
		arcBounds = new RectF(getCenterX() - 45, getCenterY() - 45, getCenterX()
				+ 45, getCenterY() + 45);
	}

	@Override
	protected void createAnimators() {
		// Pulses ring size 40 to 50 and back to 40 in 500 ms.
		thicknessAnimator = ValueAnimator.ofInt(ringSize, ringSize + 10, ringSize)
				.setDuration(500);
		thicknessAnimator.setRepeatCount(0);
		thicknessAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						ringWidth = (Integer) animation.getAnimatedValue();
					}
				});

		thicknessAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationRepeat(animation);
				// Clears the inner ring and tail so nothing from a previous run shows during the
				// dot rotation.
				tailWidth = 0;
				innerDiameter = 0;
				innerStrokeWidth = 0;

				rotationAnimator.start();
			}
		});

		rotationAnimator = ValueAnimator.ofFloat(0, 1f).setDuration(2000);
		rotationAnimator.setRepeatCount(0);
		rotationAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float value = (Float) animation.getAnimatedValue();

						// Rotates the dots from 90 to 270 degrees while their size rises from 0 to
						// 10 at the midpoint and falls back; value 0.25 gives width 5.
						dotRotation = (int) (90 + value * 180);

						// Expand / shrink dots
						if (value < 0.5f) {
							dotWidth = (int) (value * 2f * (ringSize / 4));
						} else {
							dotWidth = (int) ((1 - value) * 2 * (ringSize / 4));
						}
					}
				});

		rotationAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				// Inner ring and ring scale run at the same time; only the inner ring's end
				// continues the chain.
				innerAnimator.start();
				scaleAnimator.start();
			}
		});

		// Ring grows to 50, then settles at 20 for the rest of the loader.
		scaleAnimator = ValueAnimator.ofInt(ringSize, ringSize + 10, ringSize / 2,
				ringSize / 2).setDuration(500);
		scaleAnimator.setRepeatCount(0);
		scaleAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						ringWidth = (Integer) animation.getAnimatedValue();
					}
				});

		innerAnimator = ValueAnimator.ofFloat(0, 1f).setDuration(1000);
		innerAnimator.setRepeatCount(0);
		innerAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						// Diameter falls from 100 to 20 as the stroke thickens from 15 to 30; at
						// 0.5 it is 60 with stroke 22.
						innerDiameter = (int) ((1 - (Float) animation.getAnimatedValue())
								* (ringSize * 2) + (ringSize / 2));
						innerStrokeWidth = (int) ((Float) animation.getAnimatedValue() * innerMaxSize)
								+ innerMaxSize;
					}
				});

		innerAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				arcAnimator.start();

			}
		});

		// Values 0, 0.5, 1, 2: the arc grows, travels while shrinking, then the tail disk grows,
		// all eased by the interpolator.
		arcAnimator = ValueAnimator.ofFloat(0, 0.5f, 1, 2).setDuration(2000);
		arcAnimator.setRepeatCount(0);
		arcAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float value = (Float) animation.getAnimatedValue();

						if (value < 0.5f) {
							// Add arc
							arcStart = (int) (value * 880 + 240 - 360);
							arcSweep = (int) (value * 2f * 180);
						} else if (value <= 1f) {
							// Move arc
							arcStart = (int) (value * 880 + 240 - 360);
							arcSweep = (int) ((1 - value) * 2 * 180);
						} else {
							// Remove arc
							arcSweep = 0;
							// Tail grows from 0 to 40 as value goes from 1 to 2.
							tailWidth = (int) ((value - 1) * ringSize);

						}

					}
				});

		arcAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

		arcAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (listener != null) {
					listener.onEnd();
				}
			}
		});

	}

	@Override
	public void start() {
		thicknessAnimator.start();
	}

	@Override
	public void prepareFade() {
		// Same two-half scheme as the grow and shrink burst: 0..1 expands the outer and middle
		// circles, 1..2 mirrors back while the inner circle rises and falls.
		fadeAnimator = ValueAnimator.ofFloat(0, 1, 2)
				.setDuration(duration);
		fadeAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float value = (Float) animation.getAnimatedValue();

						if (value <= 1) {
							angle = (int) (startAngle + angleDelta * value);

							fadeOuterRadius = (int) (60 * value);
							fadeMiddleRadius = (int) ((value <= 0.5) ? value * 2 * 60
									: (1 - (value - 0.5f) * 2) * 60);

						} else {

							if (!finished) {
								finished = true;

								if (listener != null) {
									listener.onFadeStart();
								}
							}

							value = 2 - value;

							fadeOuterRadius = (int) (60 * value);
							// Mirrored value 0.75 (from 1.25) gives outer 45 and inner (1 - 0.75)
							// * 120 = 30.
							fadeInnerRadius = (int) ((value >= 0.5) ? (1 - value) * 2 * 60
									: value * 2 * 60);

						}

					}
				});

		// Tells the listener the burst is over once the mirrored half reaches 0.
		fadeAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (listener != null) {
					listener.onFadeEnd();
				}
			}
		});
	}

	@Override
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void draw(Canvas canvas) {
		super.draw(canvas);

		if (!finished) {
			// Outer ring
			paint.setColor(Color.BLUE);
			paint.setStrokeWidth(ringWidth);
			// Stroke width equal to the diameter drawn at half that radius fills a solid disk of
			// radius ringWidth.
			canvas.drawCircle(getCenterX(), getCenterY(), ringWidth / 2, paint);

			// Dots
			paint.setColor(ColorPalette.GREEN);
			for (int i = 0; i < dotCount; ++i) {
				canvas.save();
				paint.setStrokeWidth(dotWidth);
				canvas.rotate(i * dotAngleStep + 90 + (dotRotation),
						getCenterX(), getCenterY());
				// Each dot sits 60 px above the centre before the rotation, filled by using its
				// size as both stroke and diameter.
				canvas.drawCircle(getCenterX(), getCenterY() - 60, dotWidth / 2,
						paint);
				canvas.restore();
			}

			// Inner ring
			paint.setColor(ColorPalette.YELLOW);
			paint.setStrokeWidth(innerStrokeWidth);
			canvas.drawCircle(getCenterX(), getCenterY(), innerDiameter / 2, paint);

			// Sweeping arc
			paint.setColor(Color.BLUE);
			paint.setStrokeWidth(20);
			canvas.drawArc(arcBounds, arcStart, arcSweep, false, paint);

			paint.setColor(Color.BLUE);
			paint.setStrokeWidth(tailWidth);
			// The tail is drawn as a solid disk, growing to cover the centre at the end of the arc
			// stage.
			canvas.drawCircle(getCenterX(), getCenterY(), tailWidth / 2, paint);
		}

		if (burstEnabled) {
			if (!burstStarted) {
				fadeAnimator.start();
				burstStarted = true;
			}

			// Burst circles are filled, so the style goes back to STROKE for the next frame's
			// rings.
			paint.setStyle(Style.FILL);

			paint.setColor(ColorPalette.BLUE);
			canvas.drawCircle(getCenterX(), getCenterY(), fadeOuterRadius, paint);

			paint.setColor(Color.RED);
			canvas.drawCircle(getCenterX(), getCenterY(), fadeMiddleRadius, paint);

			paint.setColor(ColorPalette.YELLOW);
			canvas.drawCircle(getCenterX(), getCenterY(), fadeInnerRadius, paint);
			paint.setStyle(Style.STROKE);
		}
	}

}
