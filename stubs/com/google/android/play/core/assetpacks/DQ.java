// Stand-in for Play Core: provider of KH, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.kpFg.Ea5XKU;

final class DQ implements Ea5XKU<KH> {
    private final Ea5XKU<VxPOBslKwo> N;

    DQ(Ea5XKU<VxPOBslKwo> storage) {
        this.N = storage;
    }

    @Override
    public KH N() {
        return new KH(this.N.N());
    }
}
