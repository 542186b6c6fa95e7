/*
 * Feeds a bound value into a progress bar whose range is read from actor values on every update,
 * so the range follows changes to those values. The public constructors choose how each end is
 * found: a given actor, an actor id looked up in the current scene, or, with neither, the actor
 * whose value changed.
 */
package com.albedor.engine.addin.js.callback.ui;

import com.albedor.engine.addin.ui.ProgressBar;
import com.albedor.engine.main.GameEngine;
import com.melleZa.brandSMA.actor.Actor;

/**
 * Drives a progress bar from a bound value. Its maximum (and minimum, else 0) is the value
 * (type, key) of an actor, given itself or by id, or else of the bound actor.
 */
public class ProgressBarUpdater extends UIUpdater {
    private final Actor maxActor;
    private final short maxActorId;
    private final int maxType;
    private final int maxKey;
    private final Actor minActor;
    private final short minActorId;
    private final int minType;
    private final int minKey;

    /**
     * A value of -1 marks an id or minType as unused; no public constructor sets both an actor and
     * an id for the same end.
     */
    private ProgressBarUpdater(ProgressBar bar, Actor maxActor, short maxActorId, int maxType, int maxKey,
            Actor minActor, short minActorId, int minType, int minKey) {
        super(bar);
        this.maxActor = maxActor;
        this.maxActorId = maxActorId;
        this.maxType = maxType;
        this.maxKey = maxKey;
        this.minActor = minActor;
        this.minActorId = minActorId;
        this.minType = minType;
        this.minKey = minKey;
    }

    public ProgressBarUpdater(ProgressBar bar, int maxType, int maxKey) {
        // With no max actor and no id, the maximum comes from the bound actor, and minType -1
        // fixes the minimum at 0.
        this(bar, null, (short) -1, maxType, maxKey, null, (short) -1, -1, 0);
    }

    public ProgressBarUpdater(ProgressBar bar, Actor maxActor, byte maxType, int maxKey) {
        this(bar, maxActor, (short) -1, maxType, maxKey, null, (short) -1, -1, 0);
    }

    public ProgressBarUpdater(ProgressBar bar, short maxActor, byte maxType, int maxKey) {
        this(bar, null, maxActor, maxType, maxKey, null, (short) -1, -1, 0);
    }

    public ProgressBarUpdater(ProgressBar bar, Actor maxActor, byte maxType, int maxKey, Actor minActor,
            byte minType, int minKey) {
        this(bar, maxActor, (short) -1, maxType, maxKey, minActor, (short) -1, minType, minKey);
    }

    public ProgressBarUpdater(ProgressBar bar, short maxActor, byte maxType, int maxKey, short minActor,
            byte minType, int minKey) {
        this(bar, null, maxActor, maxType, maxKey, null, minActor, minType, minKey);
    }

    /**
     * The given actor wins, then the id when it is 0 or more, else the bound actor; for example,
     * actor null with id -1 yields the bound actor.
     */
    private static Actor source(GameEngine engine, Actor bound, Actor actor, short actorId) {
        return actor != null ? actor : actorId >= 0 ? engine.getActor(actorId) : bound;
    }

    @Override
    public void update(GameEngine engine, Actor actor, int value) {
        int max = valueOf(source(engine, actor, maxActor, maxActorId), maxType, maxKey);
        // A negative minType, which every constructor without a minimum sets, skips the lookup;
        // for example, value 30 with max 100 sets the bar to (30, 0, 100).
        int min = minType < 0 ? 0 : valueOf(source(engine, actor, minActor, minActorId), minType, minKey);
        ((ProgressBar) control).setValue(value, min, max);
    }
}
