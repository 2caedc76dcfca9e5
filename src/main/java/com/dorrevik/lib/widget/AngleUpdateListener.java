/*
 * Animator update listener that copies each animated angle into the drawable's angle field and
 * asks the drawable to redraw, so draw() starts the arc there.
 */
package com.dorrevik.lib.widget;

import android.animation.ValueAnimator;

/**
 * Turns the spinner's arc to the angle animator's value.
 */
final class AngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CircularProgressDrawable drawable;

    AngleUpdateListener(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects a float animator, which the 0 to 360 ofFloat in
        // CircularProgressDrawable is.
        drawable.angle = (Float) animation.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
