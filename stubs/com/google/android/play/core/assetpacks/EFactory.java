// Stand-in for Play Core: provider of e, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Hands its value a lazy handle of PackFileManager, which is built from this value in turn.
 */
final class EFactory implements Provider<e> {
    private final Provider<Context> N;
    private final Provider<IdwFJ1dxnj> r6h;
    private final Provider<PackFileManager> bT1;

    EFactory(Provider<Context> context, Provider<IdwFJ1dxnj> idwFJ1dxnj, Provider<PackFileManager> files) {
        this.N = context;
        this.r6h = idwFJ1dxnj;
        this.bT1 = files;
    }

    @Override
    public e get() {
        return new e(this.N.get(), this.r6h.get(), DoubleCheck.lazy(this.bT1));
    }
}
