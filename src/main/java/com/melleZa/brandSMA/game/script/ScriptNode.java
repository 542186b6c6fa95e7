package com.melleZa.brandSMA.game.script;

import com.melleZa.brandSMA.actor.Actor;

import java.util.List;

/**
 * Base of the nodes that the scene's scripts run on actors; resolves the actors and values they
 * name.
 */
public abstract class ScriptNode {
    /**
     * The actor at index in the source's list of that kind, or null when there is none.
     */
    public static Actor resolveTarget(Actor source, short index, byte kind) {
        List<Actor> actors = source.getList(kind);
        // A negative or too-large index, or no list of that kind, gives null rather than an
        // exception.
        if (actors == null || index < 0 || index >= actors.size()) {
            return null;
        }
        return actors.get(index);
    }

    /**
     * The actor's custom data in slot key, or key itself when no actor resolved; kind is the list
     * the actor was taken from.
     */
    public static int resolveValue(Actor actor, byte kind, short key) {
        // kind is not read. With no actor the key itself is the value, so a script can pass a
        // literal; with an actor, key must be a valid slot.
        return actor == null ? key : actor.customData[key];
    }
}
