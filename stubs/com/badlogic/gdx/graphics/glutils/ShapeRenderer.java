// Stand-in for libGDX's shape renderer: records each filled triangle with its colour.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

public class ShapeRenderer {
    public enum ShapeType {
        Filled
    }

    private Color color = new Color(1, 1, 1, 1);

    public void setColor(float r, float g, float b, float a) {
        color = new Color(r, g, b, a);
    }

    /** begin and end: shapes are recorded as they come. */
    public void begin(ShapeType type) {
    }

    public void end() {
    }

    public void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
        // No begin check; libGDX throws before begin.
        Gdx.record("triangle %.1f,%.1f %.1f,%.1f %.1f,%.1f color %s", x1, y1, x2, y2, x3, y3, color);
    }

    public void dispose() {
    }
}
