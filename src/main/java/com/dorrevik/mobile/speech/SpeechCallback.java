package com.dorrevik.mobile.speech;

import com.dorrevik.mobile.speech.vo.SpeechUnderStandTransfer;

public interface SpeechCallback {

    void onVolumeChanged2(int i);

    void onEndOfSpeech2();

    void onResult2(SpeechUnderStandTransfer speechUnderStandTransfer);

    void onCancel();
}
