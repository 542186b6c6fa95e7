// Stand-in for Play Core: provider of AuGS5, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

final class AuGS5Factory implements Provider<AuGS5> {
    private final Provider<SessionManager> N;
    private final Provider<PackStorage> r6h;
    private final Provider<dNkYKHqmu> bT1;

    AuGS5Factory(Provider<SessionManager> manager, Provider<PackStorage> storage, Provider<dNkYKHqmu> dNkYKHqmu) {
        this.N = manager;
        this.r6h = storage;
        this.bT1 = dNkYKHqmu;
    }

    @Override
    public AuGS5 get() {
        return new AuGS5(this.N.get(), this.r6h.get(), this.bT1.get());
    }
}
