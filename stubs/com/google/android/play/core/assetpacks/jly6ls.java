// Stand-in for Play Core: provider of PJgRKThQ4r, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Hands its value a lazy handle of zLod1YVY, which is built from this value in turn.
 */
final class jly6ls implements Provider<PJgRKThQ4r> {
    private final Provider<VxPOBslKwo> N;
    private final Provider<e> r6h;
    private final Provider<zLod1YVY> bT1;
    private final Provider<Nj> rjG;

    jly6ls(Provider<VxPOBslKwo> storage, Provider<e> e, Provider<zLod1YVY> packMetadata, Provider<Nj> sessionStore) {
        this.N = storage;
        this.r6h = e;
        this.bT1 = packMetadata;
        this.rjG = sessionStore;
    }

    @Override
    public PJgRKThQ4r get() {
        return new PJgRKThQ4r(this.N.get(), this.r6h.get(), DoubleCheck.lazy(this.bT1), this.rjG.get());
    }
}
