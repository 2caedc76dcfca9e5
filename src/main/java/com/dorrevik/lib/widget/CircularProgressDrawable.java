/*
 * Two infinite ValueAnimators drive the spinner. angleAnimator turns the start angle from 0 to 360
 * through AngleUpdateListener, and sweepAnimator runs from 0 to 1 and back, with one SweepListener
 * receiving both its updates and its lifecycle events. angle, sweep, growing and colorIndex are
 * package-visible fields that draw() reads to paint a single arc inside bounds. Nothing moves
 * until start is called, and reset cancels both animators and restores the initial state.
 */
package com.dorrevik.lib.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * An indeterminate spinner: an arc that turns while its sweep grows and shrinks between the
 * minimum and maximum angles, changing colour on each shrink.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    public enum Style { NORMAL, ROUNDED }

    public static final Interpolator DEFAULT_ANGLE_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator DEFAULT_SWEEP_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Base durations at speed 1: one full turn in 2000 ms, one sweep pass in 600 ms.
     */
    private static final long ROTATION_MS = 2000;
    private static final long SWEEP_MS = 600;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * colors[0] is read in the constructor and in reset, so an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    final int[] colors;
    private final float strokeWidth;
    final int minSweepAngle;
    final int maxSweepAngle;
    private final ValueAnimator angleAnimator;
    private final ValueAnimator sweepAnimator;
    int colorIndex;
    float angle;
    float sweep;
    boolean growing = true;

    private CircularProgressDrawable(int[] colors, float strokeWidth, float rotationSpeed, float sweepSpeed,
                                     int minSweepAngle, int maxSweepAngle, Style style,
                                     Interpolator sweepInterpolator, Interpolator angleInterpolator) {
        this.colors = colors;
        this.strokeWidth = strokeWidth;
        this.minSweepAngle = minSweepAngle;
        this.maxSweepAngle = maxSweepAngle;
        // The arc starts at its smallest sweep, the same state reset() restores.
        this.sweep = minSweepAngle;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // ROUNDED gives the arc semicircular ends; NORMAL cuts them square.
        paint.setStrokeCap(style == Style.ROUNDED ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setColor(colors[0]);

        angleAnimator = ValueAnimator.ofFloat(0f, 360f);
        angleAnimator.setInterpolator(angleInterpolator);
        // Speed divides the base duration: rotationSpeed 2 gives 1000 ms per turn and 0.5 gives
        // 4000 ms; the long cast drops any fraction.
        angleAnimator.setDuration((long) (ROTATION_MS / rotationSpeed));
        angleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        angleAnimator.addUpdateListener(new AngleUpdateListener(this));

        sweepAnimator = ValueAnimator.ofFloat(0f, 1f);
        sweepAnimator.setInterpolator(sweepInterpolator);
        sweepAnimator.setDuration((long) (SWEEP_MS / sweepSpeed));
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes the value run from 0 to 1 and then from 1 to 0, so successive passes
        // alternate direction.
        sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
        SweepListener sweepListener = new SweepListener(this);
        sweepAnimator.addUpdateListener(sweepListener);
        sweepAnimator.addListener(sweepListener);
    }

    /** The second-to-last arguments are the builder's; the byte only selects this constructor. */
    CircularProgressDrawable(int[] colors, float strokeWidth, float rotationSpeed, float sweepSpeed,
                             int minSweepAngle, int maxSweepAngle, Style style,
                             Interpolator sweepInterpolator, Interpolator angleInterpolator, byte unused) {
        this(colors, strokeWidth, rotationSpeed, sweepSpeed, minSweepAngle, maxSweepAngle, style,
                sweepInterpolator, angleInterpolator);
    }

    @Override
    public void draw(Canvas canvas) {
        // angle is the start in degrees clockwise from three o'clock and sweep is the arc length;
        // useCenter false draws an open stroke rather than a pie slice.
        canvas.drawArc(bounds, angle, sweep, false, paint);
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect newBounds) {
        super.onBoundsChange(newBounds);
        // Half the stroke plus half a pixel keeps the stroke inside the drawable: a stroke of 4
        // insets each side by 2.5.
        float inset = strokeWidth / 2f + .5f;
        bounds.set(newBounds.left + inset, newBounds.top + inset, newBounds.right - inset, newBounds.bottom - inset);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because only the arc is painted and everything else stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // The isRunning guard keeps a second start from restarting the animators midway, which
        // would make the arc jump back.
        if (!isRunning()) {
            angleAnimator.start();
            sweepAnimator.start();
        }
    }

    @Override
    public void stop() {
        angleAnimator.cancel();
        sweepAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        // Only angleAnimator is checked; start and stop always act on both animators together.
        return angleAnimator.isStarted();
    }

    /** Stops and goes back to the first colour and the smallest arc at angle 0. */
    public void reset() {
        // cancel leaves the animated fields at their last values, hence the explicit resets below.
        stop();
        angle = 0f;
        sweep = minSweepAngle;
        growing = true;
        colorIndex = 0;
        paint.setColor(colors[0]);
        // Redraws at once, since no animator is running to trigger the redraw.
        invalidateSelf();
    }
}
