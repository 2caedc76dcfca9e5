package com.dorrevik.lib.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays short sounds; an instance is one sensor registration that hands its readings to the view it
 * is bound to.
 */
public final class SoundPlayer implements SensorEventListener {

    /** Weight of a new reading in lowPass. */
    static final float ALPHA = 0.25f;

    public int sensorType;
    public SensorEventListener registeredView;
    public Sensor sensor;
    public final SensorManager sensorManager;
    public int samplingRate = SensorManager.SENSOR_DELAY_UI;

    public SoundPlayer(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** Moves output towards input by ALPHA and returns it; a null output takes input as it is. */
    public static float[] lowPass(float[] input, float[] output) {
        if (output == null) {
            return input;
        }
        for (int i = 0; i < input.length; i++) {
            output[i] += ALPHA * (input[i] - output[i]);
        }
        return output;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (registeredView != null) {
            registeredView.onSensorChanged(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (registeredView != null) {
            registeredView.onAccuracyChanged(sensor, accuracy);
        }
    }

    /** The pool of the last sound played; released when the next one is played. */
    private static SoundPool lastPool;

    /**
     * Creates a new single-stream SoundPool on every call and releases the one before. Playback
     * starts from the load listener.
     */
    public static void playSound(Context context, int rawId) {
        int streamType = AudioManager.STREAM_NOTIFICATION;
        int maxStreams = 1;
        int srcQuality = 0;
        SoundPool soundPool = new SoundPool(maxStreams, streamType, srcQuality);
        if (lastPool != null) {
            lastPool.release();
        }
        lastPool = soundPool;
        soundPool.load(context, rawId, 1);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener());
    }
}
