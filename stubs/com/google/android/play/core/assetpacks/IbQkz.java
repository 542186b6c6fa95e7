// Stand-in for Play Core: provider of q1eEjFT, built from its dependencies.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import com.google.android.play.core.kpFg.Ea5XKU;

final class IbQkz implements Ea5XKU<q1eEjFT> {
    private final Ea5XKU<Context> N;

    IbQkz(Ea5XKU<Context> context) {
        this.N = context;
    }

    @Override
    public q1eEjFT N() {
        return new q1eEjFT(this.N.N());
    }
}
