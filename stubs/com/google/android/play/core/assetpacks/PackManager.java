// Stand-in for Play Core: the pack manager, a value type built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.common.LaKMLKoB;
import com.google.android.play.core.internal.fq;

import java.util.concurrent.Executor;

final class PackManager {
    PackManager(PackStorage storage, e e, PackMetadata packMetadata, fq fq, SessionManager manager, SessionStore sessionStore, CPzJsy7KWM cPzJsy7KWM, Executor executor, LaKMLKoB common) {
    }
}
