// Stand-in for Play Core: provider of KH, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class KHFactory implements Provider<KH> {
    private final Provider<PackStorage> packStorageProvider;

    KHFactory(Provider<PackStorage> packStorage) {
        this.packStorageProvider = packStorage;
    }

    @Override
    public KH get() {
        return new KH(this.packStorageProvider.get());
    }
}
