// Stand-in for Play Core: provider of uJShHmhF0, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.common.LaKMLKoB;

import dagger.internal.Provider;

import java.util.concurrent.Executor;

final class UJShHmhF0Factory implements Provider<uJShHmhF0> {
    private final Provider<PackStorage> N;
    private final Provider<e> r6h;
    private final Provider<SessionManager> bT1;
    private final Provider<Executor> rjG;
    private final Provider<SessionStore> j;
    private final Provider<LaKMLKoB> AYe;

    UJShHmhF0Factory(Provider<PackStorage> storage, Provider<e> e, Provider<SessionManager> manager, Provider<Executor> executor, Provider<SessionStore> sessionStore, Provider<LaKMLKoB> common) {
        this.N = storage;
        this.r6h = e;
        this.bT1 = manager;
        this.rjG = executor;
        this.j = sessionStore;
        this.AYe = common;
    }

    @Override
    public uJShHmhF0 get() {
        return new uJShHmhF0(this.N.get(), this.r6h.get(), this.bT1.get(), this.rjG.get(), this.j.get(), this.AYe.get());
    }
}
