/*
 * Receives the suggestion string a user taps in TipSearchController's list.
 */
package com.dorrevik.mobile.ui;

public interface TipSelectListener {

	public void onTipSelected(String tip);

}
