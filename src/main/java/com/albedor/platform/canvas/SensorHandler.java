package com.albedor.platform.canvas;

/**
 * Receives the values of a device sensor.
 */
public interface SensorHandler {
    /**
     * values holds the reading of sensor sensorType. Its length depends on the sensor.
     */
    public void onSensorChanged(int sensorType, float[] values);
}
