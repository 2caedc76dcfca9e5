package com.dorrevik.mobile.ui.dialog;

/**
 * Forwards the location set in {@link SettingLocationDialog} to the {@link LocationPickerDialog}.
 */
final class DialogResultForwarder implements LocationResultCallback {
    final LocationPickerDialog target;

    DialogResultForwarder(LocationPickerDialog dlg) {
        target = dlg;
    }

    @Override
    public final void onResult(String loc) {
        // Passes the confirmed text through unchanged, with no trimming or null check.
        target.onAddressTypeSet(loc);
    }
}
