/*
 * Holds only a static lookup of one drawable resource id.
 */
package com.dorrevik.wear.util;

import com.dorrevik.R;

public final class ThemeHelper {

	/** Background of the navigation step screens. */
	public static int getBackgroundRes() {
		return R.drawable.nav_step_bg;
	}
}
