/*
 * Returns the saved speech language, falling back to the first entry of speech_language_array when
 * the saved value is missing or empty.
 */
package com.dorrevik.mobile.storage;

import android.text.TextUtils;

import com.dorrevik.R;
import com.dorrevik.mobile.MobileApplication;

public final class SpeechSettings extends SharedPrefs {

    public static String getSpeechLanguage() {
        String value = getValue("settings", "speech_language");
        if (TextUtils.isEmpty(value)) {
            value = MobileApplication.instance.getResources().getStringArray(R.array.speech_language_array)[0];
        }

        return value;
    }

}
