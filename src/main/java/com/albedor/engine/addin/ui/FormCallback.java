package com.albedor.engine.addin.ui;

/**
 * Handler of a form (data, time, toggle or view change).
 */
public interface FormCallback {
}
