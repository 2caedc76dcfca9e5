/*
 * getTitleRes picks a string that is toasted when the activity is created. showFragment swaps
 * fragments into R.id.container.
 */
package com.dorrevik.wear.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.dorrevik.R;
import com.dorrevik.lib.util.ToastHelper;

/** Base of the watch screens: a title toast on creation and one fragment shown in R.id.container. */
public abstract class BaseActivity extends Activity {

	/** Zero means no title toast. */
	protected int getTitleRes() {
		return 0;
	}

	public final void showFragment(Fragment fragment) {
		// replace removes the fragment that was there, so only one is shown. The state-loss commit
		// also works after onSaveInstanceState.
		getFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int titleRes = this.getTitleRes();
		// Any non-positive value skips the toast.
		if (titleRes > 0) ToastHelper.show(this, this.getString(titleRes));
	}
}
