package com.albedor.engine.addin.ui;

/**
 * Clickable control of a form.
 */
public interface FormControl {
}
