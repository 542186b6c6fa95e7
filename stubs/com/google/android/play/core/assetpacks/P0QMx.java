// Stand-in for Play Core: holder of the background executor's provider.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.kpFg.Ea5XKU;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class P0QMx {
    static final Ea5XKU<Executor> N = Executors::newSingleThreadExecutor;
}
