// Stand-in for Play Core: provider of uJShHmhF0, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.common.LaKMLKoB;
import com.google.android.play.core.kpFg.Ea5XKU;

import java.util.concurrent.Executor;

final class bbOl implements Ea5XKU<uJShHmhF0> {
    private final Ea5XKU<VxPOBslKwo> N;
    private final Ea5XKU<e> r6h;
    private final Ea5XKU<PSto31Q7> bT1;
    private final Ea5XKU<Executor> rjG;
    private final Ea5XKU<Nj> j;
    private final Ea5XKU<LaKMLKoB> AYe;

    bbOl(Ea5XKU<VxPOBslKwo> storage, Ea5XKU<e> e, Ea5XKU<PSto31Q7> manager, Ea5XKU<Executor> executor, Ea5XKU<Nj> sessionStore, Ea5XKU<LaKMLKoB> common) {
        this.N = storage;
        this.r6h = e;
        this.bT1 = manager;
        this.rjG = executor;
        this.j = sessionStore;
        this.AYe = common;
    }

    @Override
    public uJShHmhF0 N() {
        return new uJShHmhF0(this.N.N(), this.r6h.N(), this.bT1.N(), this.rjG.N(), this.j.N(), this.AYe.N());
    }
}
