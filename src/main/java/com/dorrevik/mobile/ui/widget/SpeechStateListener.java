package com.dorrevik.mobile.ui.widget;

/**
 * The speech state listener
 */
public interface SpeechStateListener {
    /**
     * Called on end, result and cancel alike, so it can fire twice in one session.
     */
    void onSpeechFinished();
}
