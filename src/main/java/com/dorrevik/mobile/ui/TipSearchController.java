/*
 * Turns typed text into place-name suggestions. Each text change or search() call starts an
 * asynchronous input-tips query for the keyword, passing the last known city when one is set. The
 * library then calls onGetInputtips, which rebuilds the shared tips list and makes TipAdapter
 * redraw. A tapped row's string goes to the TipSelectListener. The keyword field links each
 * request to its reply, and clearing it drops late replies.
 */
package com.dorrevik.mobile.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Tip;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.util.DensityUtils;
import com.dorrevik.mobile.MobileApplication;

import java.util.ArrayList;
import java.util.List;

public final class TipSearchController implements TextWatcher,
		AdapterView.OnItemClickListener, com.amap.api.services.help.Inputtips.InputtipsListener {
	Context context;
	private TipAdapter adapter;
	private TipSelectListener listener;
	ArrayList<String> tips = new ArrayList<String>();
	int padding;
	private com.amap.api.services.help.Inputtips inputTips;
	private String keyword;

	public TipSearchController(Context context, ListView listView,
			TipSelectListener listener) {
		this.context = context;
		this.listener = listener;
		// Row padding, 10dp converted to pixels, read by TipAdapter for each row.
		padding = DensityUtils.dpToPx(context, 10);
		adapter = new TipAdapter(this);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		inputTips = new com.amap.api.services.help.Inputtips(context, this);
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		String keyword = editable.toString();
		ClassNames.logClassName(this);
		searchTips(keyword);
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start,
			int count, int after) {

	}

	private void searchTips(String keyword) {
		// Only keywords of two or more characters are queried: "a" clears the list and "ab" starts
		// a query.
		if (keyword.length() > 1) {
			this.keyword = keyword;
			try {
				String city = "";
				if (MobileApplication.lastLocation != null
						&& !TextUtils
								.isEmpty(MobileApplication.lastLocation.city)) {
					city = MobileApplication.lastLocation.city;
				}
				if (this.keyword == null || this.keyword.equals("")) {
					throw new AMapException(
							"\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException");
				}
				new com.amap.api.services.help.InputtipsThread(inputTips, this.keyword, city)
						.start();
			} catch (AMapException e) {

			}
		} else {
			// A query still running then finds no keyword, and its late result is dropped.
			this.keyword = null;
			tips.clear();
			adapter.notifyDataSetChanged();
		}
	}

	public final void search(String newText) {
		searchTips(newText);
	}

	@Override
	public final void onGetInputtips(List<Tip> tipList, int resultCode) {
		if (keyword == null) {
			return;
		}
		tips.clear();
		// The typed keyword comes first, so it can be picked even when nothing is found.
		if (!TextUtils.isEmpty(keyword))
			tips.add(keyword);
		// Results are used only when resultCode is 0; otherwise the list holds just the keyword.
		if (resultCode == 0 && tipList != null) {
			String tipName;
			for (Tip tip : tipList) {
				tipName = tip.getName();
				// Names must contain the keyword and appear once. For "park", "Central Park" is
				// skipped because the match is case-sensitive, and "City Park" is added once. A
				// result named "park" is dropped because the keyword row already holds it.
				if (tipName.contains(keyword))
					if (!tips.contains(tipName))
						tips.add(tipName);
			}
			ClassNames.logClassName(this);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (listener != null)
			listener.onTipSelected(tips.get(position));
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before,
			int count) {
	}

}
