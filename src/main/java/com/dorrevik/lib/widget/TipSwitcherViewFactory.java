/*
 * Supplies the TextViews that a TipSwitcher shows, styling each one from the switcher's text size,
 * colour and typeface as they stand when makeView runs.
 */
package com.dorrevik.lib.widget;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

final class TipSwitcherViewFactory implements ViewSwitcher.ViewFactory {

    final TipSwitcher switcher;

    private TipSwitcherViewFactory(TipSwitcher switcher) {
        this.switcher = switcher;
    }

    TipSwitcherViewFactory(TipSwitcher switcher, byte unused) {
        this(switcher);
    }

    @Override
    public View makeView() {
        TextView view = new TextView(switcher.getContext());
        // A size of zero or less keeps the TextView's default size; a positive size is read as
        // scaled pixels.
        if (switcher.textSize > 0f) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, switcher.textSize);
        }
        view.setTextColor(switcher.textColor);
        view.setTypeface(switcher.typeface);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        return view;
    }

}
