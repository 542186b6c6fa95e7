package com.google.android.play.core.assetpacks;

/**
 * Deferred call: stores the arguments now and forwards them to SessionManager when run.
 */
final class RecordPackVersionCall implements DeferredCall {
    private final SessionManager N;
    private final String r6h;
    private final int bT1;
    private final long rjG;

    RecordPackVersionCall(SessionManager manager, String packName, int versionCode, long timestamp) {
        this.N = manager;
        this.r6h = packName;
        this.bT1 = versionCode;
        this.rjG = timestamp;
    }

    @Override
    public final Object N() {
        // Always returns null; only the side effect matters.
        this.N.r6h(this.r6h, this.bT1, this.rjG);
        return null;
    }
}
