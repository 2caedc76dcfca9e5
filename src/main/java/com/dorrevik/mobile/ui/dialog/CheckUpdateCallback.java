/*
 * Handles the update service's answer. When a newer version is found, it fills an UpdateDialog
 * with the download URL and release text and shows it with update and skip buttons. Otherwise it
 * only shows the no-update toast, and only when the check ran with manual set to false.
 */
package com.dorrevik.mobile.ui.dialog;

import android.content.Context;

import com.baidu.kirin.CheckUpdateListener;
import com.baidu.kirin.objects.KirinCheckState;
import com.dorrevik.R;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.util.ToastHelper;

import java.util.HashMap;

final class CheckUpdateCallback implements CheckUpdateListener {
	final Context context;
	final boolean manual;

	CheckUpdateCallback(Context context, boolean manual) {
		this.context = context;
		this.manual = manual;
	}

	@Override
	public final void checkUpdateResponse(KirinCheckState checkState,
			HashMap<String, String> updateInfo) {
		ClassNames.logClassName(this);
		if (checkState == KirinCheckState.NEWER_VERSION_FOUND) {
			UpdateDialog updateDialog = new UpdateDialog(context);
			updateDialog.appUrl = updateInfo.get("appurl");
			// For version "2.1" and note "Bug fixes", the message reads "v 2.1", then a blank
			// line, then "Bug fixes".
			String message = "v " + updateInfo.get("version")
					+ "\n\n" + updateInfo.get("note");
			updateDialog.messageText = message;
			if (updateDialog.controller != null) {
				updateDialog.controller.setMessage(message);
			}
			updateDialog.setTitle(R.string.update_title);
			updateDialog.setPositiveButton(R.string.update,
					new UpdateConfirmListener(updateDialog));
			updateDialog.setNegativeButton(R.string.no_update,
					new UpdateCancelListener(updateDialog));
			updateDialog.show();
		} else if (!manual) {
			ToastHelper.show(context, context.getString(R.string.find_no_update));
		}
	}

}
