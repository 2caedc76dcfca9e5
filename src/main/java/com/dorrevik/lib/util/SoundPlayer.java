package com.dorrevik.lib.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundPlayer {

    /**
     * Creates a new single-stream SoundPool on every call. Playback starts from the load listener.
     */
    public static void playSound(Context context, int rawId) {
        int streamType = AudioManager.STREAM_NOTIFICATION;
        int maxStreams = 1;
        int srcQuality = 0;
        SoundPool soundPool = new SoundPool(maxStreams, streamType, srcQuality);
        soundPool.load(context, rawId, 1);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener());
    }
}
