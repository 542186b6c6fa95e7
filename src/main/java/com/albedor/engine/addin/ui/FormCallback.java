package com.albedor.engine.addin.ui;

/**
 * Handler of a form (data, time, toggle or view change): hears the form's id and a value.
 */
public interface FormCallback {
    /**
     * What value means depends on which kind of form calls.
     */
    public void onCallback(int id, int value);
}
