/*
 * Refreshes the office-location row of the settings screen after a location dialog reports back.
 * It reads the saved value and ignores the passed result.
 */
package com.dorrevik.mobile.ui;

import com.dorrevik.R;
import com.dorrevik.mobile.storage.SpeechSettings;
import com.dorrevik.mobile.ui.dialog.LocationResultCallback;

final class OfficeLocationCallback implements LocationResultCallback {
	final SettingActivity activity;

	OfficeLocationCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String result) {
		activity.generalSection.setItemValue(R.string.setting_go_office_location,
				SpeechSettings.getValue("settings", "office_location"));
	}

}
