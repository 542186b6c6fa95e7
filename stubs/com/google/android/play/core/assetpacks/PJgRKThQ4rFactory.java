// Stand-in for Play Core: provider of PJgRKThQ4r, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Hands its value a lazy handle of PackMetadata, which is built from this value in turn.
 */
final class PJgRKThQ4rFactory implements Provider<PJgRKThQ4r> {
    private final Provider<PackStorage> packStorageProvider;
    private final Provider<e> eProvider;
    private final Provider<PackMetadata> packMetadataProvider;
    private final Provider<SessionStore> sessionStoreProvider;

    PJgRKThQ4rFactory(Provider<PackStorage> packStorage, Provider<e> e, Provider<PackMetadata> packMetadata, Provider<SessionStore> sessionStore) {
        this.packStorageProvider = packStorage;
        this.eProvider = e;
        this.packMetadataProvider = packMetadata;
        this.sessionStoreProvider = sessionStore;
    }

    @Override
    public PJgRKThQ4r get() {
        return new PJgRKThQ4r(this.packStorageProvider.get(), this.eProvider.get(), DoubleCheck.lazy(this.packMetadataProvider), this.sessionStoreProvider.get());
    }
}
