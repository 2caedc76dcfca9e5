/*
 * Draws one filled circle centred on another view. Its radius is half of that view's shorter side
 * plus a margin in dp set by the volume. alignWith and attachTo differ only in how they work out
 * the button's position relative to this view, and both end in centerAt, which stores the centre
 * and base radius. Until one of them runs with a laid-out button, baseRadius is 0 and nothing is
 * drawn.
 */
package com.dorrevik.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle around the voice button that grows with the speaker's volume.
 */
public class VoiceCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX, centerY, baseRadius;
    private float volume;

    public VoiceCircleView(Context context) {
        this(context, null);
    }

    public VoiceCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x663ED0FF);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Centres the circle on button; topOffset is the window's top on screen. */
    public void alignWith(View button, int topOffset) {
        int[] loc = new int[2];
        button.getLocationOnScreen(loc);
        // Screen y minus topOffset matches this view's coordinates only when this view's top is at
        // topOffset and its left edge is at screen x 0.
        centerAt(button, loc[0], loc[1] - topOffset);
    }

    /** Centres the circle on button, wherever both are in the window. */
    public void attachTo(View button) {
        int[] loc = new int[2];
        int[] own = new int[2];
        button.getLocationInWindow(loc);
        getLocationInWindow(own);
        // Subtracting this view's window position gives local coordinates. Example: button at
        // (100, 400) and this view at (0, 80) gives (100, 320).
        centerAt(button, loc[0] - own[0], loc[1] - own[1]);
    }

    private void centerAt(View button, int left, int top) {
        // Example: left 100, width 60 and height 40 give centre x 130 and base radius 20.
        centerX = left + button.getWidth() / 2f;
        centerY = top + button.getHeight() / 2f;
        baseRadius = Math.min(button.getWidth(), button.getHeight()) / 2f;
        invalidate();
    }

    /** The circle reaches volume dp beyond the button. */
    public void setVolume(float volume) {
        // Negative volumes clamp to 0, so the circle is never smaller than the button.
        this.volume = Math.max(0f, volume);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (baseRadius > 0) {
            // Converts dp to pixels: volume 10 at density 2 adds 20 px.
            float extra = volume * getResources().getDisplayMetrics().density;
            canvas.drawCircle(centerX, centerY, baseRadius + extra, paint);
        }
    }
}
