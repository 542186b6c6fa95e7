// Stand-in for Play Core: provider of dNkYKHqmu, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.kpFg.Ea5XKU;

final class cx6Ey implements Ea5XKU<dNkYKHqmu> {
    private final Ea5XKU<e> N;

    cx6Ey(Ea5XKU<e> e) {
        this.N = e;
    }

    @Override
    public dNkYKHqmu N() {
        return new dNkYKHqmu(this.N.N());
    }
}
