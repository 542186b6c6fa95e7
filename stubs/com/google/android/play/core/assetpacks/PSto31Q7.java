// Stand-in for Play Core: the session manager, recording pack versions and the status.
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

final class PSto31Q7 {
    /** Version code and timestamp of each pack, by pack name. */
    final Map<String, long[]> packs = new HashMap<>();
    int status;

    PSto31Q7(VxPOBslKwo storage, e e, Nj sessionStore, Executor executor) {
    }

    void r6h(String packName, int versionCode, long timestamp) {
        this.packs.put(packName, new long[] {versionCode, timestamp});
    }

    void r6h(int status) {
        this.status = status;
    }
}
