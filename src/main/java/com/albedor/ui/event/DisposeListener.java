package com.albedor.ui.event;

/**
 * Hears that a control was disposed.
 */
public interface DisposeListener {
    /**
     * sender is the object that raised the event.
     */
    public void onDispose(Object sender, DisposeEvent e);
}
