// Stand-in for libGDX: a colour with components 0..1.
package com.badlogic.gdx.graphics;

import java.util.Locale;

public class Color {
    /** White. */
    public static final Color bT1 = new Color(1, 1, 1, 1);

    public float r;
    public float g;
    public float b;
    /** Alpha. */
    public float Mmwv;

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        Mmwv = a;
    }

    /** The colour packed as ARGB. */
    public int bT1() {
        return (int) (Mmwv * 255) << 24 | (int) (r * 255) << 16 | (int) (g * 255) << 8 | (int) (b * 255);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%.2f,%.2f,%.2f,%.2f", r, g, b, Mmwv);
    }
}
