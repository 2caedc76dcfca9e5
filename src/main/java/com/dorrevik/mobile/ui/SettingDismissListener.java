/*
 * When a dialog closes, rewrites the speech-language row on the settings screen with the stored
 * language, so a choice made in the dialog shows up.
 */
package com.dorrevik.mobile.ui;

import android.content.DialogInterface;

import com.dorrevik.R;
import com.dorrevik.mobile.storage.SpeechSettings;

final class SettingDismissListener implements DialogInterface.OnDismissListener {
	final SettingActivity activity;

	SettingDismissListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		activity.generalSection.setItemValue(R.string.speech_language_setting,
				SpeechSettings.getSpeechLanguage());
	}
}
