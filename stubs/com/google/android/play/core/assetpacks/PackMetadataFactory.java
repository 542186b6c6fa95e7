// Stand-in for Play Core: provider of PackMetadata, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

import java.util.concurrent.Executor;

final class PackMetadataFactory implements Provider<PackMetadata> {
    private final Provider<Context> N;
    private final Provider<SessionManager> r6h;
    private final Provider<B5> bT1;
    private final Provider<e> rjG;
    private final Provider<SessionStore> j;
    private final Provider<CPzJsy7KWM> AYe;
    private final Provider<Executor> AM;
    private final Provider<Executor> LdG;

    PackMetadataFactory(Provider<Context> context, Provider<SessionManager> manager, Provider<B5> b5, Provider<e> e, Provider<SessionStore> sessionStore, Provider<CPzJsy7KWM> cPzJsy7KWM, Provider<Executor> executor, Provider<Executor> secondExecutor) {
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
    public PackMetadata get() {
        return new PackMetadata(this.N.get(), this.r6h.get(), this.bT1.get(), this.rjG.get(), this.j.get(), this.AYe.get(), this.AM.get(), this.LdG.get());
    }
}
