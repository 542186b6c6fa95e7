package com.game.core.manager;

import com.albedor.engine.main.GameEngine;
import com.game.base.event.Event;

/**
 * Base of the engine's managers: hooks for engine events and messages, and release.
 */
public abstract class Manager {
    /**
     * Engine event hook; does nothing unless overridden.
     */
    public void handleEvent(GameEngine engine) {
    }

    /**
     * Event hook for a manager passing itself instead of the engine; does nothing here.
     */
    public void handleEvent(Manager manager) {
    }

    /**
     * Message hook that does nothing unless overridden. params is passed through untyped.
     */
    public void onMessage(Event event, Object params) {
    }

    /**
     * The only required override: every manager releases its own resources.
     */
    public abstract void dispose();
}
