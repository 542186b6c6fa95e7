package com.albedor.ui.event;

/**
 * Hears a focus or close state change.
 */
public interface StateListener {
    /**
     * StateEvent carries no data, so the listener only learns that a change happened.
     */
    public void onStateChanged(Object sender, StateEvent e);
}
