package com.albedor.api.common;

/**
 * Device and system information handed to the scripts.
 */
public class SystemInfo {
    public String model;
    public String manufacturer;
    public String osVersion;
    public int sdkVersion;

    @Override
    public String toString() {
        // Unset string fields print as "null"; sdkVersion prints 0 until set.
        return manufacturer + " " + model + ", Android " + osVersion + " (" + sdkVersion + ")";
    }
}
