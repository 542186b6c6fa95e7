package com.melleZa.core.callback;

/**
 * Result of a prompt or a script call: 0 OK, 1 Cancel. The project's one ResultCallback: the
 * engine's callers import this type.
 */
public interface ResultCallback {
    public void onResult(int result);

    /**
     * A result that carries data (a fetched JSON array, an entered text).
     */
    public default void onResult(int result, Object data) {
        // By default the data is dropped, so implementers of the one-argument form still hear the
        // result.
        onResult(result);
    }
}
