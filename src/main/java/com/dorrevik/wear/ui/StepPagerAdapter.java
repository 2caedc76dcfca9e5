/*
 * Two fixed, inflated pages. Column 0 shows the fragment's step instruction. Column 1 is a card
 * whose cant-wait button sends its clicks to the fragment.
 */
package com.dorrevik.wear.ui;

import android.support.wearable.view.GridPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrevik.R;

/** The bus step's instruction, then the "can't wait" card that opens the other lines. */
final class StepPagerAdapter extends GridPagerAdapter {
	private final NavBusStepFragment fragment;

	StepPagerAdapter(NavBusStepFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getColumnCount() {
		// Always two, whatever the step.
		return 2;
	}

	@Override
	protected Object instantiateItem(ViewGroup container, int column) {
		LayoutInflater inflater = LayoutInflater.from(container.getContext());
		View page;
		if (column == 0) {
			page = inflater.inflate(R.layout.wear_card_text, container, false);
			((TextView) page).setText(fragment.step.stepInstruction);
		} else {
			page = inflater.inflate(R.layout.nav_bus_step_card, container, false);
			// The fragment itself is the click listener, so it must implement
			// View.OnClickListener.
			page.findViewById(R.id.bus_step_cant_wait).setOnClickListener(fragment);
		}
		// The adapter adds the page to the container itself, and the returned object identifies
		// that page.
		container.addView(page);
		return page;
	}
}
