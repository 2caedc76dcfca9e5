/*
 * A warning dialog with the apk_check_tip message and one confirm button, which uninstalls the app
 * through ApkUninstallListener.
 */
package com.dorrevik.mobile.ui.dialog;

import android.content.Context;

import com.dorrevik.R;

public final class WarningDialog extends BaseDialog {
	public WarningDialog(Context context) {
		super(context);
		setTitle(R.string.warning);
		messageRes = R.string.apk_check_tip;
		if (controller != null) {
			controller.setMessage(R.string.apk_check_tip);
		}
		setPositiveButton(R.string.confirm, new ApkUninstallListener(
				WarningDialog.this));
	}
}
