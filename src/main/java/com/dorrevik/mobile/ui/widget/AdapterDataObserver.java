/*
 * Sends both a change and an invalidation of the adapter's data to populateViews, so either event
 * rebuilds every row.
 */
package com.dorrevik.mobile.ui.widget;

import android.database.DataSetObserver;

/**
 * Rebuilds the rows of a {@link FakeListView} when its adapter's data change.
 */
final class AdapterDataObserver extends DataSetObserver {
    final FakeListView listView;

    AdapterDataObserver(FakeListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onChanged() {
        listView.populateViews();
    }

    @Override
    public final void onInvalidated() {
        listView.populateViews();
    }
}
