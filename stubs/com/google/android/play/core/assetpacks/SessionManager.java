// Stand-in for Play Core: the session manager, recording pack versions and the status.
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

final class SessionManager {
    /** Version code and timestamp of each pack, by pack name. */
    final Map<String, long[]> packs = new HashMap<>();
    int status;

    SessionManager(PackStorage storage, e e, SessionStore sessionStore, Executor executor) {
    }

    void recordPackVersion(String packName, int versionCode, long timestamp) {
        this.packs.put(packName, new long[] {versionCode, timestamp});
    }

    void setStatus(int status) {
        this.status = status;
    }
}
