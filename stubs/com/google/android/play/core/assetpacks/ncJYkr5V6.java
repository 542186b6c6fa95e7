// Stand-in for Play Core: provider of LV, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.Jhp.fq;
import com.google.android.play.core.common.LaKMLKoB;
import com.google.android.play.core.kpFg.Ea5XKU;

import java.util.concurrent.Executor;

final class ncJYkr5V6 implements Ea5XKU<LV> {
    private final Ea5XKU<VxPOBslKwo> N;
    private final Ea5XKU<e> r6h;
    private final Ea5XKU<zLod1YVY> bT1;
    private final Ea5XKU<fq> rjG;
    private final Ea5XKU<PSto31Q7> j;
    private final Ea5XKU<Nj> AYe;
    private final Ea5XKU<CPzJsy7KWM> AM;
    private final Ea5XKU<Executor> LdG;
    private final Ea5XKU<LaKMLKoB> jVl;

    ncJYkr5V6(Ea5XKU<VxPOBslKwo> storage, Ea5XKU<e> e, Ea5XKU<zLod1YVY> packMetadata, Ea5XKU<fq> fq, Ea5XKU<PSto31Q7> manager, Ea5XKU<Nj> sessionStore, Ea5XKU<CPzJsy7KWM> cPzJsy7KWM, Ea5XKU<Executor> executor, Ea5XKU<LaKMLKoB> common) {
        this.N = storage;
        this.r6h = e;
        this.bT1 = packMetadata;
        this.rjG = fq;
        this.j = manager;
        this.AYe = sessionStore;
        this.AM = cPzJsy7KWM;
        this.LdG = executor;
        this.jVl = common;
    }

    @Override
    public LV N() {
        return new LV(this.N.N(), this.r6h.N(), this.bT1.N(), this.rjG.N(), this.j.N(), this.AYe.N(), this.AM.N(), this.LdG.N(), this.jVl.N());
    }
}
