/*
 * Draws a loading animation of a yellow arc and a green ring around the view centre, passing
 * through expand, sweep, rotate, shrink, gradient and resize stages, then a filled burst. The six
 * stage animators run one after another in a single AnimatorSet. They share mutable geometry
 * fields (ring and arc radius and width), a progress cursor (progress, lastProgress,
 * progressDelta) and a phase number that tells draw() which shapes to paint. Stages from rotate
 * onward only change state while the running flag, raised by their own start listener, is true.
 * prepareFade must build fadeAnimator before draw() sees burstEnabled.
 */
package com.tortaren.myapp.widget.loader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import com.tortaren.myapp.widget.ColorPalette;

public class GradientLoader extends AnimItem {

	// Radius the inner ring grows to before the arc starts shrinking
	private int expandLimit;
	/**
	 * Selects the draw() branch: 1 draws solid arc and ring, 2 draws the rotating sweep, 3 draws
	 * the radial-gradient ring.
	 */
	private int phase = 1;
	private float progress;
	private float lastProgress;
	/**
	 * Per-frame change in progress; most stages move the geometry by adding this delta rather than
	 * setting absolute values.
	 */
	private float progressDelta;
	private AnimatorSet animatorSet;
	private Paint paint;
	/**
	 * Raised by the start listener and cleared by the end listener of the rotate, shrink, gradient
	 * and size stages; their update listeners do nothing while it is false.
	 */
	private boolean running = false;

	// Arc
	private float arcRadius;
	private float arcWidth;
	private float sweepAngle = 360;
	private float sweepStart;
	private RectF arcBounds;
	private SweepGradient sweepGradient;

	// Ring
	private float ringRadius;
	private float ringWidth;
	private RadialGradient radialGradient;

	// Burst
	private boolean finished = false;
	/**
	 * Burst circle radii, animated by fadeAnimator between 0 and 60.
	 */
	private int fadeOuterRadius;
	private int fadeMiddleRadius;
	private int fadeInnerRadius;
	private ValueAnimator fadeAnimator;

	private int expandDuration = 600;
	private int sweepDuration = 1000;
	private int rotateDuration = 2000;
	private int shrinkDuration = 1000;
	private int gradientDuration = 1200;
	private int sizeDuration = 200;

	public GradientLoader(int maxWidth, int maxHeight) {
		super(maxWidth, maxHeight);
	}

