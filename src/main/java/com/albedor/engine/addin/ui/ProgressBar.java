/*
 * Paints a track and, over it from the left, a fill whose width is in proportion to where value
 * lies between min and max.
 */
package com.albedor.engine.addin.ui;

import com.albedor.ui.event.Control;
import com.melleZa.blackSMA.canvas.Graphics;

/**
 * Progress bar control: a dark track filled from the left by (value - min) / (max - min).
 */
public class ProgressBar extends Control {
    private int value, min, max;

    public ProgressBar(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public void setValue(int value, int min, int max) {
        this.value = value;
        this.min = min;
        this.max = max;
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(0xFF404040);
        g.drawTextureRect(x, y, width, height);
        if (max > min) {
            g.setColor(0xFF00C000);
            // Example: width 80, min 0, max 120 and value 30 fill 80 * 30 / 120 = 20. value - min
            // is clamped to 0..max-min, and when max <= min only the track is drawn.
            g.drawTextureRect(x, y, width * Math.max(0, Math.min(value - min, max - min)) / (max - min), height);
        }
    }
}
