// Stand-in for Play Core: provider of ye1SB2Tv, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.kpFg.Ea5XKU;

final class ImjK implements Ea5XKU<ye1SB2Tv> {
    private final Ea5XKU<VxPOBslKwo> N;
    private final Ea5XKU<e> r6h;

    ImjK(Ea5XKU<VxPOBslKwo> storage, Ea5XKU<e> e) {
        this.N = storage;
        this.r6h = e;
    }

    @Override
    public ye1SB2Tv N() {
        return new ye1SB2Tv(this.N.N(), this.r6h.N());
    }
}
