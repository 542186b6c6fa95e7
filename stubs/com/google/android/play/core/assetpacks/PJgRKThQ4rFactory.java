// Stand-in for Play Core: provider of PJgRKThQ4r, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Hands its value a lazy handle of PackMetadata, which is built from this value in turn.
 */
final class PJgRKThQ4rFactory implements Provider<PJgRKThQ4r> {
    private final Provider<PackStorage> N;
    private final Provider<e> r6h;
    private final Provider<PackMetadata> bT1;
    private final Provider<SessionStore> rjG;

    PJgRKThQ4rFactory(Provider<PackStorage> storage, Provider<e> e, Provider<PackMetadata> packMetadata, Provider<SessionStore> sessionStore) {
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