	@Override
	protected void initialize() {
		// The burst rotates the item by 145 degrees from startAngle over the first half of the
		// fade.
		angleDelta = 145;

		expandLimit = 15;
		arcRadius = 60;
		arcWidth = 33;

		ringRadius = 0;
		// Stroke width equal to the radius, drawn at radius minus half the width, paints a solid
		// disk.
		ringWidth = ringRadius;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Style.STROKE);
	}

	@Override
	protected void createAnimators() {
		animatorSet = new AnimatorSet();

		ValueAnimator expandAnimator = createExpandAnimator();
		ValueAnimator sweepAnimator = createSweepAnimator();
		ValueAnimator rotateAnimator = createRotateAnimator();
		ValueAnimator shrinkAnimator = createShrinkAnimator();
		ValueAnimator gradientAnimator = createGradientAnimator();
		ValueAnimator sizeAnimator = createSizeAnimator();

		// Stage order matters: each stage takes the ring and arc geometry left by the one before
		// it.
		animatorSet.playSequentially(expandAnimator, sweepAnimator,
				rotateAnimator, shrinkAnimator, gradientAnimator, sizeAnimator);

		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {

				// Restores the same geometry as initialize() so the set can be started again from
				// the same shape.
				expandLimit = 15;
				arcRadius = 60;
				arcWidth = 33;

				ringRadius = 0;
				ringWidth = ringRadius;

				if (listener != null) {
					listener.onEnd();
				}
			}
		});
	}

	@Override
	public void start() {
		animatorSet.start();
	}

	@Override
	protected void prepareFade() {
		// Animates 0 to 1 and back to 2 so one animator drives a grow half (value 0..1) and a
		// mirrored shrink half (value 1..2).
		fadeAnimator = ValueAnimator.ofFloat(0, 1, 2).setDuration(duration);
		fadeAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float value = (Float) animation.getAnimatedValue();

						if (value <= 1) {
							angle = (int) (startAngle + angleDelta * value);

							fadeOuterRadius = (int) (60 * value);
							// Middle circle peaks at value 0.5: 0.25 gives 30, 0.5 gives 60, 0.75
							// gives 30.
							fadeMiddleRadius = (int) ((value <= 0.5) ? value * 2 * 60
									: (1 - (value - 0.5f) * 2) * 60);

						} else {

							// The finished flag both stops the loader shapes in draw() and makes
							// onFadeStart fire only once.
							if (!finished) {
								finished = true;

								if (listener != null) {
									listener.onFadeStart();
								}
							}

							// Mirrors the second half back to 1..0; for example 1.25 becomes 0.75,
							// giving outer radius 45 and inner radius (1 - 0.75) * 120 = 30.
							value = 2 - value;

							fadeOuterRadius = (int) (60 * value);
							fadeInnerRadius = (int) ((value >= 0.5) ? (1 - value) * 2 * 60
									: value * 2 * 60);

						}
					}
				});
	}

	public ValueAnimator createExpandAnimator() {
		// Runs 0 to 15 to 25 over 600 ms; the first 15 units grow the green disk, the last 10 move
		// the arc inward.
		ValueAnimator expandAnimator = ValueAnimator.ofFloat(0, expandLimit,
				expandLimit + 10);
		expandAnimator.setDuration(expandDuration);
		expandAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						phase = 1;
						progress = (Float) animation.getAnimatedValue();
						progressDelta = progress - lastProgress;

						if (progress <= expandLimit) {
							// Below the limit the ring takes the animated value directly, so the
							// first frame needs no previous delta.
							ringRadius = (Float) animation.getAnimatedValue();
							ringWidth = ringRadius;
						} else {

							ringRadius += progressDelta;
							ringWidth = ringRadius;

							// Over the last 10 units the arc radius goes 60 to 55 and its width 33
							// to 23, matching the 55-based arcBounds built when the sweep starts.
							arcRadius -= progressDelta / 2;
							arcWidth -= progressDelta;
						}

						lastProgress = progress;
					}
				});

		expandAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
			}
		});

		return expandAnimator;
	}

	protected ValueAnimator createSweepAnimator() {

		// Index 2 and stop 1 are rewritten during the animation, so the start listener resets them
		// before each run.
		final int[] sweepColors = { ColorPalette.TRANSPARENT_BLUE,
				ColorPalette.TRANSPARENT_BLUE, ColorPalette.BLUE };
		final float[] sweepStops = { 0, 0.8f, 1 };

		sweepStart = 0;
		sweepAngle = 360;

		ValueAnimator sweepAnimator = ValueAnimator.ofInt(0, 200);

		sweepAnimator.setDuration(sweepDuration);

		sweepAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {

						phase = 2;

						progress = (Integer) animation.getAnimatedValue();
						progressDelta = progress - lastProgress;

						if (progress <= 180) {
							// Over 180 units 0.0555... * 180 is 10, so the ring radius rises by 5
							// and its width falls by 10, from 25/25 to 30/15.
							ringRadius += progressDelta * 0.055555556f / 2;
							ringWidth -= progressDelta * 0.055555556f;

							// The sweep start turns 3 degrees per unit (540 degrees in total)
							// while the yellow arc shrinks 2 degrees per unit, from 360 to 0 at
							// progress 180.
							sweepStart = progress * 3;
							sweepAngle -= progressDelta * 2;

						} else {

							sweepAngle = 0;
							// In the last 20 units the blue edge of the sweep gradient narrows:
							// stop 1 goes from 0.8 at 180 to 1.0 at 200.
							sweepStops[1] = 0.8f + (progress - 180) * 0.01f;
							sweepGradient = new SweepGradient(getCenterX(),
									getCenterY(), sweepColors, sweepStops);

						}

						lastProgress = progress;

					}
				});

		sweepAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				progress = 0;
				lastProgress = 0;
				sweepAngle = 360;

				// The arc centre line sits 55 minus half the stroke from the centre, the arc
				// radius the expand stage leaves.
				arcBounds = new RectF(getCenterX()
						- (55 - arcWidth / 2), getCenterY()
						- (55 - arcWidth / 2), getCenterX()
						+ (55 - arcWidth / 2), getCenterY()
						+ (55 - arcWidth / 2));

				sweepColors[2] = ColorPalette.BLUE;
				sweepStops[1] = 0.8f;
				sweepGradient = new SweepGradient(getCenterX(), getCenterY(),
						sweepColors, sweepStops);

			}

		});

		return sweepAnimator;
	}

	protected ValueAnimator createRotateAnimator() {
		// Over 10 units the ring radius falls by 5 and its width rises by 10, turning the 30/15
		// ring back into a 25/25 disk.
		ValueAnimator rotate = ValueAnimator.ofInt(0, 10);
		rotate.setDuration(rotateDuration);

		rotate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (running) {
					phase = 2;

					progress = (Integer) animation.getAnimatedValue();
					progressDelta = progress - lastProgress;

					// lastProgress is reset to 0 on start, so the first delta is measured from 0.
					ringRadius = ringRadius - progressDelta / 2;
					ringWidth = ringWidth + progressDelta;

					lastProgress = progress;
				}
			}
		});

		rotate.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				running = true;

				progress = 0;
				lastProgress = 0;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				running = false;
			}

		});

		return rotate;
	}

	protected ValueAnimator createShrinkAnimator() {
		// Counts 0 to 75: the first 15 units shrink radius and width by 7.5 each, the remaining 60
		// push the radius out by about 30.
		ValueAnimator shrinkAnimator = ValueAnimator.ofInt(0,
				expandLimit + 60);
		shrinkAnimator.setDuration(shrinkDuration);
		shrinkAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						if (running) {
							phase = 2;
							progress = (Integer) animation.getAnimatedValue();
							progressDelta = progress - lastProgress;

							if (progress <= expandLimit) {
								ringRadius = ringRadius - progressDelta / 2;
								ringWidth = ringWidth - progressDelta / 2;
							} else {

								ringRadius = ringRadius + progressDelta / 2;
							}

							lastProgress = progress;
						}
					}
				});

		shrinkAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				running = true;

				progress = 0;
				lastProgress = 0;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				running = false;
			}

		});

		return shrinkAnimator;
	}

	protected ValueAnimator createGradientAnimator() {
		// Stop and colour arrays are mutated every frame, so each run's start listener restores
		// them.
		final float[] radialStops1 = { 0, 0, 0, 0 };
		final float[] radialStops2 = { 0, 0, 0, 0, 0, 0 };
		final int[] radialColors1 = { ColorPalette.YELLOW,
				ColorPalette.YELLOW, ColorPalette.GREEN, ColorPalette.GREEN };
		final int[] radialColors2 = { ColorPalette.YELLOW,
				ColorPalette.YELLOW, Color.RED, Color.RED, ColorPalette.BLUE,
				ColorPalette.BLUE };

		// Four 100-unit segments over 1200 ms: yellow-to-green edge sweeps out (0-100),
		// blue-to-yellow edge sweeps out (100-200), then a red band moves outward (200-400).
		ValueAnimator gradientAnimator = ValueAnimator
				.ofInt(0, 100, 200, 300, 400);

		gradientAnimator.setDuration(gradientDuration);

		gradientAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						if (running) {
							phase = 3;
							progress = (Integer) animation.getAnimatedValue();

							if (progress <= 100) {
								radialStops1[0] = 0;
								// A hard colour edge: stops 1 and 2 are equal, so at progress 50
								// the inside half is yellow and the outside half green.
								radialStops1[1] = progress / 100;
								radialStops1[2] = radialStops1[1];
								radialStops1[3] = 1;
								radialGradient = new RadialGradient(getCenterX(),
										getCenterY(), ringRadius + ringWidth / 2,
										radialColors1, radialStops1,
										Shader.TileMode.CLAMP);

							} else if (progress <= 200) {

								// Recolours the four-stop array for the second sweep; the start
								// listener puts yellow and green back.
								radialColors1[0] = ColorPalette.BLUE;
								radialColors1[1] = ColorPalette.BLUE;
								radialColors1[2] = ColorPalette.YELLOW;
								radialColors1[3] = ColorPalette.YELLOW;

								radialStops1[0] = 0;
								radialStops1[1] = (progress - 100) / 100;
								radialStops1[2] = radialStops1[1];
								radialStops1[3] = 1;

								radialGradient = new RadialGradient(getCenterX(),
										getCenterY(), ringRadius + ringWidth / 2,
										radialColors1, radialStops1,
										Shader.TileMode.CLAMP);
							} else {

								radialStops2[5] = 1;
								// Outer edge of the red band: 0.5 at progress 200, 1.0 from 300
								// onward, with the band 0.2 wide (for example 0.55 to 0.75 at
								// progress 250).
								radialStops2[4] = Math.min(1f, (progress - 200f) / 200f + 0.5f);
								radialStops2[3] = radialStops2[4];
								radialStops2[2] = radialStops2[3] - 0.2f;
								radialStops2[1] = radialStops2[2];
								radialStops2[0] = 0;

								radialGradient = new RadialGradient(getCenterX(),
										getCenterY(), ringRadius + ringWidth / 2,
										radialColors2, radialStops2,
										Shader.TileMode.CLAMP);

							}
						}
					}
				});

		gradientAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				phase = 3;
				running = true;

				progress = 0;
				lastProgress = 0;

				radialStops1[1] = 0;
				radialStops1[0] = 0;

				radialStops2[5] = 0;
				radialStops2[4] = 0;
				radialStops2[3] = 0;
				radialStops2[2] = 0;
				radialStops2[1] = 0;
				radialStops2[0] = 0;

				radialColors1[0] = ColorPalette.YELLOW;
				radialColors1[1] = ColorPalette.YELLOW;
				radialColors1[2] = ColorPalette.GREEN;
				radialColors1[3] = ColorPalette.GREEN;

				radialGradient = new RadialGradient(getCenterX(), getCenterY(),
						ringRadius + ringWidth, radialColors1, radialStops1,
						Shader.TileMode.CLAMP);

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				running = false;
			}
		});
		return gradientAnimator;
	}

	protected ValueAnimator createSizeAnimator() {

		// Per-unit growth rates, computed in the start listener once the ring geometry is known.
		final float[] scale = { 0, 0 };

		ValueAnimator sizeAnimator = ValueAnimator.ofFloat(0, 1000);
		sizeAnimator.setDuration(sizeDuration);

		sizeAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {

						if (running) {

							phase = 1;

							progress = (Float) animation.getAnimatedValue();
							progressDelta = progress - lastProgress;

							arcRadius += progressDelta * scale[0];
							arcWidth += progressDelta * scale[1];

							lastProgress = progress;
						}
					}
				});

		sizeAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				phase = 1;

				running = true;

				progress = 0;
				lastProgress = 0;

				// The arc takes over the ring's final shape and the ring is emptied, so phase 1
				// drawing shows a single yellow band.
				arcRadius = ringRadius;
				arcWidth = ringWidth;

				// Chosen so 1000 units bring the arc back to radius 60 and width 33; from radius
				// 47.5 the rate is 12.5 / 1000 = 0.0125.
				scale[0] = (60f - arcRadius) / 1000;
				scale[1] = (33f - arcWidth) / 1000;

				ringRadius = 0;
				ringWidth = ringRadius;

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				running = false;
			}

		});

		return sizeAnimator;
	}

	@Override
	public void draw(Canvas canvas) {

		// Once the fade's second half starts, only the burst is painted.
		if (!finished) {

			switch (phase) {
			case 1:
				// Expand circle and arc
				paint.setStrokeWidth(arcWidth);
				paint.setColor(ColorPalette.YELLOW);
				canvas.drawCircle(getCenterX(), getCenterY(), arcRadius - arcWidth / 2, paint);

				paint.setStrokeWidth(ringWidth);
				paint.setColor(ColorPalette.GREEN);
				canvas.drawCircle(getCenterX(), getCenterY(), ringRadius - ringWidth / 2,
						paint);

				break;
			case 2:
				// Sweep arc
				canvas.save();
				// Rotating the canvas turns the sweep gradient with sweepStart; the -90 puts angle
				// 0 at the top.
				canvas.rotate(sweepStart - 90, getCenterX(), getCenterY());
				paint.setShader(sweepGradient);
				paint.setStrokeWidth(arcWidth);
				canvas.drawCircle(getCenterX(), getCenterY(), arcRadius - arcWidth / 2, paint);
				canvas.restore();

				// Clears the shader so the yellow arc and green ring are solid colours and not the
				// gradient.
				paint.setShader(null);
				paint.setStrokeWidth(arcWidth);
				paint.setColor(ColorPalette.YELLOW);
				canvas.drawArc(arcBounds, sweepStart - 90, sweepAngle, false,
						paint);

				paint.setStrokeWidth(ringWidth);
				paint.setColor(ColorPalette.GREEN);
				canvas.drawCircle(getCenterX(), getCenterY(), ringRadius - ringWidth / 2,
						paint);

				break;
			case 3:
				// Build gradient
				paint.setStrokeWidth(ringWidth);
				paint.setShader(radialGradient);
				canvas.drawCircle(getCenterX(), getCenterY(), ringRadius - ringWidth / 2,
						paint);
				paint.setShader(null);

				break;
			}
		}

		// fadeAnimator is started lazily from the first frame drawn after burst is enabled;
		// burstStarted prevents a restart.
		if (burstEnabled) {
			if (!burstStarted) {
				fadeAnimator.start();
				burstStarted = true;
			}

			// Burst circles are filled, so the style is switched back to STROKE afterwards for the
			// next frame's ring drawing.
			paint.setStyle(Style.FILL);

			paint.setColor(ColorPalette.YELLOW);
			canvas.drawCircle(getCenterX(), getCenterY(), fadeOuterRadius, paint);

			paint.setColor(ColorPalette.BLUE);
			canvas.drawCircle(getCenterX(), getCenterY(), fadeMiddleRadius, paint);

			paint.setColor(ColorPalette.GREEN);
			canvas.drawCircle(getCenterX(), getCenterY(), fadeInnerRadius, paint);
			paint.setStyle(Style.STROKE);
		}
	}
}
