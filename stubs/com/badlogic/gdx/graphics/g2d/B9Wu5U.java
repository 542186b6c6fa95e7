// Stand-in for libGDX's second (mask) batch: keeps the colour and shader it is given; nothing draws through it.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.TQGEDKU;

public class B9Wu5U {
    private Color color = new Color(1, 1, 1, 1);
    private TQGEDKU shader;

    public void N(TQGEDKU shader) {
        this.shader = shader;
    }

    public void N(float r, float g, float b, float a) {
        color = new Color(r, g, b, a);
    }

    /** flush: nothing is pending. */
    public void N() {
    }

    public void bT1() {
    }
}
