// Stand-in for Play Core: provider of PSto31Q7, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

import java.util.concurrent.Executor;

final class c3cGTM implements Provider<PSto31Q7> {
    private final Provider<VxPOBslKwo> N;
    private final Provider<e> r6h;
    private final Provider<Nj> bT1;
    private final Provider<Executor> rjG;

    c3cGTM(Provider<VxPOBslKwo> storage, Provider<e> e, Provider<Nj> sessionStore, Provider<Executor> executor) {
        this.N = storage;
        this.r6h = e;
        this.bT1 = sessionStore;
        this.rjG = executor;
    }

    @Override
    public PSto31Q7 get() {
        return new PSto31Q7(this.N.get(), this.r6h.get(), this.bT1.get(), this.rjG.get());
    }
}
