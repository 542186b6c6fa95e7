package com.google.android.play.core.assetpacks;

final class AssetPackErrorEvent extends AssetPackEvent {
    final int N;
    final long r6h;
    final String bT1;
    final String rjG;

    /**
     * The status and code go to the superclass; the session id, timestamp, message and class name
     * are kept here as package-visible fields.
     */
    AssetPackErrorEvent(int status, String code, int sessionId, long timestamp, String message, String className) {
        super(status, code);
        this.N = sessionId;
        this.r6h = timestamp;
        this.bT1 = message;
        this.rjG = className;
    }
}
