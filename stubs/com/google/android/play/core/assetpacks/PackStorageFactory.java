// Stand-in for Play Core: provider of PackStorage, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

final class PackStorageFactory implements Provider<PackStorage> {
    private final Provider<Context> contextProvider;
    private final Provider<FileHelper> fileHelperProvider;

    PackStorageFactory(Provider<Context> context, Provider<FileHelper> fileHelper) {
        this.contextProvider = context;
        this.fileHelperProvider = fileHelper;
    }

    @Override
    public PackStorage get() {
        return new PackStorage(this.contextProvider.get(), this.fileHelperProvider.get());
    }
}
