// Stands in for the speech cloud SDK's SpeechError.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    static final int NO_SPEECH = 10118, RECORD_FAIL = 20006;
    private final int code;

    static SpeechError of(int code) {
        return new SpeechError(code, code == NO_SPEECH ? "No speech was heard" : "Recording failed");
    }

    public SpeechError(int code, String description) {
        super(description);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
