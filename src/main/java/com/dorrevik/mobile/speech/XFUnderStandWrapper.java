/*
 * Holds the speech and text understanders, the type that chooses between them, and the listeners
 * they report to. ensureUnderstander creates the understander for the current type lazily. It is
 * kept until the recognizer destroys it and sets it to null, so the next call builds a fresh one.
 * configureParameters loads the stored accent and fixed recognition settings into the speech
 * understander, which must already exist.
 */
package com.dorrevik.mobile.speech;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechUnderstander;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.iflytek.cloud.TextUnderstander;
import com.iflytek.cloud.TextUnderstanderListener;
import com.dorrevik.R;
import com.dorrevik.mobile.MobileApplication;
import com.dorrevik.mobile.ProjectConfig;
import com.dorrevik.mobile.ProjectConfig.ChannelType;
import com.dorrevik.mobile.storage.SpeechSettings;

public final class XFUnderStandWrapper {

    /**
     * Starts as SPEECH. The recognizer sets this type before each start, and every switch on it
     * decides which understander is used.
     */
    UnderStanderType underStanderType = UnderStanderType.SPEECH;
    SpeechUnderstander understander;
    TextUnderstander textUnderstander;
    String pendingText;
    private Context context;
    TextUnderstanderListener textListener;
    /**
     * BaseSpeechRecognizer sets this listener to itself.
     */
    SpeechUnderstanderListener speechListener;

    public XFUnderStandWrapper(Context context) {
        this.context = context.getApplicationContext();
    }

    final void ensureUnderstander() {

        switch (this.underStanderType) {
            case SPEECH:
            case SPEECH_RAW: {
                if (this.understander == null) {
                    // Parameters are set right after creation. The raw audio source setting is
                    // applied only when the understander is created while the type is SPEECH_RAW.
                    this.understander = SpeechUnderstander.createUnderstander(this.context, null);
                    configureParameters();
                    if (this.underStanderType == UnderStanderType.SPEECH_RAW) {
                        // audio is pushed through writeAudio instead of being recorded
                        this.understander.setParameter("audio_source", "-1");
                    }
                }
                break;
            }
            case TEXT: {
                if (this.textUnderstander == null) {
                    this.textUnderstander = TextUnderstander.createTextUnderstander(this.context, null);
                }
                break;
            }
        }
    }

    /**
     * The understander must be non-null. Callers run this after ensureUnderstander.
     */
    final void configureParameters() {

        SpeechUnderstander speechUnderstander = this.understander;
        String storedLanguage = SpeechSettings.getValue("settings", "speech_language");
        String speechLanguage;
        // An empty stored language falls back to mandarin.
        if (TextUtils.isEmpty(storedLanguage)) {
            speechLanguage = "mandarin";
        } else {
            String[] languageNames = MobileApplication.instance.getResources().getStringArray(R.array.speech_language_array);
            speechLanguage = "mandarin";
            // The stored name is matched case-insensitively against the app's language array. A
            // match at index 0 gives mandarin, index 1 gives cantonese, and no match keeps
            // mandarin. For example, a stored value equal to the second array entry, in any letter
            // case, gives cantonese.
            search:
            for (int i = 0; i < languageNames.length; i++) {
                if (storedLanguage.equalsIgnoreCase(languageNames[i])) {
                    switch (i) {
                        case 0: {
                            speechLanguage = "mandarin";
                            break search;
                        }
                        case 1: {
                            speechLanguage = "cantonese";
                            break search;
                        }
                    }
                }
            }
        }
        speechUnderstander.setParameter("accent", speechLanguage);
        speechUnderstander.setParameter("asr_nbest", "1");
        speechUnderstander.setParameter("asr_wbest", "1");
        speechUnderstander.setParameter("sample_rate", "16000");
        speechUnderstander.setParameter("asr_ptt", "0");
        // The recognition language follows the build channel: zh_cn for the CHINA channel and
        // en_us for any other.
        speechUnderstander.setParameter("language", ProjectConfig.channelType == ChannelType.CHINA ? "zh_cn" : "en_us");
        speechUnderstander.setParameter("domain", "poi");
        speechUnderstander.setParameter("engine_type", "mix");
        speechUnderstander.setParameter("timeout", "5000");
        this.understander.setParameter("speech_timeout", "5000");
    }

    /**
     * With SPEECH the SDK records the audio itself, with SPEECH_RAW the app writes the audio in,
     * and TEXT understands a string.
     */
    public enum UnderStanderType {
        SPEECH,
        TEXT,
        SPEECH_RAW
    }
}
