/*
 * Generic base for the items of a wearable list. Subclasses fill items and show one with bind. A
 * tap takes the holder's position and calls onItemClick with that item.
 */
package com.dorrevik.wear.ui.widget;

import android.support.wearable.view.WearableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a WearListView: how each is shown and what a tap on it does.
 */
public abstract class ItemClickListener<T> implements WearableListView.ClickListener {
	protected final List<T> items = new ArrayList<>();

	protected abstract void bind(TextView view, T item);

	protected abstract void onItemClick(T item);

	final void bindAt(TextView view, int position) {
		bind(view, items.get(position));
	}

	@Override
	public final void onClick(WearableListView.ViewHolder holder) {
		// The holder's position indexes items directly, so items must match what the list shows.
		onItemClick(items.get(holder.getPosition()));
	}
}
