package com.albedor.engine.addin.js.callback.ui;

import com.albedor.engine.main.GameEngine;
import com.albedor.ui.event.Control;
import com.melleZa.brandSMA.actor.Actor;

/**
 * Writes a bound value as digit glyphs of a texture into a control.
 */
public class DigitalTextUpdater extends UIUpdater {
    private final short textureId;

    public DigitalTextUpdater(Control control, short textureId) {
        super(control);
        this.textureId = textureId;
    }

    @Override
    public void update(GameEngine engine, Actor actor, int value) {
        // Negative values keep their sign, e.g. -12 is written as the text "-12".
        control.setDigitalText(String.valueOf(value), textureId);
    }
}
