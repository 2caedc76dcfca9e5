/*
 * Back-press hook for the search box, which closes the search with its slide-out animation.
 */
package com.dorrevik.mobile.ui;

import com.dorrevik.mobile.ui.widget.BackPressListener;

final class SearchCloseListener implements BackPressListener {
	final LocationSearchFragment fragment;
	SearchCloseListener(LocationSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}
	public final void onBackPressed() {
		this.fragment.hideSearch();
	}
}
