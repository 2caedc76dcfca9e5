/*
 * Speaks text through one shared TextToSpeech engine and, as a SoundPool load listener, plays a
 * sample once it has loaded. speak queues text until onInit reports the engine ready, and onInit
 * then speaks the queued text in order. speak and onInit both hold the class lock over the shared
 * static state.
 */
package com.dorrevik.lib.util;

import android.content.Context;
import android.media.SoundPool;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;

/**
 * Plays a loaded sound; also speaks text through TextToSpeech for the watch screens.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener, TextToSpeech.OnInitListener {

    private static TextToSpeech tts;
    private static Context ttsContext;
    private static boolean ready;
    /** Text asked for before the engine was ready. */
    private static final ArrayList<String> pending = new ArrayList<>();

    /** Speaks text with the given TextToSpeech queue mode. */
    public static synchronized void speak(Context context, String text, int queueMode) {
        Context app = context.getApplicationContext();
        // A new engine is made on first use or when the application context changes, which resets
        // readiness and discards text queued for the old engine.
        if (tts == null || ttsContext != app) {
            ready = false;
            pending.clear();
            ttsContext = app;
            tts = new TextToSpeech(app, new SoundLoadListener());
        }
        if (ready) {
            tts.speak(text, queueMode, null, null);
        } else {
            // Queued text loses its queue mode, because onInit always adds it with QUEUE_ADD.
            pending.add(text);
        }
    }

    public static void speakRes(Context context, int resId) {
        speak(context, context.getString(resId), TextToSpeech.QUEUE_ADD);
    }

    /** Speaks the string resId (the watch has no sound files). */
    public static void playSound(Context context, int resId) {
        speakRes(context, resId);
    }

    @Override
    public void onInit(int status) {
        synchronized (SoundLoadListener.class) {
            // On failure, the engine is dropped, so the next speak creates a new one, and queued
            // text is discarded unspoken.
            ready = status == TextToSpeech.SUCCESS;
            if (!ready) {
                tts = null;
            }
            for (String text : pending) {
                if (ready) {
                    tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
                }
            }
            pending.clear();
        }
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Plays the sample once, at full volume on both channels and at normal rate, whatever the
        // load status.
        float leftVolume = 1f;
        float rightVolume = 1f;
        int priority = 0;
        int loop = 0;
        float rate = 1f;
        soundPool.play(sampleId, leftVolume, rightVolume, priority, loop, rate);
    }
}
