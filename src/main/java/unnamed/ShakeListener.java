/*
 * Turns accelerometer readings into shake callbacks. start registers at game rate only if the
 * device has an accelerometer, and stop unregisters. With a null controller, shakes are detected
 * but not reported.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client1219424.CShakeActivity;

/**
 * Watches the accelerometer while started: a fast enough change between two readings at least 70 ms
 * apart is a shake, told to the ShakeController.
 */
public final class ShakeListener implements SensorEventListener {
	private static final double SPEED_THRESHOLD = 3000;
	private static final long INTERVAL_MS = 70;
	private final SensorManager sensorManager;
	private ShakeController controller;
	private float lastX, lastY, lastZ;
	private long lastTime;

	public ShakeListener(CShakeActivity activity) {
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setOnShakeListener(ShakeController controller) {
		this.controller = controller;
	}

	public void start() {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		// Sensor timestamps are nanoseconds, so this gives milliseconds; readings under 70 ms
		// after the last accepted one are dropped without updating it.
		long now = event.timestamp / 1000000L;
		long interval = now - lastTime;
		if (interval < INTERVAL_MS) {
			return;
		}
		float x = event.values[0], y = event.values[1], z = event.values[2];
		float dx = x - lastX, dy = y - lastY, dz = z - lastZ;
		// The very first reading only sets the baseline, since the stored values start at zero.
		boolean first = lastTime == 0;
		lastTime = now;
		lastX = x;
		lastY = y;
		lastZ = z;
		// Change in m/s² per ms, scaled: a change of 21 over 70 ms gives 21 / 70 × 10000 = 3000,
		// just reaching the threshold.
		double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
		if (!first && speed >= SPEED_THRESHOLD && controller != null) {
			controller.onShake();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
