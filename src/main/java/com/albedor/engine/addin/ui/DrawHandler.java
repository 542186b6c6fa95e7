package com.albedor.engine.addin.ui;

/**
 * Draws the content of a non-interactive dialog form.
 */
public interface DrawHandler {
}
