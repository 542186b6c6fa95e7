package com.albedor.engine.addin.js.callback.ui;

import com.albedor.ui.event.Control;

/**
 * Writes a bound value as digit glyphs of a texture into a control.
 */
public class DigitalTextUpdater {
    private final Control control;
    private final short textureId;

    public DigitalTextUpdater(Control control, short textureId) {
        this.control = control;
        this.textureId = textureId;
    }
}
