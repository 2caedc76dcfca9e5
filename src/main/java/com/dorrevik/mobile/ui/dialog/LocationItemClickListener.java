/*
 * Handles taps in LocationPickerDialog's list, where row 0 is home and row 1 is office. If that
 * address is saved, it starts speech navigation from "my location" to it. If not, it opens a
 * SettingLocationDialog for that type, with a DialogResultForwarder tied to the picker as its
 * callback.
 */
package com.dorrevik.mobile.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dorrevik.R;
import com.dorrevik.mobile.navigation.SpeechNavController;
import com.dorrevik.mobile.storage.SpeechSettings;

final class LocationItemClickListener implements AdapterView.OnItemClickListener {
	final LocationPickerDialog dialog;

	LocationItemClickListener(LocationPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int itemIndex, long id) {
		switch (itemIndex) {
		case 0:
			String homeAddress = SpeechSettings.getValue("settings", "home_location");
			if (!TextUtils.isEmpty(homeAddress)) {
				SpeechNavController controller = new SpeechNavController();
				// The cast holds because LocationPickerDialog's constructor takes an Activity.
				controller.showDialogFor((Activity) dialog.context);
				controller.onSpeechResult(dialog.context.getString(R.string.my_location), homeAddress);
			} else {
				dialog.dialog.dismiss();
				SettingLocationDialog locationDialog = new SettingLocationDialog(
						dialog.context);
				locationDialog.locationType = SettingLocationDialog.SettingLocationType.HOME;
				locationDialog.locationCallback = new DialogResultForwarder(dialog);
				locationDialog.show();
			}
			break;
		case 1:
			String officeAddress = SpeechSettings.getValue("settings",
					"office_location");
			if (!TextUtils.isEmpty(officeAddress)) {
				SpeechNavController controller = new SpeechNavController();
				controller.showDialogFor((Activity) dialog.context);
				controller.onSpeechResult(dialog.context.getString(R.string.my_location), officeAddress);
			} else {
				dialog.dialog.dismiss();
				SettingLocationDialog locationDialog = new SettingLocationDialog(
						dialog.context);
				locationDialog.locationType = SettingLocationDialog.SettingLocationType.OFFICE;
				locationDialog.locationCallback = new DialogResultForwarder(dialog);
				locationDialog.show();
			}
			break;
		}
		// Runs after every tap, so a tap on any row past index 1 just closes the picker.
		dialog.dialog.dismiss();
	}

}
