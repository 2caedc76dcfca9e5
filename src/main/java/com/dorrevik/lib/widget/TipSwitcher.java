/*
 * A TextSwitcher whose two TextViews come from a factory, with push-up animations between them.
 * The constructor reads the theme's primary text colour before init runs. Because setFactory makes
 * both children at once, textColor is already set when they are built. setTextSize stores the size
 * and applies it to the existing children.
 */
package com.dorrevik.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.dorrevik.R;

/**
 * A tip line whose new text pushes the old one up.
 */
public class TipSwitcher extends TextSwitcher {

    /** In sp; zero or less keeps the TextView default. */
    float textSize;
    int textColor;
    Typeface typeface;

    public TipSwitcher(Context context) {
        this(context, null);
    }

    public TipSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        // Falls back to white when the theme has no textColorPrimary.
        textColor = typedArray.getColor(0, Color.WHITE);
        // A TypedArray must be recycled once its value has been read.
        typedArray.recycle();
        init();
    }

    /** Makes the two text views and the push-up animations; later calls do nothing. */
    public void init() {
        // setFactory adds both children straight away, so a non-zero count means init already ran.
        // A second factory would try to add a third child, which ViewSwitcher refuses.
        if (getChildCount() > 0) {
            return;
        }
        setFactory(new TipSwitcherViewFactory(this, (byte) 0));
        setInAnimation(getContext(), R.anim.push_up_in);
        setOutAnimation(getContext(), R.anim.push_up_out);
    }

    /** In sp; applies to both text views. */
    public void setTextSize(float size) {
        textSize = size;
        // Only children that already exist are reached here.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void setOnTipClickListener(View.OnClickListener listener) {
        // The listener is set on the whole switcher, not on each text view.
        setOnClickListener(listener);
    }
}
