/*
 * Click handler that closes the owning SettingLocationDialog without saving the typed text or
 * calling its result callback.
 */
package com.dorrevik.mobile.ui.dialog;

import android.view.View;

/**
 * the listener to cancel the address settings
 */
final class SettingLocationCancelListener implements View.OnClickListener {
    final SettingLocationDialog dialog;

    SettingLocationCancelListener(SettingLocationDialog dlg) {
        dialog = dlg;
    }

    @Override
    public final void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
