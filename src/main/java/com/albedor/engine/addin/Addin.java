package com.albedor.engine.addin;

import com.albedor.engine.main.GameEngine;

/**
 * Engine plug-in held in one slot of the engine's add-in table. init runs when the table is built,
 * attach after it, with the engine.
 */
public class Addin {
    protected GameEngine engine;

    /**
     * Runs before attach, so engine is still null here.
     */
    public void init() {
    }

    public void attach(GameEngine engine) {
        this.engine = engine;
    }

    public void dispose() {
        // Subclasses must not use engine after this, since it is null.
        engine = null;
    }
}
