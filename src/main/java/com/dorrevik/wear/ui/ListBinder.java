/*
 * Lists three feature string resources, shows each one as text, and on a tap launches the matching
 * activity through the fragment.
 */
package com.dorrevik.wear.ui;

import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.wear.ui.widget.ItemClickListener;
import com.dorrevik.wear.ui.widget.WearListView;

/** The features: nav mode, line detail and weather, each opening its screen. */
final class ListBinder extends ItemClickListener<Integer> {
	private final FeaturesFragment fragment;

	ListBinder(FeaturesFragment fragment, WearListView listView) {
		this.fragment = fragment;
		// Items appear in the order they are added.
		items.add(R.string.nav_mode_activity);
		items.add(R.string.nav_line_detail_activity);
		items.add(R.string.weather_activity);
	}

	@Override
	protected void bind(TextView view, Integer item) {
		view.setText(item);
	}

	@Override
	protected void onItemClick(Integer item) {
		// Any item other than the first two opens WeatherActivity.
		if (item == R.string.nav_mode_activity) fragment.launch(NavModeActivity.class);
		else if (item == R.string.nav_line_detail_activity) fragment.launch(NavLineDetailActivity.class);
		else fragment.launch(WeatherActivity.class);
	}
}
