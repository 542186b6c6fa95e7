package com.melleZa.core.callback;

/**
 * Hears that a piece of work is done.
 */
public interface SimpleCallback {
    /**
     * Carries no result or data, only that the work finished.
     */
    public void onDone();
}
