/*
 * Saves the clicked language string as the speech_language setting and closes the dialog; position
 * indexes the array that filled the adapter, so both must keep the same order.
 */
package com.dorrevik.mobile.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.dorrevik.mobile.storage.SpeechSettings;

final class SpeechLanguageItemListener implements AdapterView.OnItemClickListener {
    final SpeechLanguageDialog dialog;
    final String[] languages;

    SpeechLanguageItemListener(SpeechLanguageDialog dlg, String[] langs) {
        dialog = dlg;
        languages = langs;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SpeechSettings.putValue("settings", "speech_language", languages[position]);
        dialog.dialog.dismiss();
    }
}
