/*
 * Holds a dialog's title, message, buttons, custom view and dismiss listener until the first
 * show(). At that point a DialogController builds the AlertDialog from these values. The title and
 * custom-view setters also update a live controller. Buttons and the dismiss listener are read
 * only at that first build, so they must be set before show(). Later show() calls show the same
 * AlertDialog again.
 */
package com.dorrevik.mobile.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorrevik.R;
import com.dorrevik.lib.util.DensityUtils;

public class BaseDialog {
	/**
	 * Read by DialogController at build time and placed into its contentView container when
	 * non-null.
	 */
	View contentView;
	CharSequence titleText;
	/**
	 * 0 means no title resource; a non-null titleText wins over it when both are set.
	 */
	int titleRes;
	public DialogController controller;
	Button positiveButton;
	protected Context context;
	public AlertDialog dialog;
	View customView;
	CharSequence messageText;
	/**
	 * 0 means no message resource; a non-null messageText replaces it.
	 */
	int messageRes;
	public DialogInterface.OnDismissListener dismissListener;
	/**
	 * False until the first show(); it decides whether show() builds the controller or reuses the
	 * dialog.
	 */
	private boolean shown = false;
	Button negativeButton;

	public BaseDialog(Context context) {
		this.context = context;
	}

	private int toPx(float dpValue) {
		return DensityUtils.dpToPx(context, dpValue);
	}

	public final BaseDialog setTitle(int res) {
		this.titleRes = res;
		if (controller != null) {
			controller.setTitle(res);
		}
		return this;
	}

	public final BaseDialog setPositiveButton(int res,
			android.view.View.OnClickListener clickListener) {
		String name = context.getString(res);
		positiveButton = new Button(context);
		positiveButton.setTextColor(context.getResources().getColor(
				R.color.blue));
		positiveButton.setText(name);
		positiveButton.setGravity(Gravity.CENTER);
		positiveButton.setTextSize(14);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are 2dp left, 12dp right and 9dp bottom, in left, top, right, bottom order.
		params.setMargins(toPx(2), 0, toPx(12), toPx(9));
		positiveButton.setLayoutParams(params);
		positiveButton.setOnClickListener(clickListener);
		// The transparent background leaves only the text visible.
		positiveButton.setBackgroundResource(android.R.color.transparent);
		return this;
	}

	public final BaseDialog setCustomView(View customView) {
		this.customView = customView;
		if (controller != null) {
			controller.setCustomView(this.customView);
		}
		return this;
	}

	public final BaseDialog setListAdapter(ListAdapter adapter,
			AdapterView.OnItemClickListener listener) {
		ListView listView = new ListView(context);
		// Matches the parent's size, but DialogController.setCustomView resets the height from the
		// rows.
		listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		listView.setCacheColorHint(context.getResources().getColor(
				android.R.color.transparent));
		listView.setFadingEdgeLength(0);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setAdapter(adapter);
		listView.setSelector(R.color.gray_light);
		listView.setOnItemClickListener(listener);
		// Goes through setCustomView, so an open dialog swaps in the list at once.
		setCustomView(listView);
		return this;
	}

	public final BaseDialog setTitle(CharSequence title) {
		this.titleText = title;
		if (controller != null) {
			controller.setTitle(title);
		}
		return this;
	}

	public final BaseDialog setNegativeButton(int res,
			android.view.View.OnClickListener clickListener) {
		String name = context.getString(res);
		negativeButton = new Button(context);
		negativeButton.setText(name);
		negativeButton.setTextColor(Color.argb(0xde, 0, 0, 0));
		negativeButton.setTextSize(14);
		negativeButton.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param.setMargins(toPx(2), 0, toPx(12), toPx(9));
		negativeButton.setLayoutParams(param);
		negativeButton.setOnClickListener(clickListener);
		negativeButton.setBackgroundResource(android.R.color.transparent);
		return this;
	}

	public void show() {
		if (!shown) {
			// Creating the controller also creates and shows the AlertDialog.
			controller = new DialogController(this);
			controller.setCanceledOnTouchOutside(true);
		} else {
			dialog.show();
		}

		shown = true;
	}
}
