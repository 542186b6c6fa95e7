package com.albedor.ui.event;

import com.melleZa.blackSMA.canvas.Graphics;

/**
 * Paint request carrying the Graphics of this paint pass.
 */
public class PaintEvent {
    /**
     * The Graphics is fixed at construction, so each paint pass needs its own event.
     */
    private final Graphics graphics;

    public PaintEvent(Graphics graphics) {
        this.graphics = graphics;
    }

    public Graphics getGraphics() {
        return graphics;
    }
}
