// Stand-in for Play Core: provider of oc, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class OcFactory implements Provider<oc> {
    private final Provider<PackStorage> packStorageProvider;

    OcFactory(Provider<PackStorage> packStorage) {
        this.packStorageProvider = packStorage;
    }

    @Override
    public oc get() {
        return new oc(this.packStorageProvider.get());
    }
}
