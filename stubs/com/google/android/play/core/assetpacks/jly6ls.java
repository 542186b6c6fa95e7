// Stand-in for Play Core: provider of PJgRKThQ4r, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.kpFg.Ea5XKU;
import com.google.android.play.core.kpFg.KM;

/**
 * Hands its value a lazy handle of zLod1YVY, which is built from this value in turn.
 */
final class jly6ls implements Ea5XKU<PJgRKThQ4r> {
    private final Ea5XKU<VxPOBslKwo> N;
    private final Ea5XKU<e> r6h;
    private final Ea5XKU<zLod1YVY> bT1;
    private final Ea5XKU<Nj> rjG;

    jly6ls(Ea5XKU<VxPOBslKwo> storage, Ea5XKU<e> e, Ea5XKU<zLod1YVY> packMetadata, Ea5XKU<Nj> sessionStore) {
        this.N = storage;
        this.r6h = e;
        this.bT1 = packMetadata;
        this.rjG = sessionStore;
    }

    @Override
    public PJgRKThQ4r N() {
        return new PJgRKThQ4r(this.N.N(), this.r6h.N(), KM.r6h(this.bT1), this.rjG.N());
    }
}
