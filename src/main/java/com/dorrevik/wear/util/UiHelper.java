/*
 * Static helpers for starting screens with an optional serialised payload and for showing toasts
 * through ToastHelper.
 */
package com.dorrevik.wear.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dorrevik.lib.util.ToastHelper;

import java.io.Serializable;

public final class UiHelper {

	/** The data, when given, rides as the "data_extra" extra. */
	public static Intent createIntent(Context context, Class<?> target, Serializable data) {
		Intent intent = new Intent(context, target);
		// With null data the intent carries no extra at all, so the receiving screen finds no
		// data_extra.
		if (data != null) intent.putExtra("data_extra", data);
		return intent;
	}

	public static void showMessage(Activity activity, String message, boolean longDuration) {
		// A null activity shows nothing; longDuration picks Toast.LENGTH_LONG, otherwise
		// LENGTH_SHORT.
		if (activity != null)
			ToastHelper.showToast(activity, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
	}
}
