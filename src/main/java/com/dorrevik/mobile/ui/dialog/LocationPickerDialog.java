package com.dorrevik.mobile.ui.dialog;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.dorrevik.R;

public final class LocationPickerDialog extends BaseDialog {

	public LocationPickerDialog(Activity activity) {
		super(activity);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1);
		adapter.addAll(context.getResources().getStringArray(
				R.array.common_location_array));
		// The click listener treats row 0 as home and row 1 as office.
		setListAdapter(adapter, new LocationItemClickListener(this));
	}

}
