// Stand-in for libGDX's polygon sprite batch, the renderer's second (mask) batch: nothing draws through it, so its shader and colour are not kept.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class PolygonSpriteBatch {
    /**
     * Ignored, unlike libGDX.
     */
    public void setShader(ShaderProgram shader) {
    }

    public void setColor(float r, float g, float b, float a) {
    }

    /** flush: nothing is pending. */
    public void flush() {
    }

    public void dispose() {
    }
}
