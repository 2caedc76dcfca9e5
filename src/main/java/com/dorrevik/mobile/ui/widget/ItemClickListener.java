/*
 * A per-row click handler that keeps its row's position and forwards clicks to the list's item
 * click listener, if one is set.
 */
package com.dorrevik.mobile.ui.widget;

import android.view.View;

/**
 * Click on the row at position of a {@link FakeListView}, handed to its item click listener.
 */
final class ItemClickListener implements View.OnClickListener {
    final FakeListView listView;
    final int position;

    ItemClickListener(FakeListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (listView.onItemClickListener != null) {
            // The parent is passed as null. The id is read from the adapter at click time.
            listView.onItemClickListener.onItemClick(null, view, position, listView.adapter.getItemId(position));
        }
    }
}
