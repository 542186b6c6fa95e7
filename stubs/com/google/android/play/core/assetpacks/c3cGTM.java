// Stand-in for Play Core: provider of PSto31Q7, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.kpFg.Ea5XKU;

import java.util.concurrent.Executor;

final class c3cGTM implements Ea5XKU<PSto31Q7> {
    private final Ea5XKU<VxPOBslKwo> N;
    private final Ea5XKU<e> r6h;
    private final Ea5XKU<Nj> bT1;
    private final Ea5XKU<Executor> rjG;

    c3cGTM(Ea5XKU<VxPOBslKwo> storage, Ea5XKU<e> e, Ea5XKU<Nj> sessionStore, Ea5XKU<Executor> executor) {
        this.N = storage;
        this.r6h = e;
        this.bT1 = sessionStore;
        this.rjG = executor;
    }

    @Override
    public PSto31Q7 N() {
        return new PSto31Q7(this.N.N(), this.r6h.N(), this.bT1.N(), this.rjG.N());
    }
}
