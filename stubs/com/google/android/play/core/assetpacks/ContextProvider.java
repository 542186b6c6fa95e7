// Stand-in for Play Core: provider of the module's context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

final class ContextProvider implements Provider<Context> {
    private final AssetPackModule N;

    ContextProvider(AssetPackModule module) {
        this.N = module;
    }

    static Context N(AssetPackModule module) {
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
