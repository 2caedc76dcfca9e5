/*
 * Runs once the search panel has slid in. It focuses the search box and copies the source field's
 * text into it, with the cursor at the end. It then forces the keyboard up and fades the tip list
 * in over 300 ms.
 */
package com.dorrevik.mobile.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

final class SearchShowAnimationListener implements Animation.AnimationListener {
	final LocationSearchFragment fragment;
	SearchShowAnimationListener(LocationSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}
	public final void onAnimationEnd(Animation animation) {
		// Clears the finished slide-in from both views before the list gets its own fade.
		this.fragment.searchLayout.clearAnimation();
		this.fragment.searchListView.clearAnimation();
		this.fragment.searchEdit.requestFocus();
		String content = this.fragment.sourceEdit.getText().toString();
		// Setting the text also triggers the TipSearchController, which was added to this box as a
		// text watcher.
		this.fragment.searchEdit.setText(content);
		this.fragment.searchEdit.setSelection(content.length());
		Activity activity = this.fragment.getActivity();
		InputMethodManager inputManager = (InputMethodManager)activity.getSystemService("input_method");
		inputManager.showSoftInput(this.fragment.searchEdit, InputMethodManager.SHOW_FORCED);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
		alphaAnimation.setDuration(300);
		this.fragment.searchListView.setVisibility(View.VISIBLE);
		this.fragment.searchListView.startAnimation(alphaAnimation);
	}
	public final void onAnimationRepeat(Animation animation) {
	}
	public final void onAnimationStart(Animation animation) {
	}
}
