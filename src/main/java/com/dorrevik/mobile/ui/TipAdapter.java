/*
 * Shows TipSearchController's tips list in a ListView, one text row per string.
 */
package com.dorrevik.mobile.ui;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class TipAdapter extends BaseAdapter {
	final TipSearchController controller;

	TipAdapter(TipSearchController controller) {
		this.controller = controller;
	}

	@Override
	public final int getCount() {
		return controller.tips.size();
	}

	@Override
	public final Object getItem(int position) {
		// No item objects are exposed; TipSearchController resolves clicks by position against its
		// tips list.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		// A new row is built on every call, with the controller's padding (10dp in pixels) above
		// and below.
		TextView textView = new TextView(controller.context);
		textView.setText(controller.tips.get(index));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		textView.setPadding(0, controller.padding, 0, controller.padding);
		return textView;
	}

}
