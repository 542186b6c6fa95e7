package com.albedor.engine.addin.js.callback.ui;

import com.albedor.engine.main.GameEngine;
import com.albedor.ui.event.Control;
import com.melleZa.brandSMA.actor.Actor;

/**
 * Writes a bound value as text into a control.
 */
public class TextUpdater extends UIUpdater {

    public TextUpdater(Control control) {
        super(control);
    }

    @Override
    public void update(GameEngine engine, Actor actor, int value) {
        // Plain decimal, e.g. 1500 shows as "1500" with no grouping.
        control.setText(String.valueOf(value));
    }
}
