/*
 * Replaces the activity's colorList with the loaded colours, in their resource order.
 */
package com.dorrevik.mobile.ui;

import com.dorrevik.mobile.common.ColorPickerHelper;

final class ColorChangeListener implements ColorPickerHelper.ColorListener {
    final SelectWatchFaceBgActivity activity;

    ColorChangeListener(SelectWatchFaceBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorsLoaded(int[] colors) {
        // Clearing first keeps a second load from appending duplicates.
        activity.colorList.clear();
        for (int color : colors) {
            activity.colorList.add(color);
        }
    }
}
