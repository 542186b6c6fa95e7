// Stand-in for Play Core: provider of e, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import com.google.android.play.core.kpFg.Ea5XKU;
import com.google.android.play.core.kpFg.KM;

/**
 * Hands its value a lazy handle of c1v, which is built from this value in turn.
 */
final class gR implements Ea5XKU<e> {
    private final Ea5XKU<Context> N;
    private final Ea5XKU<IdwFJ1dxnj> r6h;
    private final Ea5XKU<c1v> bT1;

    gR(Ea5XKU<Context> context, Ea5XKU<IdwFJ1dxnj> idwFJ1dxnj, Ea5XKU<c1v> files) {
        this.N = context;
        this.r6h = idwFJ1dxnj;
        this.bT1 = files;
    }

    @Override
    public e N() {
        return new e(this.N.N(), this.r6h.N(), KM.r6h(this.bT1));
    }
}
