/*
 * Listens to the search slide-out. When it ends, the main activity removes the search fragment and
 * clears its reference, so the next tap can open a new search. The cast requires the fragment to
 * sit in MobileMainActivity.
 */
package com.dorrevik.mobile.ui;

import android.view.animation.Animation;

final class SearchHideAnimationListener implements Animation.AnimationListener {

	final LocationSearchFragment fragment;
	SearchHideAnimationListener(LocationSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public final void onAnimationEnd(Animation animation) {
		((MobileMainActivity)this.fragment.getActivity()).hideSearchFragment();
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
