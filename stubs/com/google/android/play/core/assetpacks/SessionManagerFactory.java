// Stand-in for Play Core: provider of SessionManager, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

import java.util.concurrent.Executor;

final class SessionManagerFactory implements Provider<SessionManager> {
    private final Provider<PackStorage> N;
    private final Provider<e> r6h;
    private final Provider<SessionStore> bT1;
    private final Provider<Executor> rjG;

    SessionManagerFactory(Provider<PackStorage> storage, Provider<e> e, Provider<SessionStore> sessionStore, Provider<Executor> executor) {
        this.N = storage;
        this.r6h = e;
        this.bT1 = sessionStore;
        this.rjG = executor;
    }

    @Override
    public SessionManager get() {
        return new SessionManager(this.N.get(), this.r6h.get(), this.bT1.get(), this.rjG.get());
    }
}
