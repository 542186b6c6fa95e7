// Stand-in for Play Core: holder of the background executor's provider.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class ExecutorProviderHolder {
    static final Provider<Executor> INSTANCE = Executors::newSingleThreadExecutor;
}
