// Stand-in for libGDX's second (mask) batch: nothing draws through it, so its shader and colour are not kept.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.glutils.TQGEDKU;

public class B9Wu5U {
    public void N(TQGEDKU shader) {
    }

    public void N(float r, float g, float b, float a) {
    }

    /** flush: nothing is pending. */
    public void N() {
    }

    public void bT1() {
    }
}
