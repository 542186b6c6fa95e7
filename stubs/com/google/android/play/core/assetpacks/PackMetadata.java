// Stand-in for Play Core: the pack metadata, a value type built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import java.util.concurrent.Executor;

final class PackMetadata {
    PackMetadata(Context context, SessionManager manager, B5 b5, e e, SessionStore sessionStore, CPzJsy7KWM cPzJsy7KWM, Executor executor, Executor secondExecutor) {
    }
}
