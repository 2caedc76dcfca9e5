/*
 * A WearableListView that is wired up in one call: setBindView stores the click listener,
 * registers it, makes the list visible and installs a WearListAdapter built from this view.
 */
package com.dorrevik.wear.ui.widget;

import android.content.Context;
import android.support.wearable.view.WearableListView;
import android.util.AttributeSet;
import android.view.View;

public class WearListView extends WearableListView {

    public WearListView(Context context) {
        this(context, null);
    }

    public WearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBindView(ItemClickListener<?> ontap) {
        itemClickListener = ontap;
        setClickListener(itemClickListener);
        setVisibility(View.VISIBLE);
        // The adapter is created last, after the listener is stored. Each call replaces the
        // previous adapter.
        setAdapter(new WearListAdapter(this));
    }

    ItemClickListener<?> itemClickListener;
}
