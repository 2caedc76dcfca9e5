/*
 * Writes the chosen tip into the field that opened the search, if one was set, and then closes the
 * search.
 */
package com.dorrevik.mobile.ui;

final class LocationSelectListenerImpl implements TipSelectListener {
	final LocationSearchFragment fragment;
	LocationSelectListenerImpl(LocationSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}
	public final void onTipSelected(String text) {
		if(this.fragment.sourceEdit != null) {
			this.fragment.sourceEdit.setText(text);
		}

		this.fragment.hideSearch();
	}
}
