// Stand-in for Play Core: provider of PackStorage, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

final class PackStorageFactory implements Provider<PackStorage> {
    private final Provider<Context> N;
    private final Provider<FileHelper> r6h;

    PackStorageFactory(Provider<Context> context, Provider<FileHelper> fileHelper) {
        this.N = context;
        this.r6h = fileHelper;
    }

    @Override
    public PackStorage get() {
        return new PackStorage(this.N.get(), this.r6h.get());
    }
}
