// Stand-in for Play Core: provider of SessionManager, built from its dependencies.
package com.google.android.play.core.assetpacks;

import dagger.internal.Provider;

import java.util.concurrent.Executor;

final class SessionManagerFactory implements Provider<SessionManager> {
    private final Provider<PackStorage> packStorageProvider;
    private final Provider<e> eProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<Executor> executorProvider;

    SessionManagerFactory(Provider<PackStorage> packStorage, Provider<e> e, Provider<SessionStore> sessionStore, Provider<Executor> executor) {
        this.packStorageProvider = packStorage;
        this.eProvider = e;
        this.sessionStoreProvider = sessionStore;
        this.executorProvider = executor;
    }

    @Override
    public SessionManager get() {
        return new SessionManager(this.packStorageProvider.get(), this.eProvider.get(), this.sessionStoreProvider.get(), this.executorProvider.get());
    }
}
