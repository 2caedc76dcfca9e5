/*
 * Progress bar whose constructor reads colour, stroke, speed and sweep attributes into a
 * CircularProgressDrawableBuilder, falling back to the builder's own defaults, and installs the
 * built drawable as the indeterminate drawable. start, stop and reset forward to that drawable.
 */
package com.dorrevik.lib.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.dorrevik.AttrRes;
import com.dorrevik.StyleableRes;

/**
 * An indeterminate ProgressBar drawn by CircularProgressDrawable, set up from the cpb_* attributes.
 */
public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        // The default style attribute AttrRes.cpbStyle lets a theme supply cpb_* values when the
        // layout gives none.
        this(context, attrs, AttrRes.cpbStyle);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CircularProgressDrawableBuilder builder = new CircularProgressDrawableBuilder(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.CircularProgressBar, defStyle, 0);
        Resources res = context.getResources();
        // A colour array resource takes precedence over a single colour; with neither set, the
        // builder's first default colour becomes a one-element array.
        int colorsId = typedArray.getResourceId(StyleableRes.CircularProgressBar_cpb_colors, 0);
        if (colorsId != 0) {
            builder.colors = res.getIntArray(colorsId);
        } else {
            builder.colors = new int[]{typedArray.getColor(StyleableRes.CircularProgressBar_cpb_color, builder.colors[0])};
        }
        builder.strokeWidth = typedArray.getDimension(StyleableRes.CircularProgressBar_cpb_stroke_width, builder.strokeWidth);
        builder.rotationSpeed = typedArray.getFloat(StyleableRes.CircularProgressBar_cpb_rotation_speed, builder.rotationSpeed);
        builder.sweepSpeed = typedArray.getFloat(StyleableRes.CircularProgressBar_cpb_sweep_speed, builder.sweepSpeed);
        builder.minSweepAngle = typedArray.getInteger(StyleableRes.CircularProgressBar_cpb_min_sweep_angle, builder.minSweepAngle);
        builder.maxSweepAngle = typedArray.getInteger(StyleableRes.CircularProgressBar_cpb_max_sweep_angle, builder.maxSweepAngle);
        // Recycled only after every attribute has been read; the typed array must not be touched
        // afterwards.
        typedArray.recycle();
        setIndeterminateDrawable(builder.build());
        setIndeterminate(true);
    }

    private CircularProgressDrawable drawable() {
        // The cast holds only while the indeterminate drawable is the one set in the constructor;
        // a drawable of another type makes start, stop and reset throw ClassCastException.
        return (CircularProgressDrawable) getIndeterminateDrawable();
    }

    public void start() {
        drawable().start();
    }

    public void stop() {
        drawable().stop();
    }

    public void reset() {
        drawable().reset();
    }
}
