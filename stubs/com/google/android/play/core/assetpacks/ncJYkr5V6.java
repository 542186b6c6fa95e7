// Stand-in for Play Core: provider of LV, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.common.LaKMLKoB;
import com.google.android.play.core.internal.fq;

import dagger.internal.Provider;

import java.util.concurrent.Executor;

final class ncJYkr5V6 implements Provider<LV> {
    private final Provider<VxPOBslKwo> N;
    private final Provider<e> r6h;
    private final Provider<zLod1YVY> bT1;
    private final Provider<fq> rjG;
    private final Provider<PSto31Q7> j;
    private final Provider<Nj> AYe;
    private final Provider<CPzJsy7KWM> AM;
    private final Provider<Executor> LdG;
    private final Provider<LaKMLKoB> jVl;

    ncJYkr5V6(Provider<VxPOBslKwo> storage, Provider<e> e, Provider<zLod1YVY> packMetadata, Provider<fq> fq, Provider<PSto31Q7> manager, Provider<Nj> sessionStore, Provider<CPzJsy7KWM> cPzJsy7KWM, Provider<Executor> executor, Provider<LaKMLKoB> common) {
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
    public LV get() {
        return new LV(this.N.get(), this.r6h.get(), this.bT1.get(), this.rjG.get(), this.j.get(), this.AYe.get(), this.AM.get(), this.LdG.get(), this.jVl.get());
    }
}
