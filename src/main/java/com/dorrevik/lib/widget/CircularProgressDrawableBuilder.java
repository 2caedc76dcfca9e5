/*
 * Collects the settings for a CircularProgressDrawable, seeded with resource defaults in the
 * constructor, and passes them all to the drawable's constructor in build(). All fields except
 * style and the two interpolators are package-private, so code in this package can change them
 * between construction and build.
 */
package com.dorrevik.lib.widget;

import android.content.Context;
import android.view.animation.Interpolator;

import com.dorrevik.ColorRes;
import com.dorrevik.DimenRes;
import com.dorrevik.IntegerRes;

public final class CircularProgressDrawableBuilder {

    float strokeWidth;
    float rotationSpeed;
    float sweepSpeed;
    int minSweepAngle;
    int maxSweepAngle;
    int[] colors;
    private CircularProgressDrawable.Style style;
    private Interpolator angleInterpolator = CircularProgressDrawable.DEFAULT_ANGLE_INTERPOLATOR;
    private Interpolator sweepInterpolator = CircularProgressDrawable.DEFAULT_SWEEP_INTERPOLATOR;

    /**
     * The stroke width, colour and sweep-angle bounds come from resources, so the Context is used
     * only here; both speeds start at 1.0 and the style starts as ROUNDED.
     */
    public CircularProgressDrawableBuilder(Context context) {
        strokeWidth = context.getResources().getDimension(DimenRes.cpb_default_stroke_width);
        rotationSpeed = 1.0f;
        sweepSpeed = 1.0f;
        colors = new int[]{
                context.getResources().getColor(ColorRes.cpb_default_color)
        };
        minSweepAngle = context.getResources().getInteger(IntegerRes.cpb_default_min_sweep_angle);
        maxSweepAngle = context.getResources().getInteger(IntegerRes.cpb_default_max_sweep_angle);
        style = CircularProgressDrawable.Style.ROUNDED;
    }

    public CircularProgressDrawable build() {
        return new CircularProgressDrawable(colors, strokeWidth, rotationSpeed, sweepSpeed, minSweepAngle, maxSweepAngle, style, sweepInterpolator, angleInterpolator, (byte) 0);
    }


}
