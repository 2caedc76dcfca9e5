/*
 * Feeds a WearableListView from the items held by its WearListView's itemClickListener. The count
 * is read from that list on every call, so the adapter keeps no copy of the data. Each row is a
 * wear_list_item view whose text the listener fills in through bindAt.
 */
package com.dorrevik.wear.ui.widget;

import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrevik.R;

/** Shows the items of the list's ItemClickListener, one text row each. */
final class WearListAdapter extends WearableListView.Adapter {
	private final WearListView listView;

	WearListAdapter(WearListView listView) {
		this.listView = listView;
	}

	@Override
	public int getItemCount() {
		return listView.itemClickListener.items.size();
	}

	@Override
	public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new WearableListView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wear_list_item, parent, false));
	}

	@Override
	public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
		// The cast needs the root of wear_list_item to be a TextView, or binding throws
		// ClassCastException.
		listView.itemClickListener.bindAt((TextView) holder.itemView, position);
	}
}
