/*
 * A single-row pager over the activity's currentLine. It shows one text card per step, then a
 * taxi-price card when a taxi is set.
 */
package com.dorrevik.wear.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.wearable.view.FragmentGridPagerAdapter;
import android.widget.TextView;

import com.dorrevik.R;

/** One page per step of the current line, then the taxi price when there is one. */
final class LineDetailPagerAdapter extends FragmentGridPagerAdapter {
	private final NavLineDetailActivity activity;

	LineDetailPagerAdapter(NavLineDetailActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public int getColumnCount() {
		// With no line there are no pages, so getFragment, which reads currentLine without a
		// check, is not reached.
		if (activity.currentLine == null) return 0;
		return activity.currentLine.steps.size() + (activity.taxi != null ? 1 : 0);
	}

	@Override
	public Fragment getFragment(int column) {
		CardFragment card = new CardFragment();
		// Example: three steps and a taxi give steps in columns 0 to 2 and the price in column 3.
		card.setDataArray(column < activity.currentLine.steps.size()
				? activity.currentLine.steps.get(column).stepInstruction
				: activity.getString(R.string.taxi_price, activity.taxi.totalPrice));
		return card;
	}

	/** A page showing one text. */
	public static class CardFragment extends BaseFragment {
		@Override
		protected int getLayoutId() {
			// The layout's root must be a TextView, because initViews casts rootView to one.
			return R.layout.wear_card_text;
		}

		@Override
		protected void initViews() {
			((TextView) rootView).setText((String) getDataArray()[0]);
		}
	}
}
