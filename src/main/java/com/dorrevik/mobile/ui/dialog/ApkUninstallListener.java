/*
 * Confirm handler for WarningDialog: asks the system to uninstall this app's own package, then
 * ends the app's process.
 */
package com.dorrevik.mobile.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ApkUninstallListener implements View.OnClickListener {
	final WarningDialog dialog;

	ApkUninstallListener(WarningDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		Context context = dialog.context;
		// ACTION_DELETE takes a "package:" URI naming the package to remove, here the app's own.
		Uri packageUri = Uri.parse("package:" + context.getPackageName());
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
		context.startActivity(uninstallIntent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
