/*
 * Events a speech recognizer sends out: input volume, end of speech, an understood location
 * transfer, and cancellation.
 */
package com.dorrevik.mobile.speech;

import com.dorrevik.mobile.speech.vo.SpeechUnderStandTransfer;

public interface SpeechCallback {

    void onVolume(int volume);

    void onSpeechEnd();

    void onUnderstood(SpeechUnderStandTransfer speechUnderStandTransfer);

    void onCancel();
}
