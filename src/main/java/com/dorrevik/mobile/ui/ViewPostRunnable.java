/*
 * Finds selectedColor in colorList and, when it is there, selects that position in the gridview.
 */
package com.dorrevik.mobile.ui;

import android.widget.GridView;

import com.dorrevik.R;

/**
 * Once the grid is laid out, scrolls it to the stored colour.
 */
final class ViewPostRunnable implements Runnable {
    final SelectWatchFaceBgActivity activity;

    ViewPostRunnable(SelectWatchFaceBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int index = activity.colorList.indexOf(activity.selectedColor);
        // indexOf returns -1 when the colour is not in the list, and the grid is then left
        // unchanged.
        if (index >= 0) {
            ((GridView) activity.findViewById(R.id.gridview)).setSelection(index);
        }
    }
}
