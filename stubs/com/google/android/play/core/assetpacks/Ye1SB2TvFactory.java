// Stand-in for Play Core: provider of ye1SB2Tv, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class Ye1SB2TvFactory implements Provider<ye1SB2Tv> {
    private final Provider<PackStorage> N;
    private final Provider<e> r6h;

    Ye1SB2TvFactory(Provider<PackStorage> storage, Provider<e> e) {
        this.N = storage;
        this.r6h = e;
    }

    @Override
    public ye1SB2Tv get() {
        return new ye1SB2Tv(this.N.get(), this.r6h.get());
    }
}
