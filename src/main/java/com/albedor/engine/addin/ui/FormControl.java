package com.albedor.engine.addin.ui;

/**
 * Handler of a clickable control of a form: hears the form's id.
 */
public interface FormControl {
    public void onClick(int id);
}
