package com.albedor.engine.input;

import com.albedor.engine.device.DeviceInputSource;

/**
 * Input settings: the input source and the frame delay in milliseconds.
 */
public class InputConfig {
    private static DeviceInputSource source;
    /**
     * Zero until setFrameDelay is called.
     */
    private static int frameDelay;

    public static void setSource(DeviceInputSource inputSource) {
        source = inputSource;
    }

    public static void setFrameDelay(int delay) {
        frameDelay = delay;
    }

    public static int getFrameDelay() {
        return frameDelay;
    }
}
