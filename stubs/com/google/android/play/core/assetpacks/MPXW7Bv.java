// Stand-in for Play Core: provider of IdwFJ1dxnj, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import com.google.android.play.core.kpFg.Ea5XKU;

final class MPXW7Bv implements Ea5XKU<IdwFJ1dxnj> {
    private final Ea5XKU<Context> N;
    private final Ea5XKU<Nj> r6h;

    MPXW7Bv(Ea5XKU<Context> context, Ea5XKU<Nj> sessionStore) {
        this.N = context;
        this.r6h = sessionStore;
    }

    @Override
    public IdwFJ1dxnj N() {
        return new IdwFJ1dxnj(this.N.N(), this.r6h.N());
    }
}
