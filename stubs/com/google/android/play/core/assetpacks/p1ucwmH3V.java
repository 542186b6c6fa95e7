// Stand-in for Play Core: provider of oc, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class p1ucwmH3V implements Provider<oc> {
    private final Provider<PackStorage> N;

    p1ucwmH3V(Provider<PackStorage> storage) {
        this.N = storage;
    }

    @Override
    public oc get() {
        return new oc(this.N.get());
    }
}
