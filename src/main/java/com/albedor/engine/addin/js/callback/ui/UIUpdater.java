package com.albedor.engine.addin.js.callback.ui;

import com.albedor.engine.main.GameEngine;
import com.albedor.ui.event.Control;
import com.melleZa.brandSMA.actor.Actor;
import com.melleZa.brandSMA.game.script.ScriptNode;

/**
 * Shows a bound actor value in a control.
 */
public abstract class UIUpdater {
    protected final Control control;

    protected UIUpdater(Control control) {
        this.control = control;
    }

    public Control getControl() {
        return control;
    }

    /**
     * The actor's value (type, key): its custom data in slot key, as the scene scripts read it.
     */
    public static int valueOf(Actor actor, int type, int key) {
        // type and key are narrowed to byte and short and wrap when out of range, e.g. key 70000
        // becomes 4464.
        return ScriptNode.resolveValue(actor, (byte) type, (short) key);
    }

    /**
     * The bound value of the actor is now value.
     */
    public abstract void update(GameEngine engine, Actor actor, int value);
}
