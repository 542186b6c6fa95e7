// Stand-in for Play Core: provider of oc, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.kpFg.Ea5XKU;

final class p1ucwmH3V implements Ea5XKU<oc> {
    private final Ea5XKU<VxPOBslKwo> N;

    p1ucwmH3V(Ea5XKU<VxPOBslKwo> storage) {
        this.N = storage;
    }

    @Override
    public oc N() {
        return new oc(this.N.N());
    }
}
