// Stand-in for Play Core: provider of dNkYKHqmu, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class DNkYKHqmuFactory implements Provider<dNkYKHqmu> {
    private final Provider<e> eProvider;

    DNkYKHqmuFactory(Provider<e> e) {
        this.eProvider = e;
    }

    @Override
    public dNkYKHqmu get() {
        return new dNkYKHqmu(this.eProvider.get());
    }
}
