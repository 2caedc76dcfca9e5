package com.dorrevik.mobile.ui;

import android.view.animation.Animation;

final class WelcomeAnimationListener implements Animation.AnimationListener {
	final WelcomeFragment fragment;

	WelcomeAnimationListener(WelcomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The host must be a BaseActivity. The fragment removes itself once its animation ends,
		// unless it was detached before.
		BaseActivity activity = (BaseActivity) fragment.getActivity();
		if (activity != null) {
			activity.removeFragment(fragment);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

}
