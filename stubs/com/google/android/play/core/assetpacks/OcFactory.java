// Stand-in for Play Core: provider of oc, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class OcFactory implements Provider<oc> {
    private final Provider<PackStorage> N;

    OcFactory(Provider<PackStorage> storage) {
        this.N = storage;
    }

    @Override
    public oc get() {
        return new oc(this.N.get());
    }
}
