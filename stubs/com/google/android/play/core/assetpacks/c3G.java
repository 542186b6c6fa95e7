// Stand-in for Play Core: provider of zLod1YVY, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import com.google.android.play.core.kpFg.Ea5XKU;

import java.util.concurrent.Executor;

final class c3G implements Ea5XKU<zLod1YVY> {
    private final Ea5XKU<Context> N;
    private final Ea5XKU<PSto31Q7> r6h;
    private final Ea5XKU<B5> bT1;
    private final Ea5XKU<e> rjG;
    private final Ea5XKU<Nj> j;
    private final Ea5XKU<CPzJsy7KWM> AYe;
    private final Ea5XKU<Executor> AM;
    private final Ea5XKU<Executor> LdG;

    c3G(Ea5XKU<Context> context, Ea5XKU<PSto31Q7> manager, Ea5XKU<B5> b5, Ea5XKU<e> e, Ea5XKU<Nj> sessionStore, Ea5XKU<CPzJsy7KWM> cPzJsy7KWM, Ea5XKU<Executor> executor, Ea5XKU<Executor> secondExecutor) {
        this.N = context;
        this.r6h = manager;
        this.bT1 = b5;
        this.rjG = e;
        this.j = sessionStore;
        this.AYe = cPzJsy7KWM;
        this.AM = executor;
        this.LdG = secondExecutor;
    }

    @Override
    public zLod1YVY N() {
        return new zLod1YVY(this.N.N(), this.r6h.N(), this.bT1.N(), this.rjG.N(), this.j.N(), this.AYe.N(), this.AM.N(), this.LdG.N());
    }
}
