package com.google.android.play.core.assetpacks;

/**
 * Deferred call that forwards one status value to SessionManager when run; the result is always
 * null.
 */
final class SetStatusCall implements DeferredCall {
    private final SessionManager manager;
    private final int status;

    /**
     * The status is an int copied now, so later changes to the caller's variable do not reach run.
     */
    SetStatusCall(SessionManager manager, int status) {
        this.manager = manager;
        this.status = status;
    }

    @Override
    public final Object run() {
        this.manager.setStatus(this.status);
        return null;
    }
}
