package com.albedor.engine.addin.ui;

import com.albedor.ui.event.Control;

/**
 * Progress bar control.
 */
public class ProgressBar extends Control {

    public ProgressBar(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
