package com.albedor.engine.load;

import com.melleZa.brandSMA.actor.Actor;

/**
 * Hears a game load: progress, then finished (stage 0 new game, 1 continue, 2 switch) with the
 * main actor, or failed.
 */
public class LoadListener {
    private int stage;

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * @param percent 0 to 100
     */
    public void onProgress(float percent) {
    }

    /**
     * These bodies do nothing; a subclass overrides the ones it needs.
     */
    public void onLoadFinished(int stage, Actor mainActor) {
    }

    public void onLoadFailed() {
    }

    public void dispose() {
    }
}
