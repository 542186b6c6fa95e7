// Stand-in for Play Core: provider of PackManager, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.common.LaKMLKoB;
import com.google.android.play.core.internal.fq;

import dagger.internal.Provider;

import java.util.concurrent.Executor;

final class PackManagerFactory implements Provider<PackManager> {
    private final Provider<PackStorage> N;
    private final Provider<e> r6h;
    private final Provider<PackMetadata> bT1;
    private final Provider<fq> rjG;
    private final Provider<SessionManager> j;
    private final Provider<SessionStore> AYe;
    private final Provider<CPzJsy7KWM> AM;
    private final Provider<Executor> LdG;
    private final Provider<LaKMLKoB> jVl;

    PackManagerFactory(Provider<PackStorage> storage, Provider<e> e, Provider<PackMetadata> packMetadata, Provider<fq> fq, Provider<SessionManager> manager, Provider<SessionStore> sessionStore, Provider<CPzJsy7KWM> cPzJsy7KWM, Provider<Executor> executor, Provider<LaKMLKoB> common) {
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
    public PackManager get() {
        return new PackManager(this.N.get(), this.r6h.get(), this.bT1.get(), this.rjG.get(), this.j.get(), this.AYe.get(), this.AM.get(), this.LdG.get(), this.jVl.get());
    }
}
