/*
 * A one-line text-entry dialog for the home or office address. show() picks the title and the
 * prefilled text from locationType, then lets BaseDialog build the window. The confirm and cancel
 * listeners receive this dialog so they can act on its input and callback.
 */
package com.dorrevik.mobile.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorrevik.R;
import com.dorrevik.mobile.storage.SpeechSettings;

public final class SettingLocationDialog extends BaseDialog {
	public enum SettingLocationType {
		HOME, OFFICE
	}

	public SettingLocationType locationType;
	/**
	 * Field initializers run after super(context), so context is already set here.
	 */
	EditText locationInput = new EditText(context);
	public LocationResultCallback locationCallback;

	public SettingLocationDialog(final Context context) {
		super(context);
		setPositiveButton(R.string.confirm, new SettingLocationConfirmListener(
				SettingLocationDialog.this));
		setNegativeButton(R.string.cancel, new SettingLocationCancelListener(
				SettingLocationDialog.this));
		locationInput.setSingleLine();
		locationInput.setBackgroundColor(context.getResources().getColor(
				android.R.color.transparent));
		locationInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		locationInput.setHint(R.string.location_hint);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		View divider = new View(context);
		divider.setBackgroundColor(context.getResources().getColor(
				R.color.gray_light));
		// A 1px full-width line under the input.
		divider.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 1));
		layout.addView(locationInput);
		layout.addView(divider);
		setCustomView(layout);
	}

	@Override
	public final void show() {
		// locationType must be set before show(); a switch on null throws NullPointerException.
		switch (locationType) {
		case HOME:
			// The title is the two strings joined with no separator.
			setTitle(context.getString(R.string.settting)
					+ context.getString(R.string.setting_go_home_location));
			break;
		case OFFICE:
			setTitle(context.getString(R.string.settting)
					+ context.getString(R.string.setting_go_office_location));
			break;

		}
		switch (locationType) {
		case HOME:
			locationInput.setText(SpeechSettings.getValue(
					"settings", "home_location"));
			break;
		case OFFICE:
			locationInput.setText(SpeechSettings.getValue(
					"settings", "office_location"));
			break;
		
		}
		// Called last, so the title and text are in place when the first show() builds the
		// controller.
		super.show();
	}
}
