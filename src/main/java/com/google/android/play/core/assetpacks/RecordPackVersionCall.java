/*
 * Each run call makes one recordPackVersion call with the same stored name, version code and
 * timestamp, so running it twice calls the manager twice. The result is always null.
 */
package com.google.android.play.core.assetpacks;

/**
 * Deferred call: stores the arguments now and forwards them to SessionManager when run.
 */
final class RecordPackVersionCall implements DeferredCall {
    private final SessionManager manager;
    private final String packName;
    private final int versionCode;
    private final long timestamp;

    RecordPackVersionCall(SessionManager manager, String packName, int versionCode, long timestamp) {
        this.manager = manager;
        this.packName = packName;
        this.versionCode = versionCode;
        this.timestamp = timestamp;
    }

    @Override
    public final Object run() {
        this.manager.recordPackVersion(this.packName, this.versionCode, this.timestamp);
        return null;
    }
}
