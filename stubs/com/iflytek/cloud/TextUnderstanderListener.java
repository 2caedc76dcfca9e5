// Stands in for the speech cloud SDK's TextUnderstanderListener.
package com.iflytek.cloud;

public interface TextUnderstanderListener {
    void onResult(UnderstanderResult result);

    void onError(SpeechError error);
}
