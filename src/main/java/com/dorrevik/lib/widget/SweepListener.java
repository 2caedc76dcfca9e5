/*
 * Drives the spinner arc from its sweep animator. Each update maps the animated fraction onto the
 * span between the drawable's min and max sweep angles and redraws. Each repeat flips growing, and
 * the colour advances only when growing turns back on.
 */
package com.dorrevik.lib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Grows and shrinks the spinner's sweep with the sweep animator, and moves to the next colour
 * each time the arc starts growing again.
 */
final class SweepListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

    final CircularProgressDrawable drawable;

    SweepListener(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        // Example: fraction 0.5 with min 20 and max 300 gives 20 + 0.5 × 280 = 160.
        drawable.sweep = drawable.minSweepAngle + fraction * (drawable.maxSweepAngle - drawable.minSweepAngle);
        drawable.invalidateSelf();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        drawable.growing = !drawable.growing;
        if (drawable.growing) {
            // The index wraps at the end, so with three colours it runs 0, 1, 2, 0.
            drawable.colorIndex = (drawable.colorIndex + 1) % drawable.colors.length;
            drawable.paint.setColor(drawable.colors[drawable.colorIndex]);
        }
    }
}
