// Stand-in for Play Core: provider of uJShHmhF0, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.common.LaKMLKoB;

import dagger.internal.Provider;

import java.util.concurrent.Executor;

final class UJShHmhF0Factory implements Provider<uJShHmhF0> {
    private final Provider<PackStorage> packStorageProvider;
    private final Provider<e> eProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<LaKMLKoB> laKMLKoBProvider;

    UJShHmhF0Factory(Provider<PackStorage> packStorage, Provider<e> e, Provider<SessionManager> sessionManager, Provider<Executor> executor, Provider<SessionStore> sessionStore, Provider<LaKMLKoB> laKMLKoB) {
        this.packStorageProvider = packStorage;
        this.eProvider = e;
        this.sessionManagerProvider = sessionManager;
        this.executorProvider = executor;
        this.sessionStoreProvider = sessionStore;
        this.laKMLKoBProvider = laKMLKoB;
    }

    @Override
    public uJShHmhF0 get() {
        return new uJShHmhF0(this.packStorageProvider.get(), this.eProvider.get(), this.sessionManagerProvider.get(), this.executorProvider.get(), this.sessionStoreProvider.get(), this.laKMLKoBProvider.get());
    }
}
