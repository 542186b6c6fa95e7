package com.albedor.ui.event;

/**
 * Paints a control.
 */
public interface PaintListener {
    /**
     * Draw through e.getGraphics(), which belongs to the current pass.
     */
    public void onPaint(Object sender, PaintEvent e);
}
