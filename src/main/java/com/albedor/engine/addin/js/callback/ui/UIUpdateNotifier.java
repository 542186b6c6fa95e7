package com.albedor.engine.addin.js.callback.ui;

import com.albedor.engine.addin.js.JsAddin;
import com.albedor.ui.event.Control;
import com.melleZa.brandSMA.actor.Actor;

/**
 * Updaters bound to actor values (actor or actor id, value type, key); runs them when a value
 * changes and tells a script function.
 */
public class UIUpdateNotifier {
    private JsAddin jsAddin;
    private final String function;

    public UIUpdateNotifier(JsAddin jsAddin, String function) {
        this.jsAddin = jsAddin;
        this.function = function;
    }

    public void notifyUpdate(Actor actor, byte type, int key) {
    }

    public void addHandler(Actor actor, byte type, int key, Object updater) {
    }

    public void addHandlerById(short actorId, byte type, int key, Object updater) {
    }

    public void removeHandler(Actor actor, byte type, int key) {
    }

    public void removeHandlerById(short actorId, byte type, int key) {
    }

    public void clearHandlers(Control control) {
    }

    public void setDigitalText(Control control, Actor actor, byte type, int key, short textureId) {
    }

    public void setDigitalTextById(Control control, short actorId, byte type, int key, short textureId) {
    }

    public void release() {
    }

    public void dispose() {
        jsAddin = null;
    }
}
