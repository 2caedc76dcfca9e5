// Stands in for the speech cloud SDK's SpeechUnderstander. No acoustic model: the words come from the
// host (system property "speech.phrase", what the person said); begin/end of speech and volume come
// from the 16-bit PCM it records (AudioRecord) or is fed (writeAudio, audio_source -1).
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

public class SpeechUnderstander {
    public static final String HEARD_PHRASE = "speech.phrase";
    private static final int BOS_MS = 5000, EOS_MS = 1000, VOICE_RMS = 500;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final HashMap<String, String> params = new HashMap<>();
    private SpeechUnderstanderListener listener;
    private int gen, frameSamples;
    private boolean active, ended, speaking;
    private long samples, speechStartMs, lastVoiceMs;
    private double frameEnergy;

    public static SpeechUnderstander createUnderstander(Context context, InitListener initListener) {
        if (initListener != null) initListener.onInit(0);
        return new SpeechUnderstander();
    }

    public synchronized boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public synchronized int startUnderstanding(SpeechUnderstanderListener l) {
        if (active) return 1;
        listener = l;
        active = true;
        ended = speaking = false;
        samples = frameSamples = 0;
        frameEnergy = 0;
        final int g = ++gen;
        if (!"-1".equals(params.get("audio_source"))) {
            new Thread(() -> record(g), "speech-record").start();
        }
        return 0;
    }

    public synchronized boolean isUnderstanding() {
        return active;
    }

    public synchronized int writeAudio(byte[] data, int offset, int length) {
        if (!active || ended) return 1;
        feed(data, offset, length);
        return 0;
    }

    /** Ends the utterance now: the result (or no-speech error) follows. */
    public synchronized void stopUnderstanding() {
        if (active && !ended) {
            if (speaking) endOfSpeech();
            else fail(SpeechError.NO_SPEECH);
        }
    }

    public synchronized void cancel() {
        gen++;
        active = false;
        ended = true;
    }

    public void destroy() {
        cancel();
    }

    private int intParam(String key, int def) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void record(int g) {
        int rate = intParam("sample_rate", 16000);
        byte[] buf = new byte[rate / 25 * 2];
        int size = Math.max(AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), buf.length * 4);
        AudioRecord rec = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        boolean ok = rec.getState() == AudioRecord.STATE_INITIALIZED;
        if (ok) rec.startRecording();
        while (true) {
            int n = ok ? rec.read(buf, 0, buf.length) : -1;
            synchronized (this) {
                if (g != gen || ended) break;
                if (n <= 0) {
                    fail(SpeechError.RECORD_FAIL);
                    break;
                }
                feed(buf, 0, n);
            }
        }
        if (ok) rec.stop();
        rec.release();
    }

    private void feed(byte[] d, int off, int len) {
        int rate = intParam("sample_rate", 16000), n = len / 2;
        double sum = 0;
        for (int i = 0; i < n; i++) sum += sq(d, off + 2 * i);
        double rms = n == 0 ? 0 : Math.sqrt(sum / n);
        final int volume = rms < 1 ? 0 : (int) Math.max(0, Math.min(30, Math.round((20 * Math.log10(rms / 32767) + 60) / 2)));
        post(false, l -> l.onVolumeChanged(volume));
        for (int i = 0; i < n && !ended; i++) {
            frameEnergy += sq(d, off + 2 * i);
            if (++frameSamples < rate / 50) continue;
            // Endpointing here is a plain energy test on 20 ms frames with fixed limits, and any
            // vad_bos or vad_eos parameter is ignored. A frame is voiced when its mean square
            // exceeds 500 squared, speech ends after 1000 ms without voice, and no voice by 5000
            // ms gives NO_SPEECH.
            boolean voiced = frameEnergy / frameSamples > VOICE_RMS * VOICE_RMS;
            samples += frameSamples;
            frameEnergy = frameSamples = 0;
            long ms = samples * 1000 / rate;
            if (voiced) {
                if (!speaking) {
                    speaking = true;
                    speechStartMs = ms;
                    post(false, SpeechUnderstanderListener::onBeginOfSpeech);
                }
                lastVoiceMs = ms;
            }
            if (!speaking && ms >= BOS_MS) fail(SpeechError.NO_SPEECH);
            else if (speaking && (ms - lastVoiceMs >= EOS_MS || ms - speechStartMs >= intParam("speech_timeout", 60000))) endOfSpeech();
        }
    }

    private static double sq(byte[] d, int i) {
        double s = (short) ((d[i] & 0xff) | (d[i + 1] << 8));
        return s * s;
    }

    private void endOfSpeech() {
        ended = true;
        post(false, SpeechUnderstanderListener::onEndOfSpeech);
        // Unlike the real SDK, which recognizes the audio itself, the words always come from the
        // speech.phrase system property; the audio only decides when speech begins and ends.
        final String phrase = System.getProperty(HEARD_PHRASE);
        if (TextUtils.isEmpty(phrase)) {
            fail(SpeechError.NO_SPEECH);
        } else {
            final UnderstanderResult result = new UnderstanderResult(SemanticParser.understand(phrase));
            post(true, l -> l.onResult(result));
        }
    }

    private void fail(int code) {
        ended = true;
        final SpeechError error = SpeechError.of(code);
        post(true, l -> l.onError(error));
    }

    private interface Call {
        void on(SpeechUnderstanderListener l);
    }

    /** Delivers on the main thread unless the session was cancelled meanwhile; the last call ends it. */
    private void post(final boolean last, final Call call) {
        final int g = gen;
        final SpeechUnderstanderListener l = listener;
        main.post(() -> {
            synchronized (SpeechUnderstander.this) {
                if (g != gen) return;
                if (last) active = false;
            }
            if (l != null) call.on(l);
        });
    }
}
