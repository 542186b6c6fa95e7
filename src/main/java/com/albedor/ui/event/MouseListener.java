package com.albedor.ui.event;

/**
 * Hears a mouse event of a control.
 */
public interface MouseListener {
    /**
     * When dispatched by Control, sender is that Control itself.
     */
    public void onMouseEvent(Object sender, MouseEvent e);
}
