package com.albedor.engine.main;

import com.melleZa.brandSMA.game.fx.EffectManager;

/**
 * The engine's frame clock: frameSequence advances once per game frame (tick). It holds the
 * battle effect manager.
 */
public class FrameClock {
    private static FrameClock instance;

    /**
     * Counts ticks from 0 and wraps to negative after Integer.MAX_VALUE ticks.
     */
    public int frameSequence;

    private final EffectManager effectManager = new EffectManager();

    public static FrameClock getInstance() {
        // Created on first use.
        if (instance == null) {
            instance = new FrameClock();
        }
        return instance;
    }

    public void tick() {
        frameSequence++;
    }

    public EffectManager getEffectManager() {
        return effectManager;
    }
}
