package com.google.android.play.core.assetpacks;

/**
 * Deferred call that forwards one status value to SessionManager when run; the result is always
 * null.
 */
final class SetStatusCall implements DeferredCall {
    private final SessionManager N;
    private final int r6h;

    SetStatusCall(SessionManager manager, int status) {
        this.N = manager;
        this.r6h = status;
    }

    @Override
    public final Object N() {
        this.N.r6h(this.r6h);
        return null;
    }
}
