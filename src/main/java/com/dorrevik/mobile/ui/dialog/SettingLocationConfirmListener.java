/*
 * Click handler that saves the typed location under the settings key chosen by the dialog's
 * location type, reports it to the dialog's callback if one is set, then closes the dialog.
 */
package com.dorrevik.mobile.ui.dialog;

import android.view.View;

import com.dorrevik.mobile.storage.SpeechSettings;

/**
 * The listener for the user to confirm the modification of the address settings
 */
final class SettingLocationConfirmListener implements View.OnClickListener {
    final SettingLocationDialog dialog;

    SettingLocationConfirmListener(SettingLocationDialog dlg) {
        dialog = dlg;
    }

    @Override
    public final void onClick(View v) {
        String location = dialog.locationInput.getText().toString();
        switch (dialog.locationType) {
            case HOME:
                SpeechSettings.putValue("settings", "home_location", location);
                break;
            case OFFICE:
                SpeechSettings.putValue("settings", "office_location", location);
                break;
            // Any other location type saves nothing, but the text is still passed to the callback.
            default:
                break;
        }
        if (dialog.locationCallback != null) {
            dialog.locationCallback.onResult(location);
        }// end if
        dialog.dialog.dismiss();
    }
}
