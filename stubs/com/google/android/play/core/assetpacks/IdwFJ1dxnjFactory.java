// Stand-in for Play Core: provider of IdwFJ1dxnj, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

final class IdwFJ1dxnjFactory implements Provider<IdwFJ1dxnj> {
    private final Provider<Context> N;
    private final Provider<SessionStore> r6h;

    IdwFJ1dxnjFactory(Provider<Context> context, Provider<SessionStore> sessionStore) {
        this.N = context;
        this.r6h = sessionStore;
    }

    @Override
    public IdwFJ1dxnj get() {
        return new IdwFJ1dxnj(this.N.get(), this.r6h.get());
    }
}
