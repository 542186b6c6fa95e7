package com.albedor.engine.addin.effect;

import com.albedor.engine.addin.Addin;
import com.melleZa.blackSMA.canvas.Graphics;

/**
 * Add-in slot 14: a full-screen colour effect (flash or fade) painted over the scene for a
 * number of frames.
 */
public class EffectAddin extends Addin {
    private int color;
    private int frames;
    private boolean active;

    /**
     * Takes effect at the next update; isActive keeps its old value until then.
     */
    public void start(int color, int frames) {
        this.color = color;
        this.frames = frames;
    }

    public void resetEffect() {
        frames = 0;
        active = false;
    }

    public void update() {
        // active tells whether a frame was left before this tick, e.g. start(c, 3) stays active
        // for three updates.
        active = frames > 0;
        if (active) {
            frames--;
        }
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Paints into the paint pass in progress (the UI add-in's).
     */
    public void paintEffect() {
        // Valid only during the UI add-in's paint pass; covers the whole virtual screen.
        Graphics g = engine.getUIAddin().getGraphics();
        g.setColor(color);
        g.drawTextureRect(0, 0, engine.getVirtualWidth(), engine.getVirtualHeight());
    }
}
