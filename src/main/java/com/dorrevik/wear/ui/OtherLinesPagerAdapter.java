/*
 * One page per entry of the activity's otherLines. Each fragment gets its entry's key and value.
 */
package com.dorrevik.wear.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.wearable.view.FragmentGridPagerAdapter;

/** One NavOtherLineFragment per line that can replace the current one. */
final class OtherLinesPagerAdapter extends FragmentGridPagerAdapter {
	private final NavOtherLinesActivity activity;

	OtherLinesPagerAdapter(NavOtherLinesActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public int getColumnCount() {
		return activity.otherLines.size();
	}

	@Override
	public Fragment getFragment(int column) {
		NavOtherLineFragment fragment = new NavOtherLineFragment();
		// keyAt and valueAt take an entry index, so column n shows the n-th entry.
		fragment.setDataArray(activity.otherLines.keyAt(column), activity.otherLines.valueAt(column));
		return fragment;
	}
}
