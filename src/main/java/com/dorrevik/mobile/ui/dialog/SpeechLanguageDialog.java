/*
 * Builds a list dialog offering each entry of the speech language string array. The same array
 * goes to the item listener, so a clicked position maps straight back to the chosen string, which
 * is then saved.
 */
package com.dorrevik.mobile.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import com.dorrevik.R;

/**
 * The dialog for the user to set the speech language
 */
public final class SpeechLanguageDialog extends BaseDialog {

    public SpeechLanguageDialog(Context context) {
        super(context);
        setTitle(R.string.speech_language_choice_dialog_title);

        // construct languages to select
        Resources res = this.context.getResources();
        String[] langs = res.getStringArray(R.array.speech_language_array);

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this.context,
                android.R.layout.simple_list_item_1);

        adapter.addAll(langs);
        setListAdapter(adapter, new SpeechLanguageItemListener(this, langs));
    }// end SpeechLanguageDialog

}
