// Stand-in for Play Core: provider of the module's context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import com.google.android.play.core.kpFg.Ea5XKU;

final class a implements Ea5XKU<Context> {
    private final hs N;

    a(hs module) {
        this.N = module;
    }

    static Context N(hs module) {
        return module.context;
    }

    @Override
    public Context N() {
        return N(this.N);
    }

    Context r6h() {
        return N(this.N);
    }
}
