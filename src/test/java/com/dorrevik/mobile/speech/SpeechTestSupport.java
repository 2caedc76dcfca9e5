/*
 * Gives the speech tests the phrase to report, held in a system property under
 * SpeechUnderstander.HEARD_PHRASE, and a fixed utterance to stream.
 */
package com.dorrevik.mobile.speech;

import com.iflytek.cloud.SpeechUnderstander;

/** What the person says (the words for the understander stand-in) and the 16 kHz PCM of it. */
public final class SpeechTestSupport {

    /** The phrase heard from now on; null: nothing is said. */
    public static void say(String phrase) {
        if (phrase == null) System.clearProperty(SpeechUnderstander.HEARD_PHRASE);
        else System.setProperty(SpeechUnderstander.HEARD_PHRASE, phrase);
    }

    /** 0.2 s quiet, 0.6 s of a 440 Hz voice, 1.4 s quiet: 16-bit little-endian mono. */
    public static byte[] utterance() {
        // 2200 ms × 32 bytes per ms (16 samples of 2 bytes) is 70400 bytes, and unwritten bytes
        // stay zero as silence.
        byte[] pcm = new byte[2200 * 32];
        // Samples 3200 to 12799 cover 200 ms to 800 ms.
        for (int i = 200 * 16; i < 800 * 16; i++) {
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000));
            // Low byte first, for little-endian order.
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }
}
