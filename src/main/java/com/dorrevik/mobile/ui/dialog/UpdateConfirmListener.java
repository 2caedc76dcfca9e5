/*
 * Update button handler: reports the confirm choice to the update service and opens the download
 * URL with a view intent when one was received. It closes the dialog in either case.
 */
package com.dorrevik.mobile.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.baidu.kirin.KirinConfig;
import com.baidu.kirin.StatUpdateAgent;

final class UpdateConfirmListener implements View.OnClickListener {
	final UpdateDialog dialog;

	UpdateConfirmListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		StatUpdateAgent.postUserChoice(dialog.context,
				KirinConfig.CONFIRM_UPDATE, null);
		if (!TextUtils.isEmpty(dialog.appUrl)) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(dialog.appUrl));
			dialog.context.startActivity(intent);
		}
		dialog.dialog.dismiss();
	}
}
