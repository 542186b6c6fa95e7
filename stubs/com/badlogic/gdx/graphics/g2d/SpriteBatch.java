// Stand-in for libGDX's sprite batch: records each draw with its colour and shader.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class SpriteBatch {
    private Color color = new Color(1, 1, 1, 1);
    private ShaderProgram shader;

    /** begin: draws are recorded at once, so there is nothing to start, end or flush. */
    public void begin() {
    }

    public void end() {
    }

    public void flush() {
    }

    public void dispose() {
    }

    public void setShader(ShaderProgram shader) {
        this.shader = shader;
    }

    public void setColor(float r, float g, float b, float a) {
        color = new Color(r, g, b, a);
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = new Color(color.r, color.g, color.b, color.a);
    }

    /** Draws a source region at x, y (bottom-left, Y up), scaled and rotated about the origin. */
    public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight, boolean flipX, boolean flipY) {
        // Adding 0 turns a rotation of -0 into 0.
        rotation += 0.0F;
        // Records without checking begin; libGDX's SpriteBatch throws IllegalStateException when
        // draw comes outside begin and end.
        Gdx.record("draw %s %.1f,%.1f %.1fx%.1f src %d,%d %dx%d origin %.1f,%.1f scale %.1f,%.1f rot %.1f flip %b,%b color %s%s", texture, x, y, width, height, srcX, srcY, srcWidth, srcHeight, originX, originY, scaleX, scaleY, rotation, flipX, flipY, color, shaderName());
    }

    /** Draws the whole texture stretched over a rectangle. */
    public void draw(Texture texture, float x, float y, float width, float height) {
        Gdx.record("draw %s %.1f,%.1f %.1fx%.1f color %s%s", texture, x, y, width, height, color, shaderName());
    }

    private String shaderName() {
        return shader == null ? "" : " shader " + shader;
    }
}
