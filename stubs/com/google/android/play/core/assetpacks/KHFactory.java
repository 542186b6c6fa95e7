// Stand-in for Play Core: provider of KH, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class KHFactory implements Provider<KH> {
    private final Provider<PackStorage> N;

    KHFactory(Provider<PackStorage> storage) {
        this.N = storage;
    }

    @Override
    public KH get() {
        return new KH(this.N.get());
    }
}
