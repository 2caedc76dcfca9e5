/*
 * Runnable that asks the given activity to remove the given fragment, so the removal can be handed
 * to anything that takes a Runnable.
 */
package com.dorrevik.mobile.ui;

import android.app.Fragment;

final class FragmentRemoveTask implements Runnable {

	final BaseActivity activity;
	final Fragment fragment;

	FragmentRemoveTask(BaseActivity activity, Fragment fragment) {
		super();
		this.activity = activity;
		this.fragment = fragment;
	}

	public final void run() {
		this.activity.removeFragment(this.fragment);
		return;
	}
}
