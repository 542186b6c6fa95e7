/*
 * Keeps bindings from an actor value to a UI updater and, when told that a value changed, reads
 * the value once, runs each matching updater, then calls the script function. An actor binding
 * matches by reference, while an id binding looks its id up in the current scene at notify time,
 * so it follows whichever actor holds that number.
 */
package com.albedor.engine.addin.js.callback.ui;

import com.albedor.engine.addin.js.JsAddin;
import com.albedor.engine.main.GameEngine;
import com.albedor.ui.event.Control;
import com.melleZa.brandSMA.actor.Actor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Updaters bound to actor values (actor or actor id, value type, key); runs them when a value
 * changes and tells a script function (actor, type, key). An actor id is the actor's number in
 * the current scene (GameEngine.getActor).
 */
public class UIUpdateNotifier {
    private JsAddin jsAddin;
    private final String function;
    private final List<Binding> bindings = new ArrayList<Binding>();

    private static class Binding {
        final Actor actor;
        final short actorId;
        final byte type;
        final int key;
        final UIUpdater updater;

        Binding(Actor actor, short actorId, byte type, int key, UIUpdater updater) {
            this.actor = actor;
            this.actorId = actorId;
            this.type = type;
            this.key = key;
            this.updater = updater;
        }
    }

    public UIUpdateNotifier(JsAddin jsAddin, String function) {
        this.jsAddin = jsAddin;
        this.function = function;
    }

    public void notifyUpdate(Actor actor, byte type, int key) {
        GameEngine engine = jsAddin.getEngine();
        int value = UIUpdater.valueOf(actor, type, key);
        // Iterates over a copy, so bindings added or removed by an updater during this loop do not
        // disturb it.
        for (Binding b : new ArrayList<Binding>(bindings)) {
            if (b.type == type && b.key == key && (b.actor != null ? b.actor == actor : engine.getActor(b.actorId) == actor)) {
                b.updater.update(engine, actor, value);
            }
        }
        // The script hears every notification, whether or not any binding matched.
        jsAddin.call(function, actor, type, key);
    }

    public void addHandler(Actor actor, byte type, int key, UIUpdater updater) {
        // Duplicates are kept, so adding the same binding twice runs its updater twice per change.
        bindings.add(new Binding(actor, (short) -1, type, key, updater));
    }

    public void addHandlerById(short actorId, byte type, int key, UIUpdater updater) {
        bindings.add(new Binding(null, actorId, type, key, updater));
    }

    public void removeHandler(Actor actor, byte type, int key) {
        remove(actor, (short) -1, type, key, null);
    }

    public void removeHandlerById(short actorId, byte type, int key) {
        remove(null, actorId, type, key, null);
    }

    public void clearHandlers(Control control) {
        remove(null, (short) -1, (byte) 0, 0, control);
    }

    /**
     * Removes the bindings of the control, or else those of (actor or actorId, type, key).
     */
    private void remove(Actor actor, short actorId, byte type, int key, Control control) {
        for (Iterator<Binding> it = bindings.iterator(); it.hasNext();) {
            Binding b = it.next();
            // A control removes all of its bindings whatever their actor; otherwise all four
            // fields must match, so actor-bound entries (id -1) and id-bound entries (actor null)
            // are removed only through their own method.
            if (control != null ? b.updater.getControl() == control
                    : b.actor == actor && b.actorId == actorId && b.type == type && b.key == key) {
                it.remove();
            }
        }
    }

    public void setDigitalText(Control control, Actor actor, byte type, int key, short textureId) {
        // A one-off write with no binding kept, so later changes of the value do not update the
        // control.
        new DigitalTextUpdater(control, textureId).update(jsAddin.getEngine(), actor, UIUpdater.valueOf(actor, type, key));
    }

    public void setDigitalTextById(Control control, short actorId, byte type, int key, short textureId) {
        setDigitalText(control, jsAddin.getEngine().getActor(actorId), type, key, textureId);
    }

    /**
     * Unlike dispose, keeps the add-in, so later notifications still reach the script.
     */
    public void release() {
        bindings.clear();
    }

    public void dispose() {
        bindings.clear();
        jsAddin = null;
    }
}
