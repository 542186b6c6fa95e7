// Stand-in for Play Core: provider of the module's context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

final class a implements Provider<Context> {
    private final hs N;

    a(hs module) {
        this.N = module;
    }

    static Context N(hs module) {
        return module.context;
    }

    @Override
    public Context get() {
        return N(this.N);
    }

    Context r6h() {
        return N(this.N);
    }
}
