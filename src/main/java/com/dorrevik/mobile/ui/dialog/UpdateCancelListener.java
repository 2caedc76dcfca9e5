/*
 * Skip button of the update dialog: reports the "not yet" choice to the update service and closes
 * the dialog.
 */
package com.dorrevik.mobile.ui.dialog;

import android.view.View;

import com.baidu.kirin.KirinConfig;
import com.baidu.kirin.StatUpdateAgent;

final class UpdateCancelListener implements View.OnClickListener {
	final UpdateDialog dialog;

	UpdateCancelListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		StatUpdateAgent.postUserChoice(dialog.context,
				KirinConfig.NO_YET_UPDATE, null);
		dialog.dialog.dismiss();
	}
}
