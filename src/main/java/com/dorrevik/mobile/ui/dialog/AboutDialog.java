/*
 * Builds the About dialog's body: the launcher icon above a centered line filled from about_msg
 * with the app's label and version name. The view is only stored through setCustomView and appears
 * when show() builds the DialogController.
 */
package com.dorrevik.mobile.ui.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevik.R;
import com.dorrevik.lib.util.DensityUtils;

public final class AboutDialog extends BaseDialog {
	public AboutDialog(Context context) {
		super(context);
		// The app name comes from the label resource in the application info.
		String name = context.getString(context.getApplicationInfo().labelRes);
		// Stays empty if the package lookup fails, so the text is still built, with a blank
		// version.
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layout.setLayoutParams(layoutParams);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView logo = new ImageView(context);
		logo.setImageResource(R.drawable.ic_launcher);

		// The logo is a 60dp square, converted to pixels for the screen's density.
		int size = DensityUtils.dpToPx(context, 60);
		LinearLayout.LayoutParams logoParam = new LinearLayout.LayoutParams(
				size, size);
		logoParam.gravity = Gravity.CENTER_HORIZONTAL;
		layout.addView(logo, logoParam);
		TextView aboutTextView = new TextView(context);
		aboutTextView.setText(String.format(
				context.getString(R.string.about_msg), new Object[] { name,
						versionName }));
		aboutTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// Black with alpha 0x8a, in the ARGB hex form that Color.parseColor reads.
		aboutTextView.setTextColor(Color.parseColor("#8a000000"));
		aboutTextView.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams.gravity = Gravity.CENTER_HORIZONTAL;
		// Leaves a 35dp gap below the logo and 10dp below the text.
		textParams.topMargin = DensityUtils.dpToPx(context, 35);
		textParams.bottomMargin = DensityUtils.dpToPx(context, 10);
		layout.addView(aboutTextView, textParams);

		setCustomView(layout);

	}

}
