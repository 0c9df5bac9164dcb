// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): phone facts, screen orientation and sensors.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class Phone {
	public int getSdkVersion() { return Build.VERSION.SDK_INT; }

	/** Sets the requested orientation (an ActivityInfo.SCREEN_ORIENTATION_* value) of the module's live activity. */
	public void SetScreenOrientation(BA ba, int orientation) {
		BA a = ba.activity != null ? ba : ba.getActivityBA();
		Activity act = a == null ? null : a.activity;
		if (act != null) act.setRequestedOrientation(orientation);
	}

	public static class PhoneSensors {
		public static final int TYPE_ACCELEROMETER = Sensor.TYPE_ACCELEROMETER;
		private int type;
		private SensorEventListener listener;

		public void Initialize(int type) { this.type = type; }

		/** Raises <eventName>_sensorchanged(float[] values) on ba for each reading; false if the device has no such sensor. */
		public boolean StartListening(final BA ba, String eventName) {
			StopListening(ba);
			SensorManager sm = (SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE);
			Sensor s = sm.getDefaultSensor(type);
			if (s == null) return false;
			final String ev = eventName.toLowerCase(BA.cul) + "_sensorchanged";
			listener = new SensorEventListener() {
				public void onSensorChanged(SensorEvent e) { ba.raiseEvent(this, ev, new Object[] {e.values.clone()}); }
				public void onAccuracyChanged(Sensor sensor, int accuracy) { }
			};
			return sm.registerListener(listener, s, SensorManager.SENSOR_DELAY_NORMAL);
		}

		public void StopListening(BA ba) {
			if (listener == null) return;
			((SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(listener);
			listener = null;
		}
	}
}
