package com.dorrevik.lib.util;

import android.media.SoundPool;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        float leftVolume = 1f;
        float rightVolume = 1f;
        int priority = 0;
        int loop = 0;
        float rate = 1f;
        soundPool.play(sampleId, leftVolume, rightVolume, priority, loop, rate);
    }
}
