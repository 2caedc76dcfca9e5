/*
 * Starts an update check; CheckUpdateCallback turns a found update into this dialog, and appUrl
 * carries the download link to the confirm button.
 */
package com.dorrevik.mobile.ui.dialog;

import android.content.Context;

import com.baidu.kirin.StatUpdateAgent;

public final class UpdateDialog extends BaseDialog {
	String appUrl;

	UpdateDialog(Context context) {
		super(context);
	}

	public static void checkForUpdate(Context context, boolean isManual) {
		StatUpdateAgent.checkUpdate(context, isManual,
				new CheckUpdateCallback(context, isManual));
	}

}
