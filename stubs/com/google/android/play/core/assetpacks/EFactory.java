// Stand-in for Play Core: provider of e, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Hands its value a lazy handle of PackFileManager, which is built from this value in turn.
 */
final class EFactory implements Provider<e> {
    private final Provider<Context> contextProvider;
    private final Provider<IdwFJ1dxnj> idwFJ1dxnjProvider;
    private final Provider<PackFileManager> packFileManagerProvider;

    EFactory(Provider<Context> context, Provider<IdwFJ1dxnj> idwFJ1dxnj, Provider<PackFileManager> packFileManager) {
        this.contextProvider = context;
        this.idwFJ1dxnjProvider = idwFJ1dxnj;
        this.packFileManagerProvider = packFileManager;
    }

    @Override
    public e get() {
        return new e(this.contextProvider.get(), this.idwFJ1dxnjProvider.get(), DoubleCheck.lazy(this.packFileManagerProvider));
    }
}
