/*
 * Event holding a session id, timestamp, message and class name on top of the status and code
 * stored by the parent event; all fields are final.
 */
package com.google.android.play.core.assetpacks;

final class AssetPackErrorEvent extends AssetPackEvent {
    final int sessionId;
    final long timestamp;
    final String message;
    final String className;

    AssetPackErrorEvent(int status, String code, int sessionId, long timestamp, String message, String className) {
        super(status, code);
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.message = message;
        this.className = className;
    }
}
