// Stand-in for libGDX: a colour with components 0..1.
package com.badlogic.gdx.graphics;

import java.util.Locale;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);

    public float r;
    public float g;
    public float b;
    public float a;

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /** The colour packed as ABGR, alpha in the top byte. */
    public int toIntBits() {
        return (int) (a * 255) << 24 | (int) (b * 255) << 16 | (int) (g * 255) << 8 | (int) (r * 255);
    }

    @Override
    public String toString() {
        // Floats here; libGDX prints hex RRGGBBAA.
        return String.format(Locale.ROOT, "%.2f,%.2f,%.2f,%.2f", r, g, b, a);
    }
}
