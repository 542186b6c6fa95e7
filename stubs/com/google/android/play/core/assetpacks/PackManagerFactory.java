// Stand-in for Play Core: provider of PackManager, built from its dependencies.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.common.LaKMLKoB;
import com.google.android.play.core.internal.fq;

import dagger.internal.Provider;

import java.util.concurrent.Executor;

final class PackManagerFactory implements Provider<PackManager> {
    private final Provider<PackStorage> packStorageProvider;
    private final Provider<e> eProvider;
    private final Provider<PackMetadata> packMetadataProvider;
    private final Provider<fq> fqProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<CPzJsy7KWM> cPzJsy7KWMProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<LaKMLKoB> laKMLKoBProvider;

    PackManagerFactory(Provider<PackStorage> packStorage, Provider<e> e, Provider<PackMetadata> packMetadata, Provider<fq> fq, Provider<SessionManager> sessionManager, Provider<SessionStore> sessionStore, Provider<CPzJsy7KWM> cPzJsy7KWM, Provider<Executor> executor, Provider<LaKMLKoB> laKMLKoB) {
        this.packStorageProvider = packStorage;
        this.eProvider = e;
        this.packMetadataProvider = packMetadata;
        this.fqProvider = fq;
        this.sessionManagerProvider = sessionManager;
        this.sessionStoreProvider = sessionStore;
        this.cPzJsy7KWMProvider = cPzJsy7KWM;
        this.executorProvider = executor;
        this.laKMLKoBProvider = laKMLKoB;
    }

    @Override
    public PackManager get() {
        return new PackManager(this.packStorageProvider.get(), this.eProvider.get(), this.packMetadataProvider.get(), this.fqProvider.get(), this.sessionManagerProvider.get(), this.sessionStoreProvider.get(), this.cPzJsy7KWMProvider.get(), this.executorProvider.get(), this.laKMLKoBProvider.get());
    }
}
