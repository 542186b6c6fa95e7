// Stand-in for Play Core: provider of q1eEjFT, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

final class IbQkz implements Provider<q1eEjFT> {
    private final Provider<Context> N;

    IbQkz(Provider<Context> context) {
        this.N = context;
    }

    @Override
    public q1eEjFT get() {
        return new q1eEjFT(this.N.get());
    }
}
