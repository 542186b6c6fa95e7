// Stand-in for Play Core: provider of the module's context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import dagger.internal.Provider;

final class ContextProvider implements Provider<Context> {
    private final AssetPackModule module;

    ContextProvider(AssetPackModule module) {
        this.module = module;
    }

    /**
     * Null passes through unchecked here, unlike a factory Dagger generates for a non-nullable
     * provides method, which throws on a null result.
     */
    static Context provideContext(AssetPackModule module) {
        return module.context;
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
