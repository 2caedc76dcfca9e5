/*
 * An ImageView showing a pointer rotated to the compass azimuth computed from the accelerometer
 * and magnetometer. Two SoundPlayer objects, keyed by sensor type, carry the per-sensor manager,
 * sensor, sampling rate and bound view. startListening registers them and stopListening
 * unregisters them, with the registered flag making repeated calls no-ops. onSensorChanged smooths
 * each reading, updates the rotation angle and redraws only when the whole-degree angle changes.
 */
package com.dorrevik.wear.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.ImageView;

import com.dorrevik.R;
import com.dorrevik.lib.util.ClassNames;
import com.dorrevik.lib.util.SoundPlayer;

/**
 * 导航指针图标，根据传感器算出的方向旋转
 */
public class NavPointView extends ImageView implements SensorEventListener {

    /**
     * These buffers are reused on every event to avoid allocations during sensor updates.
     */
    private float[] accelerometerValues = new float[3];
    private float[] magneticValues = new float[3];
    private float[] orientationAngles = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];
    private boolean registered;
    /**
     * Holds whole degrees in the range 0 to 359, applied as the canvas rotation in onDraw.
     */
    private int rotationAngle = 0;

    private SparseArray<SoundPlayer> sensorListeners =
            new SparseArray<SoundPlayer>();

    public NavPointView(Context context) {
        this(context, null);
    }

    public NavPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.nav_pointer);
        SoundPlayer accelerometer = new SoundPlayer(context);
        accelerometer.sensorType = Sensor.TYPE_ACCELEROMETER;
        sensorListeners.put(Sensor.TYPE_ACCELEROMETER, accelerometer);
        SoundPlayer magnetic = new SoundPlayer(context);
        magnetic.sensorType = Sensor.TYPE_MAGNETIC_FIELD;
        sensorListeners.put(Sensor.TYPE_MAGNETIC_FIELD, magnetic);
    }

    public final void startListening() {
        if (!registered) {
            for (int i = 0, size = sensorListeners.size(); i < size; ++i) {
                SoundPlayer listener = sensorListeners.valueAt(i);
                // A listener is registered only when no view already holds it and its sensor type
                // is positive. It is then bound to this view either way.
                if (listener.registeredView == null && this != null
                        && listener.sensorType > 0) {
                    listener.sensor = listener.sensorManager
                            .getDefaultSensor(listener.sensorType);
                    listener.sensorManager.registerListener(listener,
                            listener.sensor,
                            listener.samplingRate);
                    ClassNames.logClassName(listener);
                }
                listener.registeredView = this;
            }
            registered = true;
        }
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public final void stopListening() {
        if (registered) {
            for (int i = 0, size = sensorListeners.size(); i < size; ++i) {
                SoundPlayer listener = sensorListeners.valueAt(i);
                // Only listeners that are currently bound get unregistered and unbound.
                if (listener.registeredView != null) {
                    listener.sensorManager.unregisterListener(listener,
                            listener.sensor);
                    listener.registeredView = null;
                }
            }
            registered = false;
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        // The canvas is rotated about the view centre before the image is drawn, so the pointer
        // spins in place.
        canvas.rotate(rotationAngle, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The copy keeps the stored readings independent of the event's array, which the system
        // may reuse.
        float[] values = event.values.clone();
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                accelerometerValues = SoundPlayer.lowPass(values, accelerometerValues);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magneticValues = SoundPlayer.lowPass(values, magneticValues);
                break;
        }
        int currentRotateAngle;
        if (magneticValues != null && accelerometerValues != null) {
            // getRotationMatrix returns false when the readings cannot give an orientation; in
            // that case the previous angle is kept.
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix,
                    accelerometerValues, magneticValues)) {
                SensorManager.getOrientation(rotationMatrix, orientationAngles);
                // The azimuth is converted from radians to degrees, truncated, and shifted into 0
                // to 359. For example, -90.7 degrees becomes -90, and (-90 + 360) % 360 = 270.
                currentRotateAngle = (((int) Math.toDegrees(orientationAngles[0])) + 360) % 360;
            } else {
                currentRotateAngle = rotationAngle;
            }
            // Redraws happen only on a whole-degree change, which skips noise below one degree.
            if (currentRotateAngle != rotationAngle) {
                rotationAngle = currentRotateAngle;
                ClassNames.logClassName(this);
                postInvalidate();
            }

        }
    }
}
