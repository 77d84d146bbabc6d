/*
 * Watches the accelerometer and calls a StabilityCallback on the first reading after creation and
 * on any reading that moves more than 0.5 on some axis from the saved reference. start and stop
 * register and unregister the listener. A pending flag allows one callback until onAutoFocus,
 * clearPending, start or stop resets it, so each camera autofocus completion re-arms the next
 * notification. release stops listening and drops the callback.
 */
package kr.co.belsanex.android;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kr.co.belsanex.android.common.logger.Logger;

@SuppressWarnings("deprecation")
public class AutoFocusStabilizer implements SensorEventListener, Camera.AutoFocusCallback {

    private Logger logger = Logger.getLogger("AutoFocusEvent");
    /**
     * Reference reading, starting at zero. It is replaced with the current reading whenever stable
     * is false, which includes the very first event.
     */
    private float lastX = (float) 0.0f;
    private float lastY = (float) 0.0f;
    private float lastZ = (float) 0.0f;
    private boolean stable = false;
    private StabilityCallback callback = null;
    /**
     * Set when the callback fires. It blocks further calls until it is cleared, so a burst of
     * movement produces at most one onStable.
     */
    private boolean callbackPending = false;
    private boolean registered = false;
    private SensorManager sensorManager;
    private Sensor accelerometer;

    public interface StabilityCallback {
        void onStable();
    }

    AutoFocusStabilizer(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public synchronized void setCallback(StabilityCallback callback) {
        this.callback = callback;
    }

    public synchronized void release() {
        stop();
        callback = null;
    }

    /**
     * Clears the pending flag so the next qualifying reading can notify. The registered guard
     * turns repeated calls into no-ops.
     */
    public synchronized void start() {
        if (this.sensorManager != null && !this.registered) {
            this.registered = true;
            this.callbackPending = false;
            this.sensorManager.registerListener(this, this.accelerometer, 3);
        }
    }

    public synchronized void stop() {
        if (this.sensorManager != null && this.registered) {
            this.registered = false;
            this.callbackPending = false;
            this.sensorManager.unregisterListener(this, this.accelerometer);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor,int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Example: with a reference x of 1.0, a reading of 1.6 differs by 0.6 > 0.5 and marks the
        // device unstable, while 1.4 differs by 0.4 and changes nothing. Checking stops at the
        // first axis over the limit, which gives the same result.
        if (((double) Math.abs(this.lastX - event.values[0])) > 0.5d) {
            this.stable = false;
        } else if (((double) Math.abs(this.lastY - event.values[1])) > 0.5d) {
            this.stable = false;
        } else if (((double) Math.abs(this.lastZ - event.values[2])) > 0.5d) {
            this.stable = false;
        }
        if (!this.stable) {
            this.lastX = event.values[0];
            this.lastY = event.values[1];
            this.lastZ = event.values[2];
            this.stable = true;
            // Only this block takes the lock, so the callback, the pending flag and the null check
            // are read consistently with setCallback and release. onStable runs while the lock is
            // held.
            synchronized (this) {
                if (!(this.callback == null || this.callbackPending)) {
                    this.callbackPending = true;
                    this.callback.onStable();
                }
            }
        }
    }

    @Override
    public void onAutoFocus(boolean success,Camera camera) {
        clearPending();
    }

    public synchronized void clearPending() {
        this.callbackPending = false;
    }
}
