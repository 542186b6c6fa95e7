// Stand-in for Play Core: the pack manager, a value type built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.common.LaKMLKoB;
import com.google.android.play.core.internal.fq;

import java.util.concurrent.Executor;

final class LV {
    LV(VxPOBslKwo storage, e e, zLod1YVY packMetadata, fq fq, PSto31Q7 manager, Nj sessionStore, CPzJsy7KWM cPzJsy7KWM, Executor executor, LaKMLKoB common) {
    }
}
