// Stand-in for libGDX: sine and cosine of degrees.
package com.badlogic.gdx.math;

public class MathUtils {
    public static float r6h(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    public static float N(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }
}
