package com.albedor.engine.addin.js.callback.ui;

import com.albedor.ui.event.Control;

/**
 * Writes a bound value as text into a control.
 */
public class TextUpdater {
    private final Control control;

    public TextUpdater(Control control) {
        this.control = control;
    }
}
