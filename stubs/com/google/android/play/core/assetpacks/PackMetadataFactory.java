// Stand-in for Play Core: provider of PackMetadata, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

import java.util.concurrent.Executor;

final class PackMetadataFactory implements Provider<PackMetadata> {
    private final Provider<Context> contextProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<B5> b5Provider;
    private final Provider<e> eProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<CPzJsy7KWM> cPzJsy7KWMProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<Executor> secondExecutorProvider;

    PackMetadataFactory(Provider<Context> context, Provider<SessionManager> sessionManager, Provider<B5> b5, Provider<e> e, Provider<SessionStore> sessionStore, Provider<CPzJsy7KWM> cPzJsy7KWM, Provider<Executor> executor, Provider<Executor> secondExecutor) {
        this.contextProvider = context;
        this.sessionManagerProvider = sessionManager;
        this.b5Provider = b5;
        this.eProvider = e;
        this.sessionStoreProvider = sessionStore;
        this.cPzJsy7KWMProvider = cPzJsy7KWM;
        this.executorProvider = executor;
        this.secondExecutorProvider = secondExecutor;
    }

    @Override
    public PackMetadata get() {
        return new PackMetadata(this.contextProvider.get(), this.sessionManagerProvider.get(), this.b5Provider.get(), this.eProvider.get(), this.sessionStoreProvider.get(), this.cPzJsy7KWMProvider.get(), this.executorProvider.get(), this.secondExecutorProvider.get());
    }
}
