// Stand-in for Play Core: provider of IdwFJ1dxnj, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

final class IdwFJ1dxnjFactory implements Provider<IdwFJ1dxnj> {
    private final Provider<Context> contextProvider;
    private final Provider<SessionStore> sessionStoreProvider;

    IdwFJ1dxnjFactory(Provider<Context> context, Provider<SessionStore> sessionStore) {
        this.contextProvider = context;
        this.sessionStoreProvider = sessionStore;
    }

    @Override
    public IdwFJ1dxnj get() {
        return new IdwFJ1dxnj(this.contextProvider.get(), this.sessionStoreProvider.get());
    }
}
