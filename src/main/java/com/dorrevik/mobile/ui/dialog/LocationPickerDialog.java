/*
 * Shows the common_location_array entries as a tappable list; the row order must match
 * LocationItemClickListener's indexes. onAddressTypeSet starts speech navigation from "my
 * location" to an address once it is set; an empty address does nothing.
 */
package com.dorrevik.mobile.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.dorrevik.R;
import com.dorrevik.mobile.navigation.SpeechNavController;

public final class LocationPickerDialog extends BaseDialog {

	public LocationPickerDialog(Activity activity) {
		super(activity);
		// context is the Activity passed to super, already set when this line runs.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1);
		adapter.addAll(context.getResources().getStringArray(
				R.array.common_location_array));
		setListAdapter(adapter, new LocationItemClickListener(this));
	}

	/**
	 * The address just set for the chosen row: route to it from my location.
	 */
	final void onAddressTypeSet(String address) {
		if (!TextUtils.isEmpty(address)) {
			SpeechNavController controller = new SpeechNavController();
			controller.showDialogFor((Activity) context);
			controller.onSpeechResult(context.getString(R.string.my_location), address);
		}
	}

}
