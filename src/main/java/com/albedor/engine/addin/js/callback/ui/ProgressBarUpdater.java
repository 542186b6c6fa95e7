package com.albedor.engine.addin.js.callback.ui;

import com.albedor.engine.addin.ui.ProgressBar;
import com.melleZa.brandSMA.actor.Actor;

/**
 * Drives a progress bar from a bound value, its maximum (and minimum) taken from actor values.
 */
public class ProgressBarUpdater {
    private final ProgressBar bar;

    public ProgressBarUpdater(ProgressBar bar, int maxType, int maxKey) {
        this.bar = bar;
    }

    public ProgressBarUpdater(ProgressBar bar, Actor maxActor, byte maxType, int maxKey) {
        this.bar = bar;
    }

    public ProgressBarUpdater(ProgressBar bar, short maxActor, byte maxType, int maxKey) {
        this.bar = bar;
    }

    public ProgressBarUpdater(ProgressBar bar, Actor maxActor, byte maxType, int maxKey, Actor minActor,
            byte minType, int minKey) {
        this.bar = bar;
    }

    public ProgressBarUpdater(ProgressBar bar, short maxActor, byte maxType, int maxKey, short minActor,
            byte minType, int minKey) {
        this.bar = bar;
    }
}
