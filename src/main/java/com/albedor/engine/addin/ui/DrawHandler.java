package com.albedor.engine.addin.ui;

import com.melleZa.blackSMA.canvas.Graphics;

/**
 * Draws the content of a non-interactive dialog form.
 */
public interface DrawHandler {
    public void draw(Graphics g, int id);
}
