// Stand-in for libGDX: sine and cosine of degrees.
package com.badlogic.gdx.math;

public class MathUtils {
    public static float cosDeg(float degrees) {
        // Exact; libGDX uses a table.
        return (float) Math.cos(Math.toRadians(degrees));
    }

    public static float sinDeg(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }
}
