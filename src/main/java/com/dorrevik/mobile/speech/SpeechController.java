/*
 * Feeds raw audio chunks into speech understanding and handles the results itself, acting as its
 * own SpeechCallback. The enabled flag gates feeding: onSpeechEnd clears it and resume sets it
 * again, so audio arriving after the end of speech is dropped until resume is called. An
 * understood transfer is sent as a formatted tip on the /speech_result path and handed to
 * SpeechNavController.
 */
package com.dorrevik.mobile.speech;

import android.content.Context;
import android.text.TextUtils;

import com.dorrevik.R;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.mobile.navigation.SpeechNavController;
import com.dorrevik.mobile.speech.vo.SpeechUnderStandTransfer;
import com.dorrevik.mobile.wear.WearErrorReporter;

public final class SpeechController extends BaseSpeechRecognizer implements SpeechCallback {
    private boolean enabled = true;

    public SpeechController(Context context) {
        super(context);
        // The object registers itself as the listener. A later setListener call can replace it,
        // and the handlers below would then no longer run.
        this.listener = this;
    }

    public final void feedRawAudio(byte[] data) {
        if (this.enabled) {
            ClassNames.logClassName(this);
            wrapper.underStanderType = XFUnderStandWrapper.UnderStanderType.SPEECH_RAW;
            wrapper.ensureUnderstander();
            switch (wrapper.underStanderType) {
                case SPEECH_RAW:
                    // A chunk starts a session only when none is running, so the first chunk after
                    // finishRecognition opens a new session on a freshly created understander.
                    if (!wrapper.understander.isUnderstanding()) {
                        wrapper.understander.startUnderstanding(wrapper.speechListener);
                    }
                    wrapper.understander.writeAudio(data, 0, data.length);
                    return;
                case TEXT:
                    // The bytes are decoded with the platform's default charset.
                    wrapper.textUnderstander.understandText(new String(data), wrapper.textListener);
                    return;
                default:
                    return;
            }
        }
    }

    public final void resume() {
        this.enabled = true;
    }

    @Override
    public final void onVolume(int volume) {
    }

    @Override
    public final void onUnderstood(SpeechUnderStandTransfer speechUnderStandTransfer) {
        // An empty start, which finishRecognition leaves for the current position, is shown as the
        // my-location string.
        speechUnderStandTransfer.startLoc = TextUtils.isEmpty(speechUnderStandTransfer.startLoc) ? this.appContext.getString(R.string.my_location) : speechUnderStandTransfer.startLoc;
        new WearErrorReporter(false).sendAsync("/speech_result", String.format(this.appContext.getString(R.string.speech_result_tip), new Object[]{speechUnderStandTransfer.startLoc, speechUnderStandTransfer.endLoc}).getBytes());
        new SpeechNavController().onSpeechUnderstood(speechUnderStandTransfer);
    }

    @Override
    public final void onSpeechEnd() {
        this.enabled = false;
        new WearErrorReporter(false).sendAsync("/speech_vad_end", null);
    }

    @Override
    public final void onCancel() {
    }
}
