package com.albedor.engine.device;

/**
 * Input of the device: its key codes reach KeyInput as they are.
 */
public class DeviceInputSource {
}
