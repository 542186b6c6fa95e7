// Stand-in for Play Core: provider of ye1SB2Tv, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class Ye1SB2TvFactory implements Provider<ye1SB2Tv> {
    private final Provider<PackStorage> packStorageProvider;
    private final Provider<e> eProvider;

    Ye1SB2TvFactory(Provider<PackStorage> packStorage, Provider<e> e) {
        this.packStorageProvider = packStorage;
        this.eProvider = e;
    }

    @Override
    public ye1SB2Tv get() {
        return new ye1SB2Tv(this.packStorageProvider.get(), this.eProvider.get());
    }
}
