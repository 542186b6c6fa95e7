// Stand-in for Play Core: provider of VxPOBslKwo, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import com.google.android.play.core.kpFg.Ea5XKU;

final class tn4oAQ5vk implements Ea5XKU<VxPOBslKwo> {
    private final Ea5XKU<Context> N;
    private final Ea5XKU<q1eEjFT> r6h;

    tn4oAQ5vk(Ea5XKU<Context> context, Ea5XKU<q1eEjFT> fileHelper) {
        this.N = context;
        this.r6h = fileHelper;
    }

    @Override
    public VxPOBslKwo N() {
        return new VxPOBslKwo(this.N.N(), this.r6h.N());
    }
}
