// Stand-in for Play Core: provider of VxPOBslKwo, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

final class tn4oAQ5vk implements Provider<VxPOBslKwo> {
    private final Provider<Context> N;
    private final Provider<q1eEjFT> r6h;

    tn4oAQ5vk(Provider<Context> context, Provider<q1eEjFT> fileHelper) {
        this.N = context;
        this.r6h = fileHelper;
    }

    @Override
    public VxPOBslKwo get() {
        return new VxPOBslKwo(this.N.get(), this.r6h.get());
    }
}
