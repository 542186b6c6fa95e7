package com.albedor.engine.debug;

/**
 * Debug switches.
 */
public class DebugConfig {
    /** When true, each frame shows the fps. */
    public static boolean showFps = false;
}
