/*
 * Grid adapter over the activity's colorList plus one gallery cell at the end. Each view is a new
 * 48dp-high TextView on an oval filled with its colour. It reads the activity's fields directly,
 * so notifyDataSetChanged is needed after colorList, selectedColor or bgBitmap change.
 */
package com.dorrevik.mobile.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.util.DensityUtils;

/**
 * The colour swatches, then one item that opens the gallery. The chosen colour is ringed while no
 * image is chosen.
 */
final class BgColorAdapter extends BaseAdapter {
    final SelectWatchFaceBgActivity activity;

    BgColorAdapter(SelectWatchFaceBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The extra cell is the gallery item, so an empty colorList still shows one cell.
        return activity.colorList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The gallery cell has no colour, so it returns null.
        return position < activity.colorList.size() ? activity.colorList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, and every call builds a new view.
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(activity, 48)));
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        if (position < activity.colorList.size()) {
            int color = activity.colorList.get(position);
            circle.setColor(color);
            // The ring appears only while bgBitmap is null, so choosing an image removes it on the
            // next redraw. Every cell equal to selectedColor gets the ring.
            if (color == activity.selectedColor && activity.bgBitmap == null) {
                circle.setStroke(DensityUtils.dpToPx(activity, 3), activity.getResources().getColor(R.color.blue));
            }
        } else {
            circle.setColor(activity.getResources().getColor(R.color.gray_light));
            view.setText(R.string.watchface_bg_gallery);
        }
        view.setBackground(circle);
        return view;
    }
}
