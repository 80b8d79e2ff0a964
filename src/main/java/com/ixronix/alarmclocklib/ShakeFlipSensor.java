/*
 * Listens to the accelerometer in one of two modes chosen at construction: shake mode reports a
 * growing shake score through onProgress, and flip mode calls onComplete once the device has
 * stayed turned over for more than 300 ms. The constructor registers at once, or shows an error
 * toast when there is no sensor manager or accelerometer, and stopListening unregisters. Every
 * event goes through onSensorChanged, which skips the first three samples and then works on
 * per-mode state kept in fields, plus a last-sample timestamp shared by both modes.
 */
package com.ixronix.alarmclocklib;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeFlipSensor implements SensorEventListener {

	private SensorManager sensorManager;
	private Sensor accelerometer;
	private TimeCircleListener callback;
	private boolean shakeMode;
	private static final int STATE_IDLE = 0;
	private static final int STATE_CALIBRATING = 1;
	private static final int STATE_ACTIVE = 2;

	/**
	 * Count of samples averaged to learn the resting orientation in flip mode.
	 */
	private static final int AXIS_COUNT = 2;

	/**
	 * Resting reading per axis, first summed and then averaged during calibration.
	 */
	private float[] calibration = null;
	private int calibrationCount = 0;
	private long flipStartTime = 0;
	private float lastX = 0, lastY = 0, lastZ = 0;
	/**
	 * Axis index, 0 to 2, whose resting reading has the largest magnitude; flip detection watches
	 * only this axis.
	 */
	private int dominantAxis;
	@SuppressWarnings("unused")
	private boolean registered = false;
	private long sampleCount = 0;
	private Activity activity;
	/**
	 * Accumulated shake score; it only grows and is never reset in this class.
	 */
	private float shakeAmount = 0F;
	private long lastSampleTime = 0;
	private long lastShakeTime = 0;
	

	public ShakeFlipSensor(Activity theActivity, TimeCircleListener theCallback, boolean theShakeMode) {
		activity = theActivity;
		callback = theCallback;
		shakeMode = theShakeMode;
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
		sensorManager = (SensorManager) theActivity.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			accelerometer = null;
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (accelerometer != null) {
				if (theShakeMode) {
					// Shake mode uses the faster game rate so quick movements are sampled densely.
					sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
				} else {
					sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
				}
				AppLog.logDebug("sensorManager registered for AlarmActivity");
				registered = true;
			} else {
				AppLog.log("ERROR: No Accelerometer on device!");
				if (theShakeMode) {
					AppContext.showToast(theActivity, theActivity.getString(StringResources2.err_no_shake), true, false);
				} 
				else {
					AppContext.showToast(theActivity, theActivity.getString(StringResources2.err_no_flip_to_snooze), true, false);
				}
				registered = false;
			}
		} else {
			AppLog.log("ERROR: No sensor on device!");
			if (theShakeMode) {
				AppContext.showToast(theActivity, theActivity.getString(StringResources2.err_no_shake), true, false);
			} 
			else {
				AppContext.showToast(theActivity, theActivity.getString(StringResources2.err_no_flip_to_snooze), true, false);
			}
			registered =  false;
		}
	}
	
	public void stopListening() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
			AppLog.log("sensorManager unregistered for #" + this.hashCode());
			// Clearing the manager makes later calls do nothing, so the flip path and an owner can
			// both call this.
			sensorManager = null;
			registered = false;
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
		  return;
		}
		
		long now = System.currentTimeMillis();
	    float x, y, z;

	    x = event.values[0];
	    y = event.values[1];
	    z = event.values[2];
	    
	    float[] values = new float[] {
	    		x, y, z
	    };
	    
	    // the first few samples are ignored
	    sampleCount++;
	    if (sampleCount > 3) {
	    
	    	if (shakeMode) {
	    	    // An all-zero last reading means there is no previous sample yet, so that sample
	    	    // only seeds lastX, lastY and lastZ.
	    	    if (!(lastX == 0 && lastY == 0 && lastZ == 0)) {

	        		// Equal timestamps would divide by zero below, so a sample in the same
	        		// millisecond adds nothing.
	        		if (lastSampleTime != now) {

	        			// Each change is in units of g and counts only when it is at least 0.07 g
	        			// upward; smaller or negative changes become zero. E.g. x rising by 1.96
	        			// m/s² gives about 0.2 g.
	        			float deltaX = (x - lastX) / SensorManager.GRAVITY_EARTH;
	        			if (deltaX < 0.07F) deltaX = 0F;
	        			float deltaY = (y - lastY) / SensorManager.GRAVITY_EARTH;
	        			if (deltaY < 0.07F) deltaY = 0F;
	        			float deltaZ = (z - lastZ) / SensorManager.GRAVITY_EARTH;
	        			if (deltaZ < 0.07F) deltaZ = 0F;

	        			float deltaSpeed = (float)Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
	        			// The score grows by g per millisecond: a 0.2 g change over 20 ms adds
	        			// 0.01.
	        			shakeAmount += deltaSpeed / (now - lastSampleTime);
	        			

	        	        // Reports go out at most once per 50 ms, while the score keeps growing
	        	        // between them.
	        	        if (now - lastShakeTime > 50 && callback != null) {
	        	        	callback.onProgress(shakeAmount);
	        	        	lastShakeTime = now;
	        			}
	        		} 
	    	    }
	    	    lastX = x; lastY = y; lastZ = z;
	    	}
	    	else {
		    	// Counts 0 and 1 add the fourth and fifth samples, count 2 averages them without
		    	// adding the sixth, and counts above 2 look for a flip.
		    	if (calibrationCount <= AXIS_COUNT) {
					if (calibrationCount < AXIS_COUNT) {
						if (calibrationCount == 0) {
							calibration = new float[] {
									x, y, z
							};
						} else {
							calibration[0] += x;
							calibration[1] += y;
							calibration[2] += z;
						}
						calibrationCount++;
					} else {
						calibration[0] /= AXIS_COUNT;
						calibration[1] /= AXIS_COUNT;
						calibration[2] /= AXIS_COUNT;
						
						// Strict comparisons send ties to axis 2, e.g. means of 0, 6.9 and 6.9
						// pick z.
						if (Math.abs(calibration[0]) > Math.abs(calibration[1]) && Math.abs(calibration[0]) > Math.abs(calibration[2])) {
							dominantAxis = 0;
						} else if (Math.abs(calibration[1]) > Math.abs(calibration[0]) && Math.abs(calibration[1]) > Math.abs(calibration[2])) {
							dominantAxis = 1;
						} else {
							dominantAxis = 2;
						}
						calibrationCount++;
					}
				} else {
					float dimension = values[dominantAxis];
					// A ratio below -0.5 means the axis now points the other way with at least
					// half its resting strength, e.g. resting 9.8 and now -6 gives about -0.61.
					float angle = dimension / calibration[dominantAxis];
					float cutoff = -0.5F;
					
					if (angle < cutoff) {
						if (flipStartTime == 0) {
							flipStartTime = now;
						}
						
					} else {
						// Any sample above the cutoff restarts the 300 ms hold.
						flipStartTime = 0;
					}
					if (now - flipStartTime > 300 && flipStartTime > 0) {
						stopListening();
						AppLog.logWithTime("Snooze from flip for activity #" + this.hashCode(), -1);
						if (callback != null) {
							// Clearing the callback keeps onComplete to a single call.
							callback.onComplete();
							callback = null;
						}
					}
					
				}
	    	}
	    	
	    }

		// Set on every event, so the next shake delta measures the time since this sample.
		lastSampleTime = System.currentTimeMillis();
		
	}

}
